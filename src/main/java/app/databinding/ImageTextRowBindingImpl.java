/*
 * Concrete row binding whose only bound effect is setting rightImage from a fixed drawable id
 * through BindingAdapters.setImageRes. A single dirty bit, guarded by synchronized(this), records
 * that a full rebind is pending. executeBindings snapshots and clears it before touching the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class ImageTextRowBindingImpl extends ImageTextPairBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to slots 2 through 7. Slot 1, which becomes rightImage, has no entry, and slot
    // 0 is the root.
    sViewsWithIds.put(2131362119, 2);
    sViewsWithIds.put(2131363399, 3);
    sViewsWithIds.put(2131362222, 4);
    sViewsWithIds.put(2131363734, 5);
    sViewsWithIds.put(2131363400, 6);
    sViewsWithIds.put(2131362199, 7);
  }

  // dirty flag
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot, then clear under the lock, so a bit set during the view update survives for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // invalidateAll() sets bit 0x1, so each full rebind reloads rightImage from the fixed drawable id.
    if ((dirtyFlags & 0x1L) != 0) {
      adapters.BindingAdapters.setImageRes(this.rightImage, 2131231879);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    // mDirtyFlags has no initializer and starts at 0. Nothing is pending, and rightImage is not
    // loaded, until invalidateAll() runs.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // With no variables and no local fields, only invalidateAll() can mark this binding dirty.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ImageTextRowBindingImpl(DataBindingComponent bindingComponent, View root, ImageView leftImage,
      TextView titleText, TextView subtitleText, ImageView rightImage, View divider) {
    super(bindingComponent, root, leftImage, titleText, subtitleText, rightImage, divider);
  }
}

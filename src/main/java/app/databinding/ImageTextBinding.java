package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends IconLabelBinding {
  /**
   * Maps view ids to slot indices 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362692, 1);
    sViewsWithIds.put(2131363684, 2);
  }

  // dirty flag
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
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

  /**
   * mDirtyFlags has no initializer, so it starts at 0. Until invalidateAll() sets bit 0x1, m reports nothing
   * pending, and f clears it without updating any view.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  /**
   * Always false, so no observed field ever marks this binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ImageTextBinding(DataBindingComponent bindingComponent, View root, ImageView image, TextView text) {
    super(bindingComponent, root, image, text);
  }
}

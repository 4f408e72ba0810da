package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Of all these views, only the thumbnail gets a value, a fixed resource set in executeBindings(). The text,
 * overlay and border views get no value here.
 */
public final class ChannelDetailBinding extends ChannelItemBinding3{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362587, 2);
    sViewsWithIds.put(2131363461, 3);
    sViewsWithIds.put(2131363462, 4);
    sViewsWithIds.put(2131363735, 5);
    sViewsWithIds.put(2131362122, 6);
    sViewsWithIds.put(2131362158, 7);
    sViewsWithIds.put(2131363731, 8);
  }

  public long mDirtyFlags;

  public ChannelDetailBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
      TextView subtitleText, ImageView thumbnail, View overlay, View border) {
    super(bindingComponent, root, titleText, subtitleText, thumbnail, overlay, border);
  }

  /**
   * 0x1 is the only bit executeBindings() tests, so each call makes the next pass set the thumbnail again.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copy and clear happen under the lock, so a bit set during binding is kept for the next pass.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      adapters.BindingAdapters.loadImage(this.thumbnail, 2131231003);
    }
  }
}

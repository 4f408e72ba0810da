/*
 * Binds a layout that has no variables and no observed fields. Its only work is one image load
 * into thumbnailView on the first pass after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.zalvevel.remotecontrol.tv.R;

public final class ImageButtonBinding extends ImageTextBindingBase {

  /**
   * Maps four view ids to slots 2 to 5 of the array that mapBindings builds.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container_layout, 2);
    sViewsWithIds.put(R.id.icon_buffering, 3);
    sViewsWithIds.put(R.id.icon_paused, 4);
    sViewsWithIds.put(R.id.icon_view, 5);
  }

  /**
   * Only bit 0x1 is used, and it is the full-rebind bit that invalidateAll sets.
   */
  public long mDirtyFlags;

  public ImageButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      ImageView iconView, ImageView thumbnailView, TextView titleView) {
    super(bindingComponent, root, iconView, thumbnailView, titleView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  /**
   * No fields are observed, so no outside change marks this binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

      // Runs once per invalidateAll and passes a fixed integer constant as the image argument.
      adapters.BindingAdapters.loadImage(this.thumbnailView, 2131231842);
    }
  }
}

/*
 * Concrete image binding that, on each pass after invalidateAll(), loads one fixed drawable
 * resource into the imageView field inherited from ImageBinding through
 * BindingAdapters.loadImage(). It observes nothing and accepts no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class ImageItemBinding3 extends ImageBinding{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Three view ids without binding expressions map to slots 2 to 4 for use with mapBindings().
    sViewsWithIds.put(2131363773, 2);
    sViewsWithIds.put(2131363449, 3);
    sViewsWithIds.put(2131363675, 4);
  }

  /**
   * Starts at 0, so no pass is pending until invalidateAll() runs.
   */
  public long mDirtyFlags;

  public ImageItemBinding3(DataBindingComponent bindingComponent, View root, ImageView thumbnailView, View overlayBottom) {
    super(bindingComponent, root, thumbnailView, overlayBottom);
  }

  /**
   * Bit 0x1 is the only bit executeBindings() tests, so after each call the next executeBindings() sets the thumbnail again.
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

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear share one lock, so an invalidateAll() arriving later in this pass survives to
    // the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      adapters.BindingAdapters.loadImage(this.imageView, 2131231899);
    }
  }
}

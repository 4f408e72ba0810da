package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean m() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * mDirtyFlags has no initializer, so it starts at 0. Until o() sets bit 0x1, m reports nothing
   * pending, and f clears it without updating any view.
   */
  @Override
  public final void o() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    t();
  }

  /**
   * Always false, so no observed field ever marks this binding dirty.
   */
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  public ImageTextBinding(P0.f_2 bindingComponent, View root, ImageView image, TextView text) {
    super(bindingComponent, root, image, text);
  }
}

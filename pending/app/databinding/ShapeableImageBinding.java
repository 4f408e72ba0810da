package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import P0.r_2;

public final class ShapeableImageBinding extends r_2{

  /**
   * Two slots: index 0 is the RelativeLayout root and index 1 the ShapeableImageView. No id map is
   * passed.
   */
  public ShapeableImageBinding(View root) {
    Object[] bindings = r_2.q(root, 2, null, null);
    super(root, 0, null);
    RelativeLayout layoutRoot = (RelativeLayout)bindings[0];
    layoutRoot.setTag(null);
    this.imageView = (com.google.android.material.imageview.ShapeableImageView)bindings[1];
    this.imageView.setTag(null);
    x(root);
    o();
  }

  /**
   * Stays 0 until assigned. f() passes that 0 through unchanged.
   */
  public int placeholderRes;
  public long mDirtyFlags = -1L;
  public  final com.google.android.material.imageview.ShapeableImageView imageView;
  public static final int BINDING_INDEX = 0;

  @Override
  public final void o() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask that f() tests. Bit 0x1 is set in this class only by the
        // initial -1L.
        mDirtyFlags = 0x2L;
    }
    t();
  }

  @Override
  public final boolean m() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void f() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int placeholderRes = this.placeholderRes;

    if ((dirtyFlags & 0x3L) != 0) {
      com.bumptech.glide.e_2.y(this.imageView, placeholderRes);
    }
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import P0.r_2;

/**
 * Binds no values. f() only clears the flags.
 */
public final class ShimmerBinding extends SingleViewBindingBase{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362331, 1);
    sViewsWithIds.put(2131363296, 2);
  }

  public long mDirtyFlags = -1L;

  public ShimmerBinding(View root) {
    // Three slots: index 0 is the RelativeLayout root, and 1 and 2 come from sViewsWithIds.
    Object[] bindings = r_2.q(root, 3, null, sViewsWithIds);
    FrameLayout adContainer = (FrameLayout)bindings[1];
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)bindings[2];
    super(null, root, adContainer);
    RelativeLayout layoutRoot = (RelativeLayout)bindings[0];
    layoutRoot.setTag(null);
    x(root);
    o();
  }

  @Override
  public final void o() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  /**
   * Once this clears the flags, m() returns false until o() runs again.
   */
  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import P0.f_2;

/**
 * Binds no values: o() sets 0x1 and f() only clears it. So m() returns true from o() until the
 * next f(), and false after.
 */
public final class FragmentHostBinding2 extends FragmentContainerBinding6{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362332, 1);
  }

  public long mDirtyFlags;

  public FragmentHostBinding2(f_2 bindingComponent, View root,
      FragmentContainerView container) {
    super(bindingComponent, root, container);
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

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

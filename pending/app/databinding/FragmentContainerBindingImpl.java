package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362501, 1);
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
   * mDirtyFlags starts at 0 with no initializer. Bit 0x1 keeps m reporting pending until the next
   * f, which clears it without touching the container.
   */
  @Override
  public final void o() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    t();
  }

  /**
   * No observed fields, consistent with the 0 passed by FragmentContainerBinding.
   */
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  public FragmentContainerBindingImpl(P0.f_2 bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, fragmentContainer);
  }
}

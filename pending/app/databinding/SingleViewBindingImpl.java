package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import P0.f_2;

/**
 * Binding with no bound expressions. r always returns false, and f only clears the flags. The id
 * table lists binding indexes 1 to 7.
 */
public final class SingleViewBindingImpl extends SingleViewBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131363699, 1);
    sViewsWithIds.put(2131362685, 2);
    sViewsWithIds.put(2131363751, 3);
    sViewsWithIds.put(2131362086, 4);
    sViewsWithIds.put(2131362095, 5);
    sViewsWithIds.put(2131362101, 6);
    sViewsWithIds.put(2131362124, 7);
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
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

  @Override
  public final void o() {
    synchronized (this) {
      // Bit 1 is the only flag, so m stays true until f clears it.
      mDirtyFlags = 1L;
    }
    t();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  public SingleViewBindingImpl(f_2 bindingComponent, View root, View contentView) {
    super(bindingComponent, root, contentView);
  }
}

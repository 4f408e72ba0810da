package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextOnlyBindingImpl extends TextOnlyBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131363699, 1);
  }

  public TextOnlyBindingImpl(View root) {
    // Two slots: the root at 0 and the label at 1 from sViewsWithIds.
    this(root, P0.r_2.q(root, 2, null, sViewsWithIds));
  }

  private TextOnlyBindingImpl(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    x(root);
    o();
  }

  /**
   * f only clears, so the value 0x2 just has to be non-zero for m to report pending.
   */
  @Override
  public final void o() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    t();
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
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  /**
   * There are no expressions to apply, so the pass only clears the flags.
   */
  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

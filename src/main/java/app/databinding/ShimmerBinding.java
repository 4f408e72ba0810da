/*
 * Concrete binding for a layout whose root is a RelativeLayout and whose slot 1 is a FrameLayout;
 * the constructor maps three slots, hands slot 1 to SingleViewBindingBase and invalidates, and
 * each pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds no values. executeBindings() only clears the flags.
 */
public final class ShimmerBinding extends SingleViewBindingBase{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Both ids map to views without binding expressions, slots 1 and 2; only slot 1 reaches the
    // base class.
    sViewsWithIds.put(2131362331, 1);
    sViewsWithIds.put(2131363296, 2);
  }

  /**
   * Starts fully set and is narrowed to 0x1 by the constructor's invalidateAll().
   */
  public long mDirtyFlags = -1L;

  public ShimmerBinding(View root) {
    this(root, mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private ShimmerBinding(View root, Object[] bindings) {
    super(null, root, (FrameLayout)bindings[1]);
    RelativeLayout layoutRoot = (RelativeLayout)bindings[0];
    layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings() true until the next executeBindings().
        mDirtyFlags = 0x1L;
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
   * Once this clears the flags, hasPendingBindings() returns false until invalidateAll() runs again.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Maps the root and the label into a two-slot array. It keeps a dirty flag that executeBindings
 * clears without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public final class TextOnlyBindingImpl extends TextOnlyBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The label's id goes to slot 1; slot 0 is the root RelativeLayout.
    sViewsWithIds.put(2131363699, 1);
  }

  public TextOnlyBindingImpl(View root) {
    // Maps first, so the private constructor can pass the label into the super call.
    this(root, mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private TextOnlyBindingImpl(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // After the root layout's tag is cleared, the view is tagged with this binding.
    setRootTag(root);
    // The mDirtyFlags initializer has already run after the super call, so the 0x2 set here
    // replaces the all-ones starting value.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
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
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

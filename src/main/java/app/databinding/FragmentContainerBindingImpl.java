/*
 * Implements the container binding with no bound expressions. The dirty flag only records whether
 * a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.DataBindingComponent;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The single entry places the container view in slot 1 of the mapped array.
    sViewsWithIds.put(2131362501, 1);
  }

  // dirty flag
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    // No view changes here. Clearing the flag is all a pass does, so hasPendingBindings returns
    // false afterwards.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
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
  public final void invalidateAll() {
    synchronized (this) {
      // The field starts at 0, so nothing is pending until this runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, fragmentContainer);
  }
}

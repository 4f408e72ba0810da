/*
 * Binding with no variables or observed fields. Here executeBindings only clears the dirty mask,
 * so rebinds never change the views. sViewsWithIds maps seven view ids to slots 1 to 7 for the
 * mapping pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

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
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the mask under the lock makes hasPendingBindings report false after this pass.
      mDirtyFlags = 0L;
      return;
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
      // Bit 1 is the only flag; it keeps hasPendingBindings true until the scheduled pass clears
      // it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Accepts no variable ids, so this always returns false.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Observes nothing, so every change notice is ignored.
    return false;
  }

  public SingleViewBindingImpl(DataBindingComponent bindingComponent, View root, View contentView) {
    super(bindingComponent, root, contentView);
  }
}

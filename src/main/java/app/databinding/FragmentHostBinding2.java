/*
 * Concrete binding for the fragment container layout, created by FragmentContainerBinding6.bind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds no values: invalidateAll() sets 0x1 and executeBindings() only clears it. So hasPendingBindings() returns true from invalidateAll() until the
 * next executeBindings(), and false after.
 */
public final class FragmentHostBinding2 extends FragmentContainerBinding6{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The container's resource id maps to slot 1, the slot bind() casts to FragmentContainerView.
    sViewsWithIds.put(2131362332, 1);
  }

  /**
   * No initializer, so it starts at 0 and nothing is pending until bind() calls invalidateAll().
   */
  public long mDirtyFlags;

  public FragmentHostBinding2(DataBindingComponent bindingComponent, View root,
      FragmentContainerView container) {
    super(bindingComponent, root, container);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Every variable id is rejected, and onFieldChange() below ignores every change, since no
    // local field is registered.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are cleared under the same lock that invalidateAll() sets them with.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

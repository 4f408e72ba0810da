/*
 * Binding for a layout with no variables. The constructor maps a 2-slot view array, clears the
 * root's tag, tags the root with this binding and requests a pass. executeBindings() only clears
 * the flags, since no view is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class FragmentContainerBinding5
  extends BindingBase
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(2131363119, 1);
  }
  
  public FragmentContainerBinding5(View paramView)
  {
    // The base receives the root view, field count 0 and no component, in BindingBase's parameter
    // order.
    super(paramView, 0, null);
    Object[] arrayOfObject = mapBindings(null, paramView, 2, null, sViewsWithIds);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    // No view is written; clearing the flags is what makes hasPendingBindings() return false
    // afterwards.
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Any non-zero value would do; 1 keeps hasPendingBindings() true until the next pass.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}

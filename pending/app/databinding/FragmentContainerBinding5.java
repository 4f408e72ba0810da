package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentContainerBinding5
  extends BindingBase
{
  /**
   * One ID mapped to slot 1; slot 0 is the root, hence the array size of 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(2131363119, 1);
  }
  
  public FragmentContainerBinding5(View paramView)
  {
    super(paramView, 0, null);
    Object[] arrayOfObject = P0.r_2.q(paramView, 2, null, sViewsWithIds);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    x(paramView);
    o();
  }
  
  /**
   * Nothing is bound here, so a pass only clears the flags.
   */
  @Override
  public final void f()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean m()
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
  public final void o()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    t();
  }
  
  /**
   * No observed fields, so no change ever marks this binding dirty.
   */
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
}

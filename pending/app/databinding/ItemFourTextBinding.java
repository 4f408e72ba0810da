package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemFourTextBinding
  extends BaseFourTextBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // IDs fill slots 1 to 4; slot 0 is the root ConstraintLayout.
    localSparseIntArray.put(2131363699, 1);
    sViewsWithIds.put(2131363606, 2);
    sViewsWithIds.put(2131362092, 3);
    sViewsWithIds.put(2131362128, 4);
  }
  
  public ItemFourTextBinding(View paramView)
  {
    this(paramView, P0.r_2.q(paramView, 5, null, sViewsWithIds));
  }
  
  // The child views are mapped first so they can be handed to the superclass
  private ItemFourTextBinding(View paramView, Object[] arrayOfObject)
  {
    // Slots go in reversed order: slot 3 becomes firstText, 4 secondText, 2 thirdText and 1
    // fourthText.
    super(null, paramView, (TextView)arrayOfObject[3], (TextView)arrayOfObject[4], (TextView)arrayOfObject[2], (TextView)arrayOfObject[1]);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    x(paramView);
    o();
  }
  
  /**
   * No bound variables, so a pass only clears the flags.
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
   * No observed fields, so nothing can mark this binding dirty.
   */
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
}

/*
 * Concrete four-text binding with no variables. The constructor maps a 5-slot array with the ID
 * table, passes slots 3, 4, 2 and 1 up as firstText through fourthText, tags the root and requests
 * a pass. executeBindings() writes nothing and only clears the flags, so the texts keep whatever
 * the layout or calling code sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemFourTextBinding
  extends BaseFourTextBinding
{
  /**
   * Maps four view IDs to slots 1 to 4; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(2131363699, 1);
    sViewsWithIds.put(2131363606, 2);
    sViewsWithIds.put(2131362092, 3);
    sViewsWithIds.put(2131362128, 4);
  }
  
  public ItemFourTextBinding(View paramView)
  {
    // 5 slots: the root plus the four text views.
    this(paramView, mapBindings(null, paramView, 5, null, sViewsWithIds));
  }
  
  // The child views are mapped first so they can be handed to the superclass
  private ItemFourTextBinding(View paramView, Object[] arrayOfObject)
  {
    // firstText is slot 3 and fourthText slot 1, so the field names follow the superclass
    // parameters, not slot numbers.
    super(null, paramView, (TextView)arrayOfObject[3], (TextView)arrayOfObject[4], (TextView)arrayOfObject[2], (TextView)arrayOfObject[1]);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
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
      // Any non-zero value marks a pending pass; no individual bit has meaning here since nothing
      // is bound.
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

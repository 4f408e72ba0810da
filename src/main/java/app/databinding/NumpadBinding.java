/*
 * Concrete keypad binding. The constructor maps a 13-slot array, hands twelve buttons to
 * BaseNumpadBinding, tags the root and requests a first pass. executeBindings() reads enabled and
 * applies it to button12's icon only. A change to enabled shows on a pass whose flags include bit
 * 0x1 or 0x2, and invalidateAll() sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;

public final class NumpadBinding
  extends BaseNumpadBinding
{
  /**
   * Maps eleven IDs to slots 2 to 12; slot 1 is not in this table and is the only button whose tag
   * is reset below.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(2131362061, 2);
    sViewsWithIds.put(2131362067, 3);
    sViewsWithIds.put(2131362064, 4);
    sViewsWithIds.put(2131362070, 5);
    sViewsWithIds.put(2131362073, 6);
    sViewsWithIds.put(2131362076, 7);
    sViewsWithIds.put(2131362079, 8);
    sViewsWithIds.put(2131362082, 9);
    sViewsWithIds.put(2131362085, 10);
    sViewsWithIds.put(2131362099, 11);
    sViewsWithIds.put(2131362058, 12);
  }
  
  public NumpadBinding(View paramView)
  {
    // 13 slots: the root at 0 and the twelve buttons at 1 to 12.
    this(paramView, mapBindings(null, paramView, 13, null, sViewsWithIds));
  }
  
  // The child views are mapped first so they can be handed to the superclass
  private NumpadBinding(View paramView, Object[] arrayOfObject)
  {
    // button1 gets slot 12 and button12 slot 1, and button3 and button4 swap to slots 4 and 3.
    // Every other button N takes slot N.
    super(null, paramView, (CircleButton)arrayOfObject[12], (CircleButton)arrayOfObject[2], (CircleButton)arrayOfObject[4], (CircleButton)arrayOfObject[3], (CircleButton)arrayOfObject[5], (CircleButton)arrayOfObject[6], (CircleButton)arrayOfObject[7], (CircleButton)arrayOfObject[8], (CircleButton)arrayOfObject[9], (CircleButton)arrayOfObject[10], (CircleButton)arrayOfObject[11], (CircleButton)arrayOfObject[1]);
    button12.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once so both checks see the same value; null unboxes to false.
    Boolean localBoolean = enabled;
    // 0x3 is bit 0x1 plus the bit 2 set by invalidateAll(), so the first pass already applies enabled.
    long l2 = l1 & 0x3;
    boolean bool = false;
    if (l2 != 0L) {
      bool = safeUnbox(localBoolean);
    }
    if (l2 != 0L) {
      // Only button12 changes with enabled; the other eleven buttons are never touched here.
      CircleButton.applyIconVisibility(button12, bool);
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
      // Bit 2 falls inside the 0x3 mask used by executeBindings().
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    // Returns false for every id; enabled is assigned directly as a field.
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable field is registered, so nothing is reported as changed.
    return false;
  }
}

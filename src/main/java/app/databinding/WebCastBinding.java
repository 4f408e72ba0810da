/*
 * Concrete web-page binding with an included toolbar. The constructor maps a 5-slot array holding
 * one include and three ID-mapped views, passes them to BaseWebViewBinding and registers the
 * toolbar as a contained binding. setText() stores the label and sets bit 0x2, and invalidateAll()
 * sets 0x4 and invalidates the toolbar too. executeBindings() writes the icon and label into the
 * toolbar, then runs the toolbar's own pending bindings. hasPendingBindings() and
 * setLifecycleOwner() also pass through to the toolbar so the parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class WebCastBinding
  extends BaseWebViewBinding
{
  public static final SparseIntArray sViewsWithIds;
  /**
   * Describes the included toolbar layout for mapBindings(); 5 matches the slot count used by the
   * constructor.
   */
  public static final IncludedLayouts toolbar8 = new IncludedLayouts(5);
  public long mDirtyFlags = -1L;
  
  static
  {
    // The include sits under the root at index 0 and fills slot 1, which the constructor casts to
    // the toolbar binding.
    toolbar8.setIncludes(0, new String[] { "layout_toolbar_cast_audio" }, new int[] { 1 }, new int[] { 2131558688 });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363810, 2);
    sViewsWithIds.put(2131363759, 3);
    sViewsWithIds.put(2131362106, 4);
  }
  
  public WebCastBinding(View paramView)
  {
    // 5 slots: the root at 0, the included toolbar at 1 and ID-mapped views at 2 to 4.
    this(paramView, mapBindings(null, paramView, 5, toolbar8, sViewsWithIds));
  }
  
  // The child views are mapped first so they can be handed to the superclass
  private WebCastBinding(View paramView, Object[] arrayOfObject)
  {
    super(null, paramView, (TextView)arrayOfObject[4], (IconTextBinding2)arrayOfObject[1], (View)arrayOfObject[3], (WebView)arrayOfObject[2]);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    ViewDataBinding localIncludedBinding = toolbar;
    if (localIncludedBinding != null) {
      // Links the toolbar binding to this parent binding.
      setContainedBinding(localIncludedBinding);
    }
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String str = mText;
    if ((l & 0x4) != 0L) {
      // The icon is reset only on a full rebind (bit 0x4 from invalidateAll()); the label also follows bit
      // 0x2.
      toolbar.setIconRes(0);
    }
    if ((l & 0x6) != 0L) {
      toolbar.setLabel(str);
    }
    // Runs the toolbar's own pending bindings in the same pass, after its label and icon are set.
    executeBindingsOn(toolbar);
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
    // Pending work in the toolbar counts as pending for this binding too.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x4 is in both masks in executeBindings(), so a full pass resets the icon and sets the
      // label.
      mDirtyFlags = 4L;
    }
    // Invalidates the toolbar as well, so its own bound values rerun in executeBindingsOn().
    toolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Only registration index 0 with field id 0 is accepted, and it sets bit 0x1; any other
    // combination is rejected.
    if (paramInt1 != 0) {
      return false;
    }
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // The toolbar gets the same owner, so any LiveData it observes follows the same lifecycle.
    toolbar.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public void setText(String text) {
    mText = text;
    synchronized (this) {
      // Bit 0x2 alone updates only the label. For example, setText("Title") leaves the flags at
      // 0x2, so the 0x4 mask misses, the 0x6 mask hits and toolbar.setLabel("Title") runs.
      mDirtyFlags |= 0x2;
    }
    requestRebind();
  }
}

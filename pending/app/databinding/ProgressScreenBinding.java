package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Progress screen with a nested header binding. Both must be flushed and checked together.
 */
public final class ProgressScreenBinding extends ProgressBindingBase
{

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static
  {
    // One include, "layout_toolbar", sits at index 1. The view table uses indices 2 and 3.
    IncludedLayouts localTaggedHolder = new IncludedLayouts(4);
    sIncludes = localTaggedHolder;
    localTaggedHolder.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { 2131558687 });
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(2131363220, 2);
    sViewsWithIds.put(2131363204, 3);
  }

  public long mDirtyFlags;

  public ProgressScreenBinding(DataBindingComponent paramDataBindingComponent, View paramView, ItemBindingBase paramItemBindingBase, ProgressBar paramProgressBar, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, paramItemBindingBase, paramProgressBar, paramRecyclerView);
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
    String str = label;
    // The label is forwarded only on bit 2 or bit 4. Bit 1, set by onFieldChange(), does not forward it.
    if ((l1 & 0x6) != 0L)
      header.setLabel(str);
    // Called on every pass, even when no bit is set.
    executeBindingsOn(header);
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L)
        return true;
    }
    // Pending if this binding or the header has pending work. The header is checked after the lock
    // is released.
    if (header.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    // Only field 0, the header, is handled; any other field returns false. Within it, only change
    // code 0 sets bit 1.
    if (paramInt1 != 0)
      return false;
    ItemBindingBase changedHeader = (ItemBindingBase)paramObject;
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        bool = true;
      }
    }
    return bool;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 4L;
    }
    // Flags are set before forwarding, so the nested header is also asked for a full rebind.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Passes the same lifecycle owner on to the header, so both bindings get it.
    header.setLifecycleOwner(paramLifecycleOwner);
  }
}

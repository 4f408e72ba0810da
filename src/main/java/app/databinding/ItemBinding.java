package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Item row binding. Each setter ORs in its own bit, so several changes are applied together in one
 * executeBindings() pass.
 */
public final class ItemBinding extends ItemBindingBase
{

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    sViewsWithIds.put(2131362613, 3);
  }

  // bit 1: label, bit 2: isSelected, bit 4: full rebind
  public long mDirtyFlags;

  public ItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramImageView1, paramImageView2, paramTextView);
  }

  @Override
  public final void setSelected(Boolean paramBoolean)
  {
    isSelected = paramBoolean;
    synchronized (this)
    {
      // Set under the lock because executeBindings() takes and clears the flags on another path.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public final void setLabel(String paramString)
  {
    label = paramString;
    synchronized (this)
    {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(108);
    requestRebind();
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
    String str = label;
    Boolean localBoolean = isSelected;
    // 0x6 means isSelected changed or a full rebind is due. 0x5 does the same for label.
    long l1 = l & 0x6;
    int j = 0;
    if (l1 != 0L)
    {
      boolean bool = safeUnbox(localBoolean);
      if (l1 != 0L)
        l |= bool ? 16L : 8L;
      // 8 is View.GONE. When selected, j stays 0 (View.VISIBLE).
      if (!bool)
        j = 8;
    }
    if ((l & 0x6) != 0L)
      imgBack.setVisibility(j);
    if ((l & 0x5) != 0L)
      BindingAdapters.setText(titleText, str);
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L)
        return true;
    }
    return false;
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

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the pending bits with 4, so the next executeBindings() redoes both the icon visibility and the
      // title.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
}

/*
 * Binding for one slide showing an icon and a name from a SliderIap item. The constructor maps a
 * 3-slot array without an ID table, keeps slots 1 and 2 as the image and the text, tags the root
 * and requests a first pass. executeBindings() reads the item's name and icon ids under mask 0x3
 * and writes them to the views. inflate() and bind() build this class directly from
 * R.layout.item_slide_iap.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.view.adapter.SliderIap;
import androidx.databinding.ViewDataBinding;

public final class SliderIapBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  public final ImageView iconView;
  /**
   * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 2 before any
   * update pass.
   */
  public long mDirtyFlags = -1L;
  public final TextView nameView;
  /**
   * Assigned directly and read on each pass; when it is null the pass falls back to 0 for both
   * ids.
   */
  public SliderIap sliderIap;
  
  public SliderIapBinding(View paramView)
  {
    super(null, paramView, 0);
    // No ID table: slot 0 is the root, and slots 1 and 2 are the image and the text.
    Object[] arrayOfObject = mapBindings(null, paramView, 3, null, null);
    iconView = ((ImageView)arrayOfObject[1]);
    iconView.setTag(null);
    nameView = ((TextView)arrayOfObject[2]);
    nameView.setTag(null);
    ((LinearLayout)arrayOfObject[0]).setTag(null);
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
    SliderIap localSliderIap = sliderIap;
    int i;
    int j;
    if (((l & 0x3) != 0L) && (localSliderIap != null))
    {
      // The name is an int and goes to setText(int), so it is a string resource id.
      i = localSliderIap.getName();
      j = localSliderIap.getIcon();
    }
    else
    {
      i = 0;
      j = 0;
    }
    if ((l & 0x3) != 0L)
    {
      // The icon is passed to loadImage as an int id.
      adapters.BindingAdapters.loadImage(iconView, j);
      nameView.setText(i);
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
      // Bit 2 lies inside the 0x3 mask, so the next executeBindings() pass writes both views.
      mDirtyFlags = 2L;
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

  public static SliderIapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SliderIapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unlike the other bindings here, this class inflates its own layout and constructs itself,
    // with no abstract base in between.
    View view = inflater.inflate(R.layout.item_slide_iap, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SliderIapBinding bind(View view) {
    return new SliderIapBinding(view);
  }
}

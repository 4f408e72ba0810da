/*
 * Declares two image views, a title text, and the label and isSelected variables of an item
 * binding. Its abstract setters let a subclass mark its own dirty bits; ItemBinding ORs in bit 1
 * for the label and bit 2 for the selection. inflate() inflates
 * R.layout.dialog_install_app_android detached and adds it on request. bind() then passes the root
 * to the ItemHeaderBinding2 constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ItemBindingBase extends ViewDataBinding
{

  public final ImageView imgBack;

  public final ImageView btnReload;

  public final TextView titleText;

  /**
   * ProgressScreenBinding writes this through setLabel() when it forwards its own label.
   */
  public String label;

  public Boolean isSelected;

  public ItemBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, 0);
    imgBack = paramImageView1;
    btnReload = paramImageView2;
    titleText = paramTextView;
  }

  public abstract void setSelected(Boolean paramBoolean);
  public abstract void setLabel(String paramString);

  public static ItemBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_install_app_android, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemBindingBase bind(View view) {
    return new ItemHeaderBinding2(view);
  }
}

/*
 * Declares the views, two included bindings and three variables of a binding built from
 * R.layout.fragment_list_device. setVisible() and refreshContent() are abstract and left to a
 * subclass. inflate() inflates that layout without attaching it, adds the root only when
 * attachToParent is true, and hands it to bind(), which constructs DeviceBinding. The constructor
 * only stores references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ScreenBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  /**
   * panelBinding and toolbarBinding are included layouts held as binding objects rather than as
   * views.
   */
  public final ItemBindingBase panelBinding;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView logoImage;

  public final ToolbarScreenBinding toolbarBinding;

  public final RecyclerView itemList;

  public final SwipeRefreshLayout refreshLayout;

  public final TemplateView templateView;

  public final TextView footerText;

  public final TextView actionText;

  public final View divider;

  public final View viewRoot;

  public final View viewErrorNetwork;

  /**
   * The three variables are plain fields, and assigning them directly does not mark the binding
   * dirty.
   */
  public Boolean isVisible;

  public Boolean secondaryFlag;

  public DeviceViewModel viewModel;

  /**
   * Parameter order differs from field order. The toolbar binding comes before the item binding,
   * and the last two views become viewRoot and viewErrorNetwork.
   */
  public ScreenBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView, ToolbarScreenBinding paramToolbarScreenBinding, ItemBindingBase paramItemBindingBase, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout, TemplateView paramTemplateView, TextView paramTextView3, TextView paramTextView4, View paramView2, View viewRoot, View viewErrorNetwork)
  {
    // 4 is the count of observable fields a subclass may register for change callbacks.
    super(paramDataBindingComponent, paramView, 4);
    titleText = paramTextView1;
    subtitleText = paramTextView2;
    logoImage = paramImageView;
    toolbarBinding = paramToolbarScreenBinding;
    panelBinding = paramItemBindingBase;
    itemList = paramRecyclerView;
    refreshLayout = paramSwipeRefreshLayout;
    templateView = paramTemplateView;
    footerText = paramTextView3;
    actionText = paramTextView4;
    divider = paramView2;
    this.viewRoot = viewRoot;
    this.viewErrorNetwork = viewErrorNetwork;
  }

  public abstract void setVisible(Boolean paramBoolean);
  public abstract void refreshContent();

  public static ScreenBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params. attachToParent true needs one, or
    // addView() fails.
    View view = inflater.inflate(R.layout.fragment_list_device, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ScreenBindingBase bind(View view) {
    return new DeviceBinding(view);
  }
}

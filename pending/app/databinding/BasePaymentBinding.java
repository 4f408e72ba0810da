package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Passes 1 as the second super argument.
 */
public abstract class BasePaymentBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  public final TextView badgeText;
  public final TextView countText;
  public final View divider;
  public final ImageView iconView;
  public final ImageView imageOne;
  public final ImageView imageThree;
  public final ImageView imageTwo;
  public PaymentViewModel mViewModel;
  public final TextView priceText;
  public final TextView subtitleText;
  public final TextView titleText;
  public final View viewFour;
  public final View viewOne;
  public final View viewThree;
  public final View viewTwo;
  
  /**
   * Stored in parameter order: icon, title, subtitle, price, badge, divider, three images, count,
   * then four plain views, so argument order fixes each field.
   */
  public BasePaymentBinding(DataBindingComponent paramDataBindingComponent, View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, View paramView1, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, TextView paramTextView5, View paramView2, View paramView3, View paramView4, View paramView5)
  {
    super(paramDataBindingComponent, paramView, 1);
    iconView = paramImageView;
    titleText = paramTextView1;
    subtitleText = paramTextView2;
    priceText = paramTextView3;
    badgeText = paramTextView4;
    divider = paramView1;
    imageOne = paramImageView1;
    imageTwo = paramImageView2;
    imageThree = paramImageView3;
    countText = paramTextView5;
    viewOne = paramView2;
    viewTwo = paramView3;
    viewThree = paramView4;
    viewFour = paramView5;
  }
}

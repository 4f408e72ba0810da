/*
 * Abstract binding for the purchase bottom sheet R.layout.bottom_sheet_iap_resume, holding its
 * icons, texts, dividers, plain views and the PaymentViewModel variable. inflate() produces the
 * view. bind() maps it through PaymentPriceBinding's ID table into a 23-slot array, picks each
 * view by slot and builds the concrete PaymentPriceBinding. bind() runs setRootTag() and
 * invalidateAll() before returning, so callers get a binding with a first pass already requested.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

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
  public PaymentViewModel viewModel;
  public final TextView priceText;
  public final TextView subtitleText;
  public final TextView titleText;
  public final View viewFour;
  public final View viewOne;
  public final View viewThree;
  public final View viewTwo;
  
  public BasePaymentBinding(DataBindingComponent paramDataBindingComponent, View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, View paramView1, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, TextView paramTextView5, View paramView2, View paramView3, View paramView4, View paramView5)
  {
    // A local field count of 1 reserves one observable slot, unlike the other bases here that pass
    // 0.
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

  public static BasePaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BasePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottom_sheet_iap_resume, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BasePaymentBinding bind(View view) {
    // mapBindings fills the array by index from the view tree and the ID table; 23 is the array
    // size, so every index read below must stay under 23.
    Object[] bindings = mapBindings(null, view, 23, null, PaymentPriceBinding.VIEWS_WITH_IDS);
    // Slots are passed in constructor order, not numeric order: iconView comes from slot 6,
    // titleText from 16 and countText from 4. Reordering these arguments makes each field name a
    // different view.
    PaymentPriceBinding binding = new PaymentPriceBinding(null, view, (ImageView) bindings[6], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[17], (View) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (View) bindings[22], (View) bindings[7], (View) bindings[18], (View) bindings[19]);
    // Tags the root view with this binding so it can be found again from the view.
    binding.setRootTag(view);
    // Marks every binding dirty so the first pass writes all bound values.
    binding.invalidateAll();
    return binding;
  }
}

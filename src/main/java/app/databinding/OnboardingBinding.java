/*
 * Inflates an onboarding layout and exposes its title text, page image, pager and dots indicator
 * as fields. Callers go through an inflate overload, which inflates the layout and may attach it,
 * then passes the root view to bind for the concrete binding object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the onboarding pager views. Every field is final and set once in the constructor, and
 * there is no bound variable.
 */
public abstract class OnboardingBinding extends ViewDataBinding{

  public OnboardingBinding(DataBindingComponent bindingComponent, View root,
      TextView titleText, WormDotsIndicator dotsIndicator, ImageView pageImage,
      ViewPager2 viewPager) {
    // The final 0 is the local field count, so no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.dotsIndicator = dotsIndicator;
    this.pageImage = pageImage;
    this.viewPager = viewPager;
  }


  public  final TextView titleText;
  public  final WormDotsIndicator dotsIndicator;
  public  final ImageView pageImage;
  public  final ViewPager2 viewPager;
  public static final int BINDING_INDEX = 0;

  public static OnboardingBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is returned detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not the parent; attaching is done separately
    // below.
    View view = inflater.inflate(R.layout.activity_install_app_on_roku, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  public static OnboardingBinding bind(View view) {
    return new OnboardingBinding2(view);
  }
}

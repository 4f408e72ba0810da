package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the onboarding pager views. Every field is final and is set only once, in the constructor.
 */
public abstract class OnboardingPagerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * titleText and subtitleText share a type, so swapped arguments still compile and silently
   * exchange the two texts.
   */
  public OnboardingPagerBinding(DataBindingComponent _bindingComponent, View _root,
      WormDotsIndicator dotsIndicator, TextView titleText, TextView subtitleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.dotsIndicator = dotsIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }
}

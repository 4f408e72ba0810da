/*
 * Declares bindings for a layout holding a ViewPager2, a WormDotsIndicator and title and subtitle
 * texts. inflate builds R.layout.bottom_sheet_tutorial. bind maps the views through
 * OnboardingPagerBindingImpl.sViewsWithIds, constructs that implementation, tags the root and
 * marks it dirty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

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

  public OnboardingPagerBinding(DataBindingComponent _bindingComponent, View _root,
      WormDotsIndicator dotsIndicator, TextView titleText, TextView subtitleText,
      ViewPager2 viewPager) {
    // No observer slots are reserved, because there are no observable fields.
    super(_bindingComponent, _root, 0);
    this.dotsIndicator = dotsIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  public static OnboardingPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottom_sheet_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static OnboardingPagerBinding bind(View view) {
    // The root takes slot 0 and the four mapped ids take slots 1-4, so the array needs five
    // entries.
    Object[] bindings = mapBindings(null, view, 5, null, OnboardingPagerBindingImpl.sViewsWithIds);
    // Slots map as 1 viewPager, 2 dotsIndicator, 3 subtitleText and 4 titleText; slot 0, the root,
    // goes to no field.
    OnboardingPagerBindingImpl binding = new OnboardingPagerBindingImpl(null, view, (WormDotsIndicator) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (ViewPager2) bindings[1]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}

/*
 * Holds typed references to the views of the fragment_android_main layout, plus three mutable
 * slots for a fragment, a view model and a boxed visibility flag. The static inflate overloads
 * inflate that layout and then call bind. bind wraps the view in RemoteControlBinding and returns
 * it typed as this class. The superclass is told to reserve five observable local fields for the
 * subclass to register.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.MainAndroidFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AndroidMainBinding extends ViewDataBinding {
  /**
   * Blank final, so the static block below must assign it exactly once; it gets 0.
   */
  public static final int DEFAULT;

  /**
   * The fragment, view model and icon-visibility flag are mutable, unlike the final view references
   * below. isVisible is boxed and may be null.
   */
  public MainAndroidFragment fragment;

  public AndroidViewModel viewModel;

  public Boolean isVisible;

  public final EllipseButton btnChAd;

  public final TextStateBinding cardOne;

  public final ImageView imageOne;

  public final CircleButton circleButton;

  public final ImageView imageTwo;

  public final TextStateBinding cardTwo;

  public final TextStateBinding cardThree;

  public final ImageView imageThree;

  public final EllipseButton btnVolAd;

  public final ImageView imageFour;

  public final ImageView icVoice;

  public final ImageView imageSix;

  public final TextView titleText;

  public final View viewOne;

  public final View viewTwo;

  public final ViewPager2 pager;

  public final View viewThree;

  static {
    DEFAULT = 0;
  }

  /**
   * Nineteen views in fixed order. Swaps between same-typed arguments compile silently, for
   * example among the six ImageViews, the two EllipseButtons, the three TextStateBinding cards or the
   * three plain Views.
   */
  public AndroidMainBinding(DataBindingComponent bindingComponent, View root, EllipseButton btnChAd,
      TextStateBinding cardOne, ImageView imageOne, CircleButton circleButton, ImageView imageTwo,
      TextStateBinding cardTwo, TextStateBinding cardThree, ImageView imageThree, EllipseButton btnVolAd,
      ImageView imageFour, ImageView icVoice, ImageView imageSix, TextView titleText,
      View viewOne, View viewTwo, ViewPager2 pager, View viewThree) {
    // Five is the localFieldCount handed to ViewDataBinding: the number of observable slots,
    // indexed 0 to 4, that a subclass may register through updateRegistration.
    super(bindingComponent, root, 5);
    this.btnChAd = btnChAd;
    this.cardOne = cardOne;
    this.imageOne = imageOne;
    this.circleButton = circleButton;
    this.imageTwo = imageTwo;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.imageThree = imageThree;
    this.btnVolAd = btnVolAd;
    this.imageFour = imageFour;
    this.icVoice = icVoice;
    this.imageSix = imageSix;
    this.titleText = titleText;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.pager = pager;
    this.viewThree = viewThree;
  }

  /**
   * With a null parent, LayoutInflater gives the inflated root no layout params from a container,
   * and the view is returned unattached.
   */
  public static AndroidMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AndroidMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // parent, and bind receives that root.
    View view = inflater.inflate(R.layout.fragment_android_main, parent, false);
    // Attaching is done by hand afterwards; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Builds a RemoteControlBinding around an already inflated view and returns it typed as this
   * abstract class.
   */
  public static AndroidMainBinding bind(View view) {
    return new RemoteControlBinding(view);
  }
}

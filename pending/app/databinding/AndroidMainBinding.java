package app.databinding;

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
  public static final int DEFAULT;

  /**
   * The fragment, view model and first-load flag are mutable, unlike the final view references
   * below. mIsFirstLoad is boxed and may be null.
   */
  public MainAndroidFragment mFragment;

  public AndroidViewModel mViewModel;

  public Boolean mIsFirstLoad;

  public final EllipseButton ellipseButton;

  public final TextState cardOne;

  public final ImageView imageOne;

  public final CircleButton circleButton;

  public final ImageView imageTwo;

  public final TextState cardTwo;

  public final TextState cardThree;

  public final ImageView imageThree;

  public final EllipseButton powerButton;

  public final ImageView imageFour;

  public final ImageView imageFive;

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
   * example among the six ImageViews, the two EllipseButtons, the three TextState cards or the
   * three plain Views.
   */
  public AndroidMainBinding(DataBindingComponent bindingComponent, View root, EllipseButton ellipseButton,
      TextState cardOne, ImageView imageOne, CircleButton circleButton, ImageView imageTwo,
      TextState cardTwo, TextState cardThree, ImageView imageThree, EllipseButton powerButton,
      ImageView imageFour, ImageView imageFive, ImageView imageSix, TextView titleText,
      View viewOne, View viewTwo, ViewPager2 pager, View viewThree) {
    // Passes 5, where CastSearchBinding passes 3 for its field ids 0 to 2.
    super(bindingComponent, root, 5);
    this.ellipseButton = ellipseButton;
    this.cardOne = cardOne;
    this.imageOne = imageOne;
    this.circleButton = circleButton;
    this.imageTwo = imageTwo;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.imageThree = imageThree;
    this.powerButton = powerButton;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.titleText = titleText;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.pager = pager;
    this.viewThree = viewThree;
  }
}

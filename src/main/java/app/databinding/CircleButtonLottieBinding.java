package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CircleButtonLottieBinding extends ViewDataBinding {
  public static final int DEFAULT;

  /**
   * Boxed, so it may hold null as well as true or false.
   */
  public Boolean mEnabled;

  public final ImageView icon;

  public final CircleButton buttonOne;

  public final CircleButton buttonTwo;

  public final CircleButton buttonThree;

  public final CircleButton buttonFour;

  public final CircleButton buttonFive;

  public final CircleButton buttonSix;

  public final TextView label;

  public final ImageView badge;

  public final LottieAnimationView animation;

  static {
    DEFAULT = 0;
  }

  /**
   * Six CircleButtons in a row share one type, so swapping two arguments compiles but binds the
   * wrong button.
   */
  public CircleButtonLottieBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
      CircleButton buttonOne, CircleButton buttonTwo, CircleButton buttonThree,
      CircleButton buttonFour, CircleButton buttonFive, CircleButton buttonSix, TextView label,
      ImageView badge, LottieAnimationView animation) {
    // 0 means no observed field ids.
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.label = label;
    this.badge = badge;
    this.animation = animation;
  }
}

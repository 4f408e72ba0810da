/*
 * Holds the views of fragment_lg_touch_pad: a touch pad image, six round buttons, a label, an icon
 * and a Lottie animation. It also holds a nullable enabled flag. bind maps the layout into eleven
 * slots using CircleButtonsBinding's id table, builds a CircleButtonsBinding from them and queues
 * its first bind; inflate inflates the layout and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LgTouchPadBinding extends ViewDataBinding {
  /**
   * Always 0; nothing here reads it.
   */
  public static final int DEFAULT;

  /**
   * Boxed, so it may hold null as well as true or false.
   */
  public Boolean enabled;

  public final ImageView vTouchPad;

  public final CircleButton buttonOne;

  public final CircleButton buttonTwo;

  public final CircleButton buttonThree;

  public final CircleButton buttonFour;

  public final CircleButton buttonFive;

  public final CircleButton buttonSix;

  public final TextView label;

  public final ImageView icon;

  public final LottieAnimationView animation;

  static {
    DEFAULT = 0;
  }

  /**
   * Six CircleButtons in a row share one type, so swapping two arguments compiles but binds the
   * wrong button.
   */
  public LgTouchPadBinding(DataBindingComponent bindingComponent, View root, ImageView vTouchPad,
      CircleButton buttonOne, CircleButton buttonTwo, CircleButton buttonThree,
      CircleButton buttonFour, CircleButton buttonFive, CircleButton buttonSix, TextView label,
      ImageView icon, LottieAnimationView animation) {
    // 0 means no observed field ids.
    super(bindingComponent, root, 0);
    this.vTouchPad = vTouchPad;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.label = label;
    this.icon = icon;
    this.animation = animation;
  }

  /**
   * Implemented by the subclass; nothing in this class writes the enabled field.
   */
  public abstract void setIsEnabled(Boolean enabled);

  public static LgTouchPadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LgTouchPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.fragment_lg_touch_pad, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static LgTouchPadBinding bind(View view) {
    // 11 slots: the root at 0 and ten views, with the id table deciding which view lands in which
    // slot.
    Object[] bindings = mapBindings(null, view, 11, null, CircleButtonsBinding.sViewsWithIds);
    // Slot order differs from parameter order. Slot 4 is the touch pad; slots 8, 2, 7, 1, 6 and 5
    // are buttons one to six; 9 is the label, 3 the icon and 10 the animation.
    CircleButtonsBinding binding = new CircleButtonsBinding(null, view, (ImageView) bindings[4],
        (CircleButton) bindings[8], (CircleButton) bindings[2], (CircleButton) bindings[7],
        (CircleButton) bindings[1], (CircleButton) bindings[6], (CircleButton) bindings[5],
        (TextView) bindings[9], (ImageView) bindings[3], (LottieAnimationView) bindings[10]);
    binding.setRootTag(view);
    // Queues the first bind before the binding is returned.
    binding.invalidateAll();
    return binding;
  }
}

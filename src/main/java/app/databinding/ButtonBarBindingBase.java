/*
 * Declares the views and the isEnabled variable of a binding and creates that binding from a
 * layout. inflate() inflates R.layout.fragment_touch_pad_fire without attaching it, adds the root
 * to the parent only on request, and passes it to bind(). bind() constructs ButtonBarBinding,
 * whose constructor maps the views and schedules the first binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonBarBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final AppCompatImageView ivTouchPad;

  public final CircleButton leftButton;

  public final CircleButton centerButton;

  public final CircleButton rightButton;

  public final ImageView backIcon;

  public final TextView labelText;

  public final LottieAnimationView animation;

  /**
   * Boxed, so it can be null. ButtonBarBinding reads it in executeBindings() whenever dirty bit 1 or 2 is set.
   */
  public Boolean isEnabled;

  public ButtonBarBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView, CircleButton paramCircleButton1, CircleButton paramCircleButton2, CircleButton paramCircleButton3, ImageView paramImageView, TextView paramTextView, LottieAnimationView paramLottieAnimationView)
  {
    // 0 means no observable fields are tracked, which matches ButtonBarBinding.onFieldChange()
    // returning false.
    super(paramDataBindingComponent, paramView, 0);
    ivTouchPad = paramAppCompatImageView;
    leftButton = paramCircleButton1;
    centerButton = paramCircleButton2;
    rightButton = paramCircleButton3;
    backIcon = paramImageView;
    labelText = paramTextView;
    animation = paramLottieAnimationView;
  }

  public static ButtonBarBindingBase inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static ButtonBarBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false keeps the inflater from
    // adding it. Attaching with a null parent would throw in addView().
    View view = inflater.inflate(R.layout.fragment_touch_pad_fire, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ButtonBarBindingBase bind(View view) {
    return new ButtonBarBinding(view);
  }
}

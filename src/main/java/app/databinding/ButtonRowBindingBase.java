/*
 * Declares six views and two plain variables for a binding built from
 * R.layout.fragment_touchpad_android. inflate() inflates that layout without attaching it, adds
 * the root to the parent only when attachToParent is true, and hands it to bind(). bind() passes
 * the root to the HomeKeypadBinding constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.TouchPadAndroidFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonRowBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final AppCompatImageView ivTouchPad;

  public final CircleButton leftButton;

  public final CircleButton centerButton;

  public final CircleButton rightButton;

  public final ImageView backIcon;

  public final TextView labelText;

  /**
   * Plain public fields with no setter here. isVisible is boxed, so it can be null.
   */
  public TouchPadAndroidFragment fragment;

  public Boolean isVisible;

  public ButtonRowBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView, CircleButton paramCircleButton1, CircleButton paramCircleButton2, CircleButton paramCircleButton3, ImageView paramImageView, TextView paramTextView)
  {
    // 0 tells ViewDataBinding that no observable fields are tracked for this binding.
    super(paramDataBindingComponent, paramView, 0);
    ivTouchPad = paramAppCompatImageView;
    leftButton = paramCircleButton1;
    centerButton = paramCircleButton2;
    rightButton = paramCircleButton3;
    backIcon = paramImageView;
    labelText = paramTextView;
  }

  public static ButtonRowBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonRowBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout params. It must be non-null if
    // attachToParent is true, since addView() is then called on it.
    View view = inflater.inflate(R.layout.fragment_touchpad_android, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ButtonRowBindingBase bind(View view) {
    // Every inflate() path ends here, so the concrete type returned is always a HomeKeypadBinding.
    return new HomeKeypadBinding(view);
  }
}

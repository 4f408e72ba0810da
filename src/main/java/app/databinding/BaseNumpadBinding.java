/*
 * Abstract binding for a twelve-button keypad inflated from R.layout.fragment_number_ss. inflate()
 * inflates detached and adds the view to the parent only when asked. bind() then builds
 * NumpadBinding, which maps the buttons out of the view tree and passes them up in the order this
 * constructor expects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Twelve buttons stored in constructor parameter order, so the subclass's argument order decides
 * which view each buttonN holds. enabled is a nullable Boolean assigned after construction and
 * read by NumpadBinding.
 */
public abstract class BaseNumpadBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  public final CircleButton button1;
  public final CircleButton button10;
  public final CircleButton button11;
  public final CircleButton button12;
  public final CircleButton button2;
  public final CircleButton button3;
  public final CircleButton button4;
  public final CircleButton button5;
  public final CircleButton button6;
  public final CircleButton button7;
  public final CircleButton button8;
  public final CircleButton button9;
  public Boolean enabled;
  
  public BaseNumpadBinding(DataBindingComponent paramDataBindingComponent, View paramView, CircleButton paramCircleButton1, CircleButton paramCircleButton2, CircleButton paramCircleButton3, CircleButton paramCircleButton4, CircleButton paramCircleButton5, CircleButton paramCircleButton6, CircleButton paramCircleButton7, CircleButton paramCircleButton8, CircleButton paramCircleButton9, CircleButton paramCircleButton10, CircleButton paramCircleButton11, CircleButton paramCircleButton12)
  {
    // The trailing 0 is the local field count, so no observable slots are reserved for this
    // layout.
    super(paramDataBindingComponent, paramView, 0);
    button1 = paramCircleButton1;
    button2 = paramCircleButton2;
    button3 = paramCircleButton3;
    button4 = paramCircleButton4;
    button5 = paramCircleButton5;
    button6 = paramCircleButton6;
    button7 = paramCircleButton7;
    button8 = paramCircleButton8;
    button9 = paramCircleButton9;
    button10 = paramCircleButton10;
    button11 = paramCircleButton11;
    button12 = paramCircleButton12;
  }

  public static BaseNumpadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is touched only when attachToParent is true, so it must then be non-null.
   */
  public static BaseNumpadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_number_ss, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The subclass constructor maps, tags and invalidates the view, so the returned binding is ready
   * for its first pass.
   */
  public static BaseNumpadBinding bind(View view) {
    return new NumpadBinding(view);
  }
}

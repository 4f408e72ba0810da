/*
 * Abstract binding for a remote-control screen that holds five round buttons and one custom
 * control view. It also holds the fragment and checked variables that drive clicks and icon state.
 * inflate() inflates the layout detached and optionally attaches it. bind() creates
 * ControlVizioBinding, which maps the views, wires click listeners and applies checked on each
 * update pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.ControlVizioFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Shared fields for remote-control layouts. fragment and checked are assigned after construction
 * and may be null; ControlVizioBinding skips clicks without a fragment.
 */
public abstract class BaseRemoteControlBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  public final CircleButton button1;
  public final CircleButton button2;
  public final CircleButton button3;
  public final CircleButton btnShortcut;
  public final CircleButton btnPremiumKey;
  public ControlVizioFragment fragment;
  public Boolean checked;
  public final ControlSamSung controlSamSung;
  
  public BaseRemoteControlBinding(DataBindingComponent paramDataBindingComponent, View paramView, CircleButton paramCircleButton1, CircleButton paramCircleButton2, CircleButton paramCircleButton3, CircleButton paramCircleButton4, CircleButton paramCircleButton5, ControlSamSung paramControlSamSung)
  {
    // Field count 0 means no observable variables are tracked; fragment and checked are plain
    // fields read during a click or an update pass.
    super(paramDataBindingComponent, paramView, 0);
    button1 = paramCircleButton1;
    button2 = paramCircleButton2;
    button3 = paramCircleButton3;
    // btnShortcut takes the fourth argument, so the subclass's slot choice for that position
    // decides which view it names.
    btnShortcut = paramCircleButton4;
    btnPremiumKey = paramCircleButton5;
    controlSamSung = paramControlSamSung;
  }

  public static BaseRemoteControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it.
   */
  public static BaseRemoteControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_control_vizio, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BaseRemoteControlBinding bind(View view) {
    return new ControlVizioBinding(view);
  }
}

package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel;

/**
 * Base for the LG remote layout binding. viewModel and isConnected are plain mutable fields left
 * null here. The view fields are final and set once in the constructor.
 */
public abstract class LgRemoteBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public LgViewModel viewModel;
  public Boolean isConnected;
  public final CircleButton powerButton;
  public final CircleButton muteButton;
  public final CircleButton volumeUpButton;
  public final CircleButton volumeDownButton;
  public final CircleButton channelUpButton;
  public final CircleButton channelDownButton;
  public final ControlSamSung samsungControl;
  public final FourButtonBinding remoteBinding;
  public final View menuView;

  static {
    DEFAULT_VALUE = 0;
  }

  public LgRemoteBindingBase(DataBindingComponent bindingComponent, View root, CircleButton powerButton,
      CircleButton muteButton, CircleButton volumeUpButton, CircleButton volumeDownButton,
      CircleButton channelUpButton, CircleButton channelDownButton, ControlSamSung samsungControl,
      FourButtonBinding remoteBinding, View menuView) {
    // The 2 matches the local field ids 0 and 1 that LgRemoteBindingImpl.r handles: the
    // remoteBinding include and the loading field.
    super(bindingComponent, root, 2);
    this.powerButton = powerButton;
    this.muteButton = muteButton;
    this.volumeUpButton = volumeUpButton;
    this.volumeDownButton = volumeDownButton;
    this.channelUpButton = channelUpButton;
    this.channelDownButton = channelDownButton;
    this.samsungControl = samsungControl;
    this.remoteBinding = remoteBinding;
    this.menuView = menuView;
  }
}

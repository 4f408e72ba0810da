package app.databinding;

import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CircleButtonPanelBinding extends ViewDataBinding {
  public static final int DEFAULT;

  /**
   * Boxed, so it can be null as well as true or false. The subclass's f reads it and applies it to
   * buttonPower and buttonSettings.
   */
  public Boolean isConnected;

  public final CircleButton buttonPower;

  public final CircleButton buttonMute;

  public final CircleButton buttonVolumeUp;

  public final CircleButton buttonVolumeDown;

  public final CircleButton buttonHome;

  public final CircleButton buttonBack;

  public final CircleButton buttonMenu;

  public final CircleButton buttonOk;

  public final CircleButton buttonPlay;

  public final CircleButton buttonStop;

  public final CircleButton buttonInput;

  public final CircleButton buttonSettings;

  static {
    DEFAULT = 0;
  }

  /**
   * Twelve buttons share one type in a fixed order, so swapping two arguments compiles but binds
   * the wrong button. The Impl forwards them in this same order.
   */
  public CircleButtonPanelBinding(DataBindingComponent bindingComponent, View root,
      CircleButton buttonPower, CircleButton buttonMute, CircleButton buttonVolumeUp,
      CircleButton buttonVolumeDown, CircleButton buttonHome, CircleButton buttonBack,
      CircleButton buttonMenu, CircleButton buttonOk, CircleButton buttonPlay,
      CircleButton buttonStop, CircleButton buttonInput, CircleButton buttonSettings) {
    // 0 matches the Impl's r, which handles no field ids.
    super(bindingComponent, root, 0);
    this.buttonPower = buttonPower;
    this.buttonMute = buttonMute;
    this.buttonVolumeUp = buttonVolumeUp;
    this.buttonVolumeDown = buttonVolumeDown;
    this.buttonHome = buttonHome;
    this.buttonBack = buttonBack;
    this.buttonMenu = buttonMenu;
    this.buttonOk = buttonOk;
    this.buttonPlay = buttonPlay;
    this.buttonStop = buttonStop;
    this.buttonInput = buttonInput;
    this.buttonSettings = buttonSettings;
  }
}

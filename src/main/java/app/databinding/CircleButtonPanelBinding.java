/*
 * Holds twelve CircleButton references for the fragment_lg_number layout and a Boolean isConnected
 * slot, with no observable fields. bind maps the tree into a 13-slot array and passes the slots to
 * CircleButtonPanelBindingImpl in a fixed permutation. It then tags the root and starts a full
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CircleButtonPanelBinding extends ViewDataBinding {
  public static final int DEFAULT;

  /**
   * The implementation reads this with safeUnbox, so null is treated as false.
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

  public CircleButtonPanelBinding(DataBindingComponent bindingComponent, View root,
      CircleButton buttonPower, CircleButton buttonMute, CircleButton buttonVolumeUp,
      CircleButton buttonVolumeDown, CircleButton buttonHome, CircleButton buttonBack,
      CircleButton buttonMenu, CircleButton buttonOk, CircleButton buttonPlay,
      CircleButton buttonStop, CircleButton buttonInput, CircleButton buttonSettings) {
    // Zero local fields, so no observable is ever registered for this binding.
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

  public static CircleButtonPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CircleButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; attachToParent true with a null
    // parent fails at addView.
    View view = inflater.inflate(R.layout.fragment_lg_number, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CircleButtonPanelBinding bind(View view) {
    // 13 slots: index 0 is the root, slots 3 to 12 come from the id table, and slots 1 and 2 have
    // no entry in it.
    Object[] bindings = mapBindings(null, view, 13, null, CircleButtonPanelBindingImpl.sViewsWithIds);
    // Slots are not in parameter order: buttonPower is slot 1, buttonSettings slot 2, buttonMute
    // slot 12, and slots 3 to 11 fill buttonVolumeUp through buttonInput in order.
    CircleButtonPanelBindingImpl binding = new CircleButtonPanelBindingImpl(null, view, (CircleButton) bindings[1], (CircleButton) bindings[12], (CircleButton) bindings[3], (CircleButton) bindings[4], (CircleButton) bindings[5], (CircleButton) bindings[6], (CircleButton) bindings[7], (CircleButton) bindings[8], (CircleButton) bindings[9], (CircleButton) bindings[10], (CircleButton) bindings[11], (CircleButton) bindings[2]);
    binding.setRootTag(view);
    // Queues the first pass, which applies isConnected to the buttons. With isConnected still null
    // at this point, that pass applies false.
    binding.invalidateAll();
    return binding;
  }
}

/*
 * Abstract binding for R.layout.fragment_lg_big_button and the factory that builds its
 * LgRemoteBindingImpl. bind walks the inflated tree once with mapBindings into a ten-slot array
 * and casts each slot to its typed constructor parameter. It then links the included
 * FourButtonBinding as a child, tags the root and requests the first full rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel;

/**
 * Base for the LG remote layout binding. lgViewModel and isConnected are plain mutable fields left
 * null here. The view fields are final and set once in the constructor.
 */
public abstract class LgRemoteBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public LgViewModel lgViewModel;
  public Boolean isConnected;
  public final CircleButton powerButton;
  public final CircleButton muteButton;
  public final CircleButton volumeUpButton;
  public final CircleButton volumeDownButton;
  public final CircleButton channelUpButton;
  public final CircleButton channelDownButton;
  public final ControlSamSung controlLG;
  public final FourButtonBinding remoteBinding;
  public final View menuView;

  static {
    DEFAULT_VALUE = 0;
  }

  public LgRemoteBindingBase(DataBindingComponent bindingComponent, View root, CircleButton powerButton,
      CircleButton muteButton, CircleButton volumeUpButton, CircleButton volumeDownButton,
      CircleButton channelUpButton, CircleButton channelDownButton, ControlSamSung controlLG,
      FourButtonBinding remoteBinding, View menuView) {
    // 2 local fields: in LgRemoteBindingImpl, id 0 is the included remoteBinding and id 1 is the
    // view model's loading field.
    super(bindingComponent, root, 2);
    this.powerButton = powerButton;
    this.muteButton = muteButton;
    this.volumeUpButton = volumeUpButton;
    this.volumeDownButton = volumeDownButton;
    this.channelUpButton = channelUpButton;
    this.channelDownButton = channelDownButton;
    this.controlLG = controlLG;
    this.remoteBinding = remoteBinding;
    this.menuView = menuView;
  }

  public static LgRemoteBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LgRemoteBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View view = inflater.inflate(R.layout.fragment_lg_big_button, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static LgRemoteBindingBase bind(View view) {
    // mapBindings fills slots from binding tags and from the view ids in sViewsWithIds. Slot 6
    // holds the include declared in sIncludes, and slots 7 to 9 hold the id-only views. The count
    // 10 covers the highest index, 9.
    Object[] bindings = mapBindings(null, view, 10, LgRemoteBindingImpl.sIncludes, LgRemoteBindingImpl.sViewsWithIds);
    // Slot order must match the constructor order, for example slot 2 to volumeUpButton and slot 1
    // to volumeDownButton. Because both are CircleButtons, a swapped index would still cast and
    // would bind the wrong view.
    LgRemoteBindingImpl binding = new LgRemoteBindingImpl(null, view, (CircleButton) bindings[7], (CircleButton) bindings[9], (CircleButton) bindings[2], (CircleButton) bindings[1], (CircleButton) bindings[3], (CircleButton) bindings[4], (ControlSamSung) bindings[8], (FourButtonBinding) bindings[6], (View) bindings[5]);
    // Makes this binding the include's container, so the include's rebind requests are routed
    // through this binding.
    binding.setContainedBinding((ViewDataBinding) bindings[6]);
    // Stores the binding on the root view so DataBindingUtil.getBinding can find it later.
    binding.setRootTag(view);
    // Sets the full-dirty bit and schedules the first executeBindings.
    binding.invalidateAll();
    return binding;
  }
}

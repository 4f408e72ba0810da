/*
 * Declares the views of the control screen and the abstract entry points for
 * fragment_control_sony. The constructor stores views found by a subclass's slot mapping.
 * inflate() and bind() always yield a ControlAndroidBinding, which also holds the dirty-flag
 * logic, the click handling and the lifecycle of the included panel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.ControlSonyFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base class holding the control screen's views. The listener and viewModel fields are null until
 * assigned, and subclasses must handle that.
 */
public abstract class SonyControlBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    public final CircleButton buttonMenu;

    public final CircleButton buttonSettings;

    public final CircleButton buttonBack;

    public final CircleButton buttonHome;

    public final CircleButton buttonVolumeUp;

    public final CircleButton buttonVolumeDown;

    public final CircleButton buttonMute;

    /**
     * Filled from slot 10, which is located by id in ControlAndroidBinding's table.
     */
    public final ControlSamSung controlSN;

    /**
     * A binding of the included layout, not a view. ControlAndroidBinding sets its root's
     * visibility and forwards invalidation, pending checks and the lifecycle owner to it.
     */
    public final FourButtonBinding includedControl;

    /**
     * In ControlAndroidBinding, dividerTop follows the loading state and dividerBottom follows the
     * spotlight state.
     */
    public final View dividerTop;

    public final View dividerBottom;

    public ControlSonyFragment listener;

    public AndroidViewModel viewModel;

    public SonyControlBinding2(
            DataBindingComponent bindingComponent,
            View view,
            CircleButton buttonMenu,
            CircleButton buttonSettings,
            CircleButton buttonBack,
            CircleButton buttonHome,
            CircleButton buttonVolumeUp,
            CircleButton buttonVolumeDown,
            CircleButton buttonMute,
            ControlSamSung controlSN,
            FourButtonBinding includedControl,
            View dividerTop,
            View dividerBottom
    ) {
        // The 3 matches the three local field ids (0–2) that ControlAndroidBinding.onFieldChange() handles.
        super(bindingComponent, view, 3);
        this.buttonMenu = buttonMenu;
        this.buttonSettings = buttonSettings;
        this.buttonBack = buttonBack;
        this.buttonHome = buttonHome;
        this.buttonVolumeUp = buttonVolumeUp;
        this.buttonVolumeDown = buttonVolumeDown;
        this.buttonMute = buttonMute;
        this.controlSN = controlSN;
        this.includedControl = includedControl;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static SonyControlBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Detached inflate so that the parent can supply layout params; addView then needs a non-null
     * parent whenever attachToParent is true.
     */
    public static SonyControlBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_control_sony, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * ControlAndroidBinding maps the view's 12 slots itself, so only the root view is passed.
     */
    public static SonyControlBinding2 bind(View view) {
        return new ControlAndroidBinding(view);
    }
}

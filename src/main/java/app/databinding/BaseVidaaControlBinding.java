/*
 * Declares the button fields of the fragment_control_vidaa layout, the custom control view, and
 * the values the subclass reads when binding: the fragment that keys are sent through and the
 * enabled state. The static inflate and bind entry points always return a VidaaControlBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.ControlVidaaFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseVidaaControlBinding extends ViewDataBinding {
    public final CircleButton returnButton;
    public final CircleButton exitButton;
    public final CircleButton homeButton;
    public final CircleButton muteButton;
    public final CircleButton powerButton;
    public final ControlSamSung controlSamSung;
    /**
     * Read by the subclass at each tap; while it is null, taps send nothing.
     */
    public ControlVidaaFragment vidaaFragment;
    /**
     * Assigning it marks no dirty bit, so the new value is applied on the next executeBindings()
     * whose flags include bit 1 or 16; a null value unboxes to false.
     */
    public Boolean enabledState;
    /** Set by the screen; no expression of this layout reads it. */
    public com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel viewModel;

    public BaseVidaaControlBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            CircleButton returnButton,
            CircleButton exitButton,
            CircleButton homeButton,
            CircleButton muteButton,
            CircleButton powerButton,
            ControlSamSung controlSamSung
    ) {
        // Zero local field slots, because nothing here is observed.
        super(dataBindingComponent, view, 0);
        this.returnButton = returnButton;
        this.exitButton = exitButton;
        this.homeButton = homeButton;
        this.muteButton = muteButton;
        this.powerButton = powerButton;
        this.controlSamSung = controlSamSung;
    }

    public static BaseVidaaControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseVidaaControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards; with attachToParent true,
        // parent must not be null or addView() throws.
        View view = inflater.inflate(R.layout.fragment_control_vidaa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BaseVidaaControlBinding bind(View view) {
        return new VidaaControlBinding(view);
    }
}

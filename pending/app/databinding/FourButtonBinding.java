package app.databinding;

import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import P0.f_2;
import P0.r_2;

public abstract class FourButtonBinding extends r_2 {
    public final CircleButton primaryButton;
    public final CircleButton tertiaryButton;
    public final CircleButton quaternaryButton;
    public final CircleButton secondaryButton;

    /**
     * Buttons are assigned primary, secondary, tertiary, quaternary by argument position, not in
     * field declaration order.
     */
    public FourButtonBinding(f_2 dataBindingComponent, View view, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4) {
        super(view, 0, dataBindingComponent);
        this.primaryButton = circleButton;
        this.secondaryButton = circleButton2;
        this.tertiaryButton = circleButton3;
        this.quaternaryButton = circleButton4;
    }
}

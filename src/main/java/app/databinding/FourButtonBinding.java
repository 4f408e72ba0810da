/*
 * Base binding that only holds four CircleButtons, passed in by position. It has no inflate or
 * bind of its own and no observed fields.
 */
package app.databinding;

import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FourButtonBinding extends ViewDataBinding {
    public final CircleButton primaryButton;
    public final CircleButton tertiaryButton;
    public final CircleButton quaternaryButton;
    public final CircleButton secondaryButton;

    public FourButtonBinding(DataBindingComponent dataBindingComponent, View view, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4) {
        // Arguments fill primary, secondary, tertiary and quaternary in that order, which is not
        // the field declaration order.
        super(dataBindingComponent, view, 0);
        this.primaryButton = circleButton;
        this.secondaryButton = circleButton2;
        this.tertiaryButton = circleButton3;
        this.quaternaryButton = circleButton4;
    }
}

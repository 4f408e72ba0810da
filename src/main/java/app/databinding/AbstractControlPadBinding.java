/*
 * Declares the fifteen CircleButton fields of a number and navigation pad, plus the fragment and
 * flag that its bindings read. It creates ControlPadBinding from the fragment_number_vidaa layout.
 * inflate() builds the view tree and bind() hands it to the subclass constructor, which maps views
 * to fields and creates the click callbacks. Clicks send remote keys to the fragment, and the flag
 * drives icon visibility during a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.NumberVidaaFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Buttons arrive by position: channel list, guide, home, digits 0 to 9, back, power.
 * ControlPadBinding maps binding slots onto this order, so reordering the parameters silently
 * rewires buttons. vidaaFragment may stay null, and then clicks do nothing. enabledState is read
 * only when executeBindings() runs.
 */
public abstract class AbstractControlPadBinding extends ViewDataBinding {
    /**
     * A blank static final must be assigned exactly once, and the static block below assigns it 0.
     */
    public static final int ZERO;
    /**
     * This field is public and mutable, and each click reads it at that moment, so assigning it
     * later affects later clicks without any rebind.
     */
    public NumberVidaaFragment vidaaFragment;
    /**
     * Assigning this sets no dirty bit. The value shows after invalidateAll(), whose 0x8 bit falls
     * inside the mask 10 that the subclass checks for the icon state.
     */
    public Boolean enabledState;
    public  final CircleButton channelListButton;
    public  final CircleButton guideButton;
    public  final CircleButton homeButton;
    public  final CircleButton digit0Button;
    public  final CircleButton digit1Button;
    public  final CircleButton digit2Button;
    public  final CircleButton digit3Button;
    public  final CircleButton digit4Button;
    public  final CircleButton digit5Button;
    public  final CircleButton digit6Button;
    public  final CircleButton digit7Button;
    public  final CircleButton digit8Button;
    public  final CircleButton digit9Button;
    public  final CircleButton backButton;
    public  final CircleButton powerButton;

    public AbstractControlPadBinding(DataBindingComponent bindingComponent, View root, CircleButton channelListButton, CircleButton guideButton, CircleButton homeButton, CircleButton digit0Button, CircleButton digit1Button, CircleButton digit2Button, CircleButton digit3Button, CircleButton digit4Button, CircleButton digit5Button, CircleButton digit6Button, CircleButton digit7Button, CircleButton digit8Button, CircleButton digit9Button, CircleButton backButton, CircleButton powerButton) {
        super(bindingComponent, root, 0);
        this.channelListButton = channelListButton;
        this.guideButton = guideButton;
        this.homeButton = homeButton;
        this.digit0Button = digit0Button;
        this.digit1Button = digit1Button;
        this.digit2Button = digit2Button;
        this.digit3Button = digit3Button;
        this.digit4Button = digit4Button;
        this.digit5Button = digit5Button;
        this.digit6Button = digit6Button;
        this.digit7Button = digit7Button;
        this.digit8Button = digit8Button;
        this.digit9Button = digit9Button;
        this.backButton = backButton;
        this.powerButton = powerButton;
    }

    static {
            ZERO =0;
    }

    public static AbstractControlPadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToParent false and then added by hand, so passing true
     * requires a non-null parent.
     */
    public static AbstractControlPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_number_vidaa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractControlPadBinding bind(View view) {
        return new ControlPadBinding(view);
    }
}

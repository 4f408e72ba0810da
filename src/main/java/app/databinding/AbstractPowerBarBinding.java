/*
 * Base binding for the fragment_touchpad_vizio layout, holding an image view, three circle
 * buttons, an icon and a label as final fields. The static inflate overloads inflate the layout,
 * add it to a parent only when asked, and pass the view to bind(), which returns a new
 * CircleButtonPanelBinding2 behind this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractPowerBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivTouchPad;

    @NonNull
    public final CircleButton tileOne;

    @NonNull
    public final CircleButton tileTwo;

    @NonNull
    public final CircleButton tileThree;

    @NonNull
    public final ImageView touchPadIcon;

    @NonNull
    public final TextView touchPadLabel;

    /**
     * Passed to the super constructor as the count of observed local fields, so onFieldChange()
     * never receives a local field id.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Not final and null until assigned after construction, so any reader must allow for null.
     */
    @Nullable
    public Boolean showAds;

    /**
     * Constructs the AbstractPowerBarBinding class.
     *
     * @param component     The data binding component.
     * @param root          The root view for data binding.
     * @param appCompatImageView The icon view.
     * @param circleButton1   The first circle button.
     * @param circleButton2   The second circle button.
     * @param circleButton3   The third circle button.
     * @param touchPadIcon   The image view.
     * @param touchPadLabel    The text view.
     */
    public AbstractPowerBarBinding(DataBindingComponent component,
                               View root,
                               AppCompatImageView appCompatImageView,
                               CircleButton circleButton1,
                               CircleButton circleButton2,
                               CircleButton circleButton3,
                               ImageView touchPadIcon,
                               TextView touchPadLabel) {
        super(component, root, DEFAULT_FLAG);
        this.ivTouchPad = appCompatImageView;
        this.tileOne = circleButton1;
        this.tileTwo = circleButton2;
        this.tileThree = circleButton3;
        this.touchPadIcon = touchPadIcon;
        this.touchPadLabel = touchPadLabel;
    }

    public static AbstractPowerBarBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the addView() branch below never runs.
        return inflate(inflater, null, false);
    }

    public static AbstractPowerBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only lets the inflater build layout params
        // and the explicit addView() below does the attaching; with attachToParent true a null
        // parent makes addView() throw a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_touchpad_vizio, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractPowerBarBinding bind(View view) {
        // Each call wraps the view in a new binding object.
        return new CircleButtonPanelBinding2(view);
    }
}

/*
 * Abstract data-binding base for the R.layout.fragment_nav_control_fire layout. It holds three
 * CircleButtons and a ControlSamSung view, fixed at construction, plus a mutable isEnabled flag.
 * inflate() inflates the layout, optionally attaches it, and passes the root to bind(), which
 * returns a ControlSamsungBinding2 built over that view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Panel base with three buttons and the remote control view. isEnabled can change, while the
 * views are fixed at construction.
 */
public abstract class AbstractSamSungPanelBinding extends ViewDataBinding {
    public final CircleButton circleButton0;
    public final CircleButton circleButton1;
    public final CircleButton circleButton2;
    public final ControlSamSung controlFire;
    public Boolean isEnabled;
    public static final int sBindingIndex = 0;

    public AbstractSamSungPanelBinding(DataBindingComponent dataBindingComponent, View view, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, ControlSamSung controlSamSung) {
        // A count of 0 means this binding registers no observable fields, so isEnabled changes
        // reach the views only through the subclass's own dirty bits.
        super(dataBindingComponent, view, 0);
        this.circleButton0 = circleButton;
        this.circleButton1 = circleButton2;
        this.circleButton2 = circleButton3;
        this.controlFire = controlSamSung;
    }

    public static AbstractSamSungPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractSamSungPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() receives the layout root. attachToParent true requires a
        // non-null parent for addView.
        View view = inflater.inflate(R.layout.fragment_nav_control_fire, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractSamSungPanelBinding bind(View view) {
        return new ControlSamsungBinding2(view);
    }
}

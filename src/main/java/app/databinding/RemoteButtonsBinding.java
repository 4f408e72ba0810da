/*
 * Declares fifteen CircleButtons from the fragment_number_vizio layout plus a Boolean enabled that
 * the binding reads, and builds the binding. bind() returns RemoteButtonsFullBinding. That class
 * maps the views and applies enabled to three of the buttons on each pass that finds bits pending.
 * inflate() inflates the layout unattached, attaches it when asked and passes the root to bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RemoteButtonsBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final CircleButton circleButton1;
    public final CircleButton circleButton10;
    public final CircleButton circleButton11;
    public final CircleButton circleButton12;
    public final CircleButton circleButton13;
    public final CircleButton circleButton14;
    public final CircleButton circleButton15;
    public final CircleButton circleButton2;
    public final CircleButton circleButton3;
    public final CircleButton circleButton4;
    public final CircleButton circleButton5;
    public final CircleButton circleButton6;
    public final CircleButton circleButton7;
    public final CircleButton circleButton8;
    public final CircleButton circleButton9;
    /**
     * Public field with no setter or dirty bit here. RemoteButtonsFullBinding reads it only on
     * passes where 0x1 or 0x2 is pending, and null reads as false.
     */
    public Boolean enabled;

    public RemoteButtonsBinding(DataBindingComponent dataBindingComponent, View view, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4, CircleButton circleButton5, CircleButton circleButton6, CircleButton circleButton7, CircleButton circleButton8, CircleButton circleButton9, CircleButton circleButton10, CircleButton circleButton11, CircleButton circleButton12, CircleButton circleButton13, CircleButton circleButton14, CircleButton circleButton15) {
        // Reserves 0 local observable fields.
        super(dataBindingComponent, view, 0);
        // Arguments map by position to circleButton1 through circleButton15. The field
        // declarations are listed as 1, 10 to 15, then 2 to 9, which is not the argument order.
        this.circleButton1 = circleButton;
        this.circleButton2 = circleButton2;
        this.circleButton3 = circleButton3;
        this.circleButton4 = circleButton4;
        this.circleButton5 = circleButton5;
        this.circleButton6 = circleButton6;
        this.circleButton7 = circleButton7;
        this.circleButton8 = circleButton8;
        this.circleButton9 = circleButton9;
        this.circleButton10 = circleButton10;
        this.circleButton11 = circleButton11;
        this.circleButton12 = circleButton12;
        this.circleButton13 = circleButton13;
        this.circleButton14 = circleButton14;
        this.circleButton15 = circleButton15;
    }

    public static RemoteButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemoteButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point and is handled below, so parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.fragment_number_vizio, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RemoteButtonsBinding bind(View view) {
        // Returns RemoteButtonsFullBinding typed as this base.
        return new RemoteButtonsFullBinding(view);
    }
}

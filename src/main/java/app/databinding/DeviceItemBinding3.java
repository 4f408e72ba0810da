/*
 * Abstract binding for one device row in the item_device_tt layout, exposing the icon, container
 * and name views plus the device and view holder it carries. The static inflate and bind methods
 * always return the concrete DeviceItemBinding4.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.DeviceItemViewHolder;

import com.zalvevel.remotecontrol.tv.model.device.Device;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class DeviceItemBinding3 extends ViewDataBinding {

    public static final int sViewIndex = 0;

    public final RelativeLayout container;

    public Device device;

    public DeviceItemViewHolder itemModel;

    public final ImageView iconView;

    public final TextView nameText;

    public DeviceItemBinding3(DataBindingComponent bindingComponent, View view, ImageView iconView, RelativeLayout container, TextView nameText) {
        // Zero observable field slots: this row registers no observable fields.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.container = container;
        this.nameText = nameText;
    }

    public static DeviceItemBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent only on request; passing a null parent with
        // attachToParent true throws a NullPointerException at addView.
        View view = inflater.inflate(R.layout.item_device_tt, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceItemBinding3 bind(View view) {
        return new DeviceItemBinding4(view);
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.DeviceItemViewHolder;

import com.zalvevel.remotecontrol.tv.model.device.Device;

/**
 * Abstract holder for one device row; device and itemModel can be reassigned, the three views
 * cannot.
 */
public abstract class DeviceItemBinding3 extends P0.r_2 {

    public static final int sViewIndex = 0;

    public final RelativeLayout container;

    public Device device;

    public DeviceItemViewHolder itemModel;

    public final ImageView iconView;

    public final TextView nameText;

    public DeviceItemBinding3(P0.f_2 bindingComponent, View view, ImageView iconView, RelativeLayout container, TextView nameText) {
        super(view, 0, bindingComponent);
        this.iconView = iconView;
        this.container = container;
        this.nameText = nameText;
    }
}

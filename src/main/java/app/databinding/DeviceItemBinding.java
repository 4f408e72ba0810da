package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceItemBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    static {
        NONE = 0;
    }

    /**
     * Parameters go icon, title, subtitle, which is not the field order. Subclasses must pass the
     * views in this order.
     */
    public DeviceItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView iconImage, TextView titleText, TextView subtitleText) {
        // No observable local fields are reserved.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}

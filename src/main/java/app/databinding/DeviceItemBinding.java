/*
 * Abstract binding for an icon and two text views; its factories inflate dialog_support and turn
 * the view into an ItemSettingBinding using that class's id table.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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

    public DeviceItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView iconImage, TextView titleText, TextView subtitleText) {
        // No observable local fields are registered.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to the parent only when attachToParent is true; that case
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_support, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceItemBinding bind(View view) {
        // Six slots and no includes; ItemSettingBinding's table places id-mapped views in slots 2
        // to 5, and slot 1 is not in that table.
        Object[] bindings = mapBindings(null, view, 6, null, ItemSettingBinding.sViewsWithIds);
        // Slot 1 becomes the icon, slot 5 the title and slot 4 the subtitle; slots 2 and 3 are
        // located but not kept.
        ItemSettingBinding binding = new ItemSettingBinding(null, view, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        binding.setRootTag(view);
        // invalidateAll sets the first dirty bit, so the icon drawable is applied on the next
        // pass.
        binding.invalidateAll();
        return binding;
    }
}

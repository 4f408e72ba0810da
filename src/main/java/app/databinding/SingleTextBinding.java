/*
 * Abstract binding holding one title TextView for an instruction bottom sheet. inflate() creates
 * the view tree unattached. bind() maps it with ToolbarTextBinding's id table, builds that
 * subclass and calls invalidateAll(), which sets the first dirty flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int SLOT_INDEX = 0;
    public final TextView titleText;

    public SingleTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.titleText = textView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_instruction_ss, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SingleTextBinding bind(View view) {
        Object[] bindings = mapBindings(null, view, 5, null, ToolbarTextBinding.VIEW_INDEX_MAP);
        // The id stored with slot 4 in that table ends up in bindings[4] and becomes titleText.
        ToolbarTextBinding binding = new ToolbarTextBinding(null, view, (TextView) bindings[4]);
        binding.setRootTag(view);
        // Runs after setRootTag() so the first rebind has a pending flag to act on.
        binding.invalidateAll();
        return binding;
    }
}

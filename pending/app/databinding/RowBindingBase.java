package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the IR check page binding (fragment_check_ir, impl RowItemBinding): the picture the
 * binding sets (tag binding_1), the back arrow and the action button.
 */
public abstract class RowBindingBase extends ViewDataBinding {

    public final ImageView iconView;

    public final ImageView ivBack;

    public final TextView actionButton;

    protected RowBindingBase(DataBindingComponent bindingComponent, View root, ImageView iconView,
                             ImageView ivBack, TextView actionButton) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.ivBack = ivBack;
        this.actionButton = actionButton;
    }

    public static RowBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return RowItemBinding.inflate(inflater, parent, attachToParent);
    }
}

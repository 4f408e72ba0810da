package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_check_ir (the IR check screen): the back button (slot 1), the picture (slot 2)
 * and the action button (slot 6). RowItemBinding binds them.
 */
public abstract class RowBindingBase extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView iconView;
    public final TextView actionButton;

    protected RowBindingBase(DataBindingComponent bindingComponent, View root, ImageView ivBack, ImageView iconView,
                             TextView actionButton) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.iconView = iconView;
        this.actionButton = actionButton;
    }
}

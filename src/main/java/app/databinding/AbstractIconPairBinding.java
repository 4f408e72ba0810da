package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for a layout with a left icon, a right icon and a label. It passes DEFAULT_FLAG (0) to the
 * super constructor.
 */
public abstract class AbstractIconPairBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView labelView;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Constructs the AbstractIconPairBinding class.
     *
     * @param component           The data binding component.
     * @param root                The root view for data binding.
     * @param leftIcon           The left icon view.
     * @param rightIcon           The image view for the right icon.
     * @param labelView           The label view.
     */
    public AbstractIconPairBinding(DataBindingComponent component,
                                           View root,
                                           ImageView leftIcon,
                                           ImageView rightIcon,
                                   TextView labelView) {
        super(component, root, DEFAULT_FLAG);
        // The fields are assigned in a different order from the parameters. Each is final and set
        // once here, so the order has no effect.
        this.labelView = labelView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}

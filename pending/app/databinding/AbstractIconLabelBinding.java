package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base for an icon and label layout. It passes DEFAULT_FLAG (0) to the super constructor, so
 * subclasses have no local field ids to handle in r().
 */
public abstract class AbstractIconLabelBinding extends P0.r_2 {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Constructs the AbstractIconLabelBinding class.
     *
     * @param component   The data binding component.
     * @param root        The root view for data binding.
     * @param imageView   The icon image view.
     * @param labelView   The label view.
     */
    public AbstractIconLabelBinding(P0.f_2 component,
                                           View root,
                                           ImageView imageView,
                                           TextView labelView) {
        super(root, DEFAULT_FLAG, component);
        this.iconView = imageView;
        this.labelView = labelView;
    }
}

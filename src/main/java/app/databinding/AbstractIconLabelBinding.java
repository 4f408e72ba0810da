package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for an icon and label layout. It passes DEFAULT_FLAG (0) to the super constructor, so
 * subclasses have no local field ids to handle in onFieldChange().
 */
public abstract class AbstractIconLabelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView micButton;

    @NonNull
    public final TextView textView;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Constructs the AbstractIconLabelBinding class.
     *
     * @param component   The data binding component.
     * @param root        The root view for data binding.
     * @param imageView   The icon image view.
     * @param textView   The label view.
     */
    public AbstractIconLabelBinding(DataBindingComponent component,
                                           View root,
                                           ImageView imageView,
                                           TextView textView) {
        super(component, root, DEFAULT_FLAG);
        this.micButton = imageView;
        this.textView = textView;
    }

    public static AbstractIconLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractIconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_fragment_voice_roku, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractIconLabelBinding bind(View view) {
        return new IconLabelBinding2(view);
    }
}

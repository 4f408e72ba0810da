package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BindingComponent;
import app.binding.LayoutBinding;

/**
 * Base class for an icon and a label. It observes no fields. The constructor takes the image view
 * before the text view, the reverse of the field order.
 */
public abstract class ImageTextBinding3 extends LayoutBinding {
    public final TextView label;
    public final ImageView icon;

    public ImageTextBinding3(BindingComponent component, View view, ImageView imageView, TextView textView) {
        super(view, 0, component);
        this.label = textView;
        this.icon = imageView;
    }
}

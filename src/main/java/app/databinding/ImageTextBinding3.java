/*
 * Abstract binding base that holds an icon and a text view for an image-and-text item. It observes
 * no fields, and subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final TextView tvAction;
    public final ImageView icon;

    /**
     * The icon comes before the text in the parameter list, the reverse of the field order.
     */
    public ImageTextBinding3(DataBindingComponent component, View view, ImageView imageView, TextView textView) {
        super(component, view, 0);
        this.tvAction = textView;
        this.icon = imageView;
    }
}

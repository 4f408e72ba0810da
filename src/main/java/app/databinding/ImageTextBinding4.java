/*
 * Abstract base holding an icon and a label view; subclasses such as ClickableImageBinding supply
 * the mapped views and do the binding, and it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    public final ImageView iconView;
    public final AppCompatTextView labelView;

    public ImageTextBinding4(DataBindingComponent dataBindingComponent, View view, ImageView imageView, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, 0);
        this.iconView = imageView;
        this.labelView = appCompatTextView;
    }
}

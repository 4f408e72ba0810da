package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base for an icon and label pair. Both views are set once in the constructor and never
 * reassigned.
 */
public abstract class ImageTextBinding4 extends P0.r_2 {
    public final ImageView iconView;
    public final AppCompatTextView labelView;

    public ImageTextBinding4(P0.f_2 dataBindingComponent, View view, ImageView imageView, AppCompatTextView appCompatTextView) {
        super(view, 0, dataBindingComponent);
        this.iconView = imageView;
        this.labelView = appCompatTextView;
    }
}

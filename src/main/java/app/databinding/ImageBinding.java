/*
 * Abstract binding for a layout with an image and an overlay view; it tracks no observable fields,
 * and toolbarButton is the root view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final View overlayView;
    /** The whole banner as one button, as SettingActivity reads its toolbar include. */
    public final View toolbarButton;

    public ImageBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, View overlayView) {
        // Passes 0 as the number of observable fields.
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.toolbarButton = view;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base for an image with an overlay view. It passes 0 as the second super argument.
 */
public abstract class ImageBinding extends P0.r_2 {
    public final ImageView imageView;
    public final View overlayView;

    public ImageBinding(P0.f_2 dataBindingComponent, View view, ImageView imageView, View overlayView) {
        super(view, 0, dataBindingComponent);
        this.imageView = imageView;
        this.overlayView = overlayView;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BindingComponent;
import app.binding.LayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class for the title, icon, loader animation and caption views. It observes no fields.
 */
public abstract class LoaderBinding extends LayoutBinding {
    public static final int DEFAULT_INDEX;
    public final TextView title;
    public final ImageView icon;
    public final LottieAnimationView loader;
    public final TextView caption;

    public LoaderBinding(BindingComponent component, View root, TextView title, ImageView icon, LottieAnimationView loader, TextView caption) {
        super(root, 0, component);
        this.title = title;
        this.icon = icon;
        this.loader = loader;
        this.caption = caption;
    }

    static {
        // Assigned in a static block, so this is not a compile-time constant.
        DEFAULT_INDEX = 0;
    }
}

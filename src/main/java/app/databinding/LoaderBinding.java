package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class for the title, icon, loader animation and caption views. It observes no fields.
 */
public abstract class LoaderBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final TextView title;
    public final ImageView icon;
    public final LottieAnimationView loader;
    public final TextView caption;

    public LoaderBinding(DataBindingComponent component, View root, TextView title, ImageView icon, LottieAnimationView loader, TextView caption) {
        super(component, root, 0);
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

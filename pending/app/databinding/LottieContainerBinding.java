package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingComponent;
import app.binding.LayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class for the background, animation, message and container views. It passes 0 as the
 * observed-field count.
 */
public abstract class LottieContainerBinding extends LayoutBinding {
    public static final int DEFAULT_INDEX;
    public final View background;
    public final LottieAnimationView animation;
    public final TextView message;
    public final ConstraintLayout container;

    public LottieContainerBinding(BindingComponent component, View view, View view2, LottieAnimationView lottieAnimationView, TextView textView, ConstraintLayout constraintLayout) {
        super(view, 0, component);
        this.background = view2;
        this.animation = lottieAnimationView;
        this.message = textView;
        this.container = constraintLayout;
    }

    static {
        // Assigned in a static block, so this is not a compile-time constant.
        DEFAULT_INDEX = 0;
    }
}

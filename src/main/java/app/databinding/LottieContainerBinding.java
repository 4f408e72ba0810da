package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class for the background, animation, message and container views. It passes 0 as the
 * observed-field count.
 */
public abstract class LottieContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final View background;
    public final LottieAnimationView animation;
    public final TextView message;
    public final ConstraintLayout container;

    public LottieContainerBinding(DataBindingComponent component, View view, View view2, LottieAnimationView lottieAnimationView, TextView textView, ConstraintLayout constraintLayout) {
        super(component, view, 0);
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

/*
 * Static helpers inflate the splash layout and bind it with LottieContainerImplBinding. bind maps
 * five indices using that class's id map and passes the mapped views to its constructor. It then
 * tags the root and schedules a first pass through invalidateAll.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.R;

/**
 * Base class for the background, animation, loading and container views. It passes 0 as the
 * observed-field count.
 */
public abstract class LottieContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final View background;
    public final LottieAnimationView animation;
    public final TextView loading;
    public final ConstraintLayout container;

    public LottieContainerBinding(DataBindingComponent component, View view, View view2, LottieAnimationView lottieAnimationView, TextView textView, ConstraintLayout constraintLayout) {
        super(component, view, 0);
        this.background = view2;
        this.animation = lottieAnimationView;
        this.loading = textView;
        this.container = constraintLayout;
    }

    public static LottieContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so a true flag requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LottieContainerBinding bind(View view) {
        Object[] bindings = mapBindings(null, view, 5, null, LottieContainerImplBinding.viewIdMap);
        // Index 2 becomes the background, 3 the animation, 1 the loading text and 0 the container.
        LottieContainerImplBinding binding = new LottieContainerImplBinding(null, view, (View) bindings[2],
                (LottieAnimationView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        binding.setRootTag(view);
        // Must follow setRootTag so the scheduled pass belongs to a fully wired binding.
        binding.invalidateAll();
        return binding;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}

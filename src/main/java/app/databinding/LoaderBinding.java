/*
 * Static helpers inflate the connect dialog layout and build a LottieItemBinding over it. bind
 * maps five views and passes them to the subclass constructor in its own parameter order. It then
 * tags the root and calls invalidateAll so the first pass is scheduled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class for the cancel, center icon, loading animation and title views. It observes no fields.
 */
public abstract class LoaderBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final TextView btnCancel;
    public final ImageView imgCenter;
    public final LottieAnimationView lottieAnim;
    public final TextView tvTitle;

    public LoaderBinding(DataBindingComponent component, View root, TextView btnCancel, ImageView imgCenter, LottieAnimationView lottieAnim, TextView tvTitle) {
        super(component, root, 0);
        this.btnCancel = btnCancel;
        this.imgCenter = imgCenter;
        this.lottieAnim = lottieAnim;
        this.tvTitle = tvTitle;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    public static LoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_connect, parent, false);
        // The view is inflated detached and added by hand, so a true flag requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoaderBinding bind(View view) {
        // Uses the subclass's viewIds map to find views by their ids.
        Object[] bindings = mapBindings(null, view, 5, null, LottieItemBinding.viewIds);
        // Indices 4, 2, 1 and 3 become the cancel button, the center image, the animation and the
        // title, so the layout index order differs from the field order.
        LottieItemBinding binding = new LottieItemBinding(null, view, (TextView) bindings[4],
                (ImageView) bindings[2], (LottieAnimationView) bindings[1], (TextView) bindings[3]);
        // Links the root view to this binding so the binding can be looked up from the view later.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}

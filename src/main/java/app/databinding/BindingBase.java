/*
 * Declares the binding type for the activity_cast_media layout and its inflate and bind entry
 * points, where bind() returns a FragmentContainerBinding5.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Bare pass-through to ViewDataBinding with no views or variables of its own.
 */
public abstract class BindingBase extends ViewDataBinding {

    /**
     * Takes root, count and component, then passes them on as component, root and count, the order
     * the super constructor expects.
     */
    public BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null or addView() throws.
        View view = inflater.inflate(R.layout.activity_cast_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BindingBase bind(View view) {
        return new FragmentContainerBinding5(view);
    }
}

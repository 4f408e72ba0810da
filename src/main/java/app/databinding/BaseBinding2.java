/*
 * Abstract binding for the activity_cast_image_search layout, with no view fields of its own;
 * inflate() and bind() always return a FragmentHostBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    /**
     * Passes i straight through as the observable local field count; FragmentHostBinding supplies
     * 0.
     */
    public BaseBinding2(View view, int i, Object bindingComponent) {
        super(bindingComponent, view, i);
    }

    public static BaseBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null when attachToParent is true.
     */
    public static BaseBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_cast_image_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    public static BaseBinding2 bind(View view) {
        return new FragmentHostBinding(view);
    }
}

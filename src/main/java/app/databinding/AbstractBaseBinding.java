/*
 * Abstract data-binding base for the R.layout.dialog_loading layout. The inflate overloads inflate
 * that layout unattached, add it to the parent only on request, and then hand the view to bind(),
 * which wraps it in a LoadingIndicatorBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;

    /**
     * Arguments arrive as (view, count, component) and are reordered into ViewDataBinding's
     * (component, view, count) order.
     */
    public AbstractBaseBinding(View view, int i8, Object obj) {
        super(obj, view, i8);
    }

    public static AbstractBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added afterwards, so bind() gets
        // the layout's own root and not the parent. Passing true requires a non-null parent,
        // because addView is called on it.
        View view = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractBaseBinding bind(View view) {
        return new LoadingIndicatorBinding(view);
    }
}

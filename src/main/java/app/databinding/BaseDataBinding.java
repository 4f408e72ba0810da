package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the root view, observed-field count and component to ViewDataBinding unchanged.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }
}

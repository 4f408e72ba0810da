package app.databinding;

import android.view.View;

import app.binding.LayoutBinding;

/**
 * Passes the root view, observed-field count and component to LayoutBinding unchanged.
 */
public abstract class BaseDataBinding extends LayoutBinding {
    public BaseDataBinding(View root, int localFieldCount, Object component) {
        super(root, localFieldCount, component);
    }
}

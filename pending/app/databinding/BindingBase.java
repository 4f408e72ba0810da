package app.databinding;

import android.view.View;

/**
 * Bare pass-through to P0.r_2 with no views or variables of its own.
 */
public abstract class BindingBase extends P0.r_2 {

    public BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Bare pass-through to ViewDataBinding with no views or variables of its own.
 */
public abstract class BindingBase extends ViewDataBinding {

    public BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Adds no state. It passes the view, the int and the binding component straight to its superclass.
 */
public abstract class BaseBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    public BaseBinding2(View view, int i, Object bindingComponent) {
        super(bindingComponent, view, i);
    }

}

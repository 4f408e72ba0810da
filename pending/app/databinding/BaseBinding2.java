package app.databinding;

import android.view.View;

/**
 * Adds no state. It passes the view, the int and the binding component straight to its superclass.
 */
public abstract class BaseBinding2 extends P0.r_2 {

    public static final int layoutId = 0;

    public BaseBinding2(View view, int i, Object bindingComponent) {
        super(view, i, bindingComponent);
    }

}

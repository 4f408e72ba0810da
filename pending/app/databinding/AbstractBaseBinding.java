package app.databinding;

import android.view.View;

/**
 * Adds nothing and passes all three arguments to the superclass unchanged.
 */
public abstract class AbstractBaseBinding extends P0.r_2 {
    public static final int sBindingIndex = 0;

    public AbstractBaseBinding(View view, int i8, Object obj) {
        super(view, i8, obj);
    }
}

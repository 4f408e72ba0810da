package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing and passes all three arguments to the superclass unchanged.
 */
public abstract class AbstractBaseBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;

    public AbstractBaseBinding(View view, int i8, Object obj) {
        super(obj, view, i8);
    }
}

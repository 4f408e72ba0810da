package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no views of its own. The caller supplies the local field count.
 */
public abstract class SimpleViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleViewBinding(View _root, int _localFieldCount, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

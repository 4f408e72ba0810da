/*
 * Abstract binding for the activity_tutorial layout with no views of its own. bind maps the view
 * tree with ImageHolderBinding's id map, builds an ImageHolderBinding, tags the root and
 * invalidates it so its single pending bit is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleViewBinding(View _root, int _localFieldCount, Object _bindingComponent
    ) {
        // localFieldCount is passed straight through; bind builds the subclass with 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SimpleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SimpleViewBinding bind(View view) {
        // Two slots: the root at 0 and the id-mapped view at 1.
        mapBindings(null, view, 2, null, ImageHolderBinding.sViewsWithIds);
        ImageHolderBinding binding = new ImageHolderBinding(view, 0, null);
        binding.setRootTag(view);
        // Without this the subclass's flags stay 0 and hasPendingBindings reports nothing.
        binding.invalidateAll();
        return binding;
    }
}

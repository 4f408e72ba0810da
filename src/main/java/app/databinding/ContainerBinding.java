package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding a single fragment container view. No observable local fields are
 * reserved.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    static {
        NONE = 0;
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root,
            FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}

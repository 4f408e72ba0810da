package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding only the fragment container; its subclass observes no fields and has no bound
 * expressions.
 */
public abstract class AbstractFragmentBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;
    public final FragmentContainerView fragmentContainer;

    public AbstractFragmentBinding(DataBindingComponent dataBindingComponent, View view, FragmentContainerView fragmentContainerView) {
        super(dataBindingComponent, view, 0);
        this.fragmentContainer = fragmentContainerView;
    }
}

package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Base holding only the fragment container; its subclass observes no fields and has no bound
 * expressions.
 */
public abstract class AbstractFragmentBinding extends P0.r_2 {
    public static final int sBindingIndex = 0;
    public final FragmentContainerView fragmentContainer;

    public AbstractFragmentBinding(P0.f_2 dataBindingComponent, View view, FragmentContainerView fragmentContainerView) {
        super(view, 0, dataBindingComponent);
        this.fragmentContainer = fragmentContainerView;
    }
}

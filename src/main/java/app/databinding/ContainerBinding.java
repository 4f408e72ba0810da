/*
 * Abstract binding that holds only a FragmentContainerView; its factories inflate fragment_remote
 * and wrap the view in a new ItemHeaderBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    static {
        NONE = 0;
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root,
            FragmentContainerView fragmentContainer) {
        // Zero local field ids, so this layout registers no observables.
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true; a null parent with
        // attachToParent true fails with a NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_remote, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContainerBinding bind(View view) {
        return new ItemHeaderBinding(view);
    }
}

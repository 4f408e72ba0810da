/*
 * Abstract data-binding base for the R.layout.activity_cast_audio layout, which exposes a single
 * FragmentContainerView. The inflate overloads inflate the layout, attach it if asked, and pass
 * the root to bind(). bind() builds the concrete FragmentBinding, which locates the container
 * through its id table.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractFragmentBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;
    public final FragmentContainerView fragmentContainer;

    public AbstractFragmentBinding(DataBindingComponent dataBindingComponent, View view, FragmentContainerView fragmentContainerView) {
        // A count of 0 observed fields means no updateRegistration slots exist for this binding.
        super(dataBindingComponent, view, 0);
        this.fragmentContainer = fragmentContainerView;
    }

    public static AbstractFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root, which bind() maps from.
        // With attachToParent true the parent must be non-null, since the view is then added to it
        // by hand.
        View view = inflater.inflate(R.layout.activity_cast_audio, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractFragmentBinding bind(View view) {
        return new FragmentBinding(view);
    }
}

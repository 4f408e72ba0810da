/*
 * Binds the activity_save_device layout and exposes only its FragmentContainerView. bind maps a
 * two-slot array and builds FragmentContainerBindingImpl, which has no expressions to evaluate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public final FragmentContainerView fragmentContainer;

  static {
    DEFAULT = 0;
  }

  public FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    // No local fields are observed.
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_save_device, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentContainerBinding bind(View view) {
    // Slot 0 is the root and slot 1 the container, found through the implementation's id table.
    Object[] bindings = mapBindings(null, view, 2, null, FragmentContainerBindingImpl.sViewsWithIds);
    FragmentContainerBindingImpl binding = new FragmentContainerBindingImpl(null, view, (FragmentContainerView) bindings[1]);
    binding.setRootTag(view);
    // Marks the binding dirty; the resulting first pass only clears the flag.
    binding.invalidateAll();
    return binding;
  }
}

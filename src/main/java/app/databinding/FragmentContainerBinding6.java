/*
 * Wraps the activity_ir_device layout, whose one referenced view is a FragmentContainerView.
 * inflate() and bind() build a FragmentHostBinding2 from a two-slot mapping, then tag the root and
 * invalidate it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding6 extends ViewDataBinding{

  public FragmentContainerBinding6(DataBindingComponent bindingComponent, View root,
      FragmentContainerView container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }


  public  final FragmentContainerView container;
  public static final int BINDING_INDEX = 0;

  public static FragmentContainerBinding6 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true; a true flag with a null parent
    // throws at addView().
    View view = inflater.inflate(R.layout.activity_ir_device, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentContainerBinding6 bind(View view) {
    Object[] bindings = mapBindings(null, view, 2, null, FragmentHostBinding2.sViewsWithIds);
    // Slot 1 comes from the one id in FragmentHostBinding2.sViewsWithIds.
    FragmentHostBinding2 binding = new FragmentHostBinding2(null, view, (FragmentContainerView) bindings[1]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}

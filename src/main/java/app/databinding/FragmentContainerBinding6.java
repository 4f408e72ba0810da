package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one FragmentContainerView. FragmentHostBinding2 is its concrete subclass.
 */
public abstract class FragmentContainerBinding6 extends ViewDataBinding{

  public FragmentContainerBinding6(DataBindingComponent bindingComponent, View root,
      FragmentContainerView container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }


  public  final FragmentContainerView container;
  public static final int BINDING_INDEX = 0;
}

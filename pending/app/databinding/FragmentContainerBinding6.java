package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import P0.f_2;
import P0.r_2;

/**
 * Holds one FragmentContainerView. FragmentHostBinding2 is its concrete subclass.
 */
public abstract class FragmentContainerBinding6 extends r_2{

  public FragmentContainerBinding6(f_2 bindingComponent, View root,
      FragmentContainerView container) {
    super(root, 0, bindingComponent);
    this.container = container;
  }


  public  final FragmentContainerView container;
  public static final int BINDING_INDEX = 0;
}

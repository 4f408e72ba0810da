package app.databinding;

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

  /**
   * Wraps a single FragmentContainerView. The 0 passed to super means the Impl's r has no field
   * ids to handle.
   */
  public FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }
}

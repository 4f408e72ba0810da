package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends P0.r_2 {
  public static final int DEFAULT;

  public final FragmentContainerView fragmentContainer;

  static {
    DEFAULT = 0;
  }

  /**
   * Wraps a single FragmentContainerView. The 0 passed to super means the Impl's r has no field
   * ids to handle.
   */
  public FragmentContainerBinding(P0.f_2 bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(root, 0, bindingComponent);
    this.fragmentContainer = fragmentContainer;
  }
}

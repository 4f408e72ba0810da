package app.databinding;

import android.view.View;

public abstract class BaseBinding extends P0.r_2 {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  /**
   * Passes its arguments through unchanged, so the caller chooses the count and the component.
   */
  public BaseBinding(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }
}

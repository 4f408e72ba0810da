package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  /**
   * Passes its arguments through unchanged, so the caller chooses the count and the component.
   */
  public BaseBinding(View root, int localFieldCount, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}

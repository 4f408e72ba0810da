package app.databinding;

import android.view.View;

import P0.f_2;
import P0.r_2;

/**
 * Base binding that exposes one child view besides the root.
 */
public abstract class SingleViewBindingBase extends r_2 {
  public final View contentView;

  public SingleViewBindingBase(f_2 bindingComponent, View root, View contentView) {
    super(root, 0, bindingComponent);
    this.contentView = contentView;
  }
}

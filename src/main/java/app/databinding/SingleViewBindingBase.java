/*
 * Abstract binding holding one content view, set once in the constructor, with no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {
  public final View contentView;

  public SingleViewBindingBase(DataBindingComponent bindingComponent, View root, View contentView) {
    // The 0 means no local fields are observed.
    super(bindingComponent, root, 0);
    this.contentView = contentView;
  }
}

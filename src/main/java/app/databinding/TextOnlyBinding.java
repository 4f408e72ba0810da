package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextOnlyBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public final TextView label;

  static {
    DEFAULT = 0;
  }

  public TextOnlyBinding(DataBindingComponent bindingComponent, View root, TextView label) {
    // 0 means no observed fields, and the Impl's r always returns false.
    super(bindingComponent, root, 0);
    this.label = label;
  }
}

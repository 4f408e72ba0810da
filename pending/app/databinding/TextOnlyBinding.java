package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextOnlyBinding extends P0.r_2 {
  public static final int DEFAULT;

  public final TextView label;

  static {
    DEFAULT = 0;
  }

  public TextOnlyBinding(P0.f_2 bindingComponent, View root, TextView label) {
    // 0 means no observed fields, and the Impl's r always returns false.
    super(root, 0, bindingComponent);
    this.label = label;
  }
}

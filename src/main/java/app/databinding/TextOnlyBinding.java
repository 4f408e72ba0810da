/*
 * Holds a single label TextView for the item_channel_tag layout; bind builds TextOnlyBindingImpl
 * from the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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
    // No local fields are observed.
    super(bindingComponent, root, 0);
    this.label = label;
  }

  public static TextOnlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachToParent true with a null parent
    // fails at addView.
    View view = inflater.inflate(R.layout.item_channel_tag, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TextOnlyBinding bind(View view) {
    return new TextOnlyBindingImpl(view);
  }
}

/*
 * Holds four TextViews, an icon and a Boolean cancelable slot for the dialog_basic layout. bind
 * maps a six-slot array and builds TextFieldsBinding with the views in a fixed slot order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextRowBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public Boolean cancelable;

  public final TextView firstText;

  public final TextView secondText;

  public final ImageView icon;

  public final TextView thirdText;

  public final TextView fourthText;

  static {
    DEFAULT = 0;
  }

  public TextRowBinding(DataBindingComponent bindingComponent, View root, TextView firstText,
      TextView secondText, ImageView icon, TextView thirdText, TextView fourthText) {
    // No local fields are observed.
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public static TextRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachToParent true with a null parent
    // fails at addView.
    View view = inflater.inflate(R.layout.dialog_basic, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TextRowBinding bind(View view) {
    Object[] bindings = mapBindings(null, view, 6, null, TextFieldsBinding.sViewsWithIds);
    // The slots map as firstText 4, secondText 5, icon 1, thirdText 3 and fourthText 2, so the
    // argument order is not slot order.
    TextFieldsBinding binding = new TextFieldsBinding(null, view, (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}

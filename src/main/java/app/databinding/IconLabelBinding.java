/*
 * Holds an image and a label from a layout and builds them from an inflated view. inflate inflates
 * the layout detached, and bind fills a six-slot array from ImageTextBinding's id table. bind then
 * wraps slots 2 and 5 in an ImageTextBinding.
 */
package app.databinding;

import com.zalvevel.remotecontrol.tv.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView9;

  public IconLabelBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageView1, TextView textView9) {
    // Passes 0 as the count of observed local fields.
    super(_bindingComponent, _root, 0);
    this.imageView1 = imageView1;
    this.textView9 = textView9;
  }

  public static IconLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so attachToParent true needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.dialog_wifi_not_connect, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static IconLabelBinding bind(View view) {
    Object[] bindings = mapBindings(null, view, 6, null, ImageTextBinding.sViewsWithIds);
    ImageTextBinding binding = new ImageTextBinding(null, view, (ImageView) bindings[2], (TextView) bindings[5]);
    binding.setRootTag(view);
    // Marks the new binding fully dirty, so its first pass runs on the next rebind.
    binding.invalidateAll();
    return binding;
  }
}

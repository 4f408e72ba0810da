package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon and a label with no observed field slots. NONE is 0.
 */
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
    super(_bindingComponent, _root, 0);
    this.imageView1 = imageView1;
    this.textView9 = textView9;
  }
}

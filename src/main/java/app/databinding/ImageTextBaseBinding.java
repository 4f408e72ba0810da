package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Unlike its siblings it has no DEFAULT constant. It passes 0 and only stores image and text.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView text;

  public ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, ImageView image, TextView text) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.text = text;
  }
}

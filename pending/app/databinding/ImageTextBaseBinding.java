package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Unlike its siblings it has no DEFAULT constant. It passes 0 and only stores image and text.
 */
public abstract class ImageTextBaseBinding extends P0.r_2 {
  public final ImageView image;

  public final TextView text;

  public ImageTextBaseBinding(P0.f_2 bindingComponent, View root, ImageView image, TextView text) {
    super(root, 0, bindingComponent);
    this.image = image;
    this.text = text;
  }
}

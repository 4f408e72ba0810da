/*
 * Abstract holder for an ImageView and a TextView with no observed fields. It has no inflate or
 * bind helpers, so a subclass has to supply both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView tvAction;

  public ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton, TextView tvAction) {
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.tvAction = tvAction;
  }
}

/*
 * Abstract binding that holds one icon, one thumbnail and one title view, each set once in the
 * constructor, with no observable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final ImageView iconView;
  public final TextView titleView;
  public final ImageView thumbnailView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageTextBindingBase(DataBindingComponent bindingComponent, View root, ImageView iconView,
      ImageView thumbnailView, TextView titleView) {
    // The 0 means no observable local fields are tracked for this layout.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
  }
}

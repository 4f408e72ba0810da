package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import P0.f_2;
import P0.r_2;

/**
 * Base for a row with an icon, a title and a thumbnail.
 */
public abstract class ImageTextBindingBase extends r_2 {
  public static final int DEFAULT_VALUE;
  public final ImageView iconView;
  public final TextView titleView;
  public final ImageView thumbnailView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * thumbnailView comes before titleView here, unlike the field order, so callers must follow the
   * parameter order.
   */
  public ImageTextBindingBase(f_2 bindingComponent, View root, ImageView iconView,
      ImageView thumbnailView, TextView titleView) {
    super(root, 0, bindingComponent);
    this.iconView = iconView;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextPairBinding extends P0.r_2 {
  public static final int DEFAULT;

  public final ImageView leftImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView rightImage;

  public final View divider;

  static {
    DEFAULT = 0;
  }

  /**
   * Five views in fixed order. ImageTextRowBindingImpl forwards them unchanged, so both parameter
   * lists must change together.
   */
  public ImageTextPairBinding(P0.f_2 bindingComponent, View root, ImageView leftImage,
      TextView titleText, TextView subtitleText, ImageView rightImage, View divider) {
    super(root, 0, bindingComponent);
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rightImage = rightImage;
    this.divider = divider;
  }
}

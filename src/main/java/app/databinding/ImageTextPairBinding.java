package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTextPairBinding extends ViewDataBinding {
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
  public ImageTextPairBinding(DataBindingComponent bindingComponent, View root, ImageView leftImage,
      TextView titleText, TextView subtitleText, ImageView rightImage, View divider) {
    super(bindingComponent, root, 0);
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rightImage = rightImage;
    this.divider = divider;
  }
}

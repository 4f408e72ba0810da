package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the four views of an ad layout as final fields. It passes 0 as the second super argument,
 * and its subclass's r handles no field ids.
 */
public abstract class TemplateAdBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public final ShapeableImageView shapeImage;

  public final ImageView iconImage;

  public final TemplateView templateView;

  public final View container;

  static {
    DEFAULT = 0;
  }

  public TemplateAdBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView shapeImage,
      ImageView iconImage, TemplateView templateView, View container) {
    super(bindingComponent, root, 0);
    this.shapeImage = shapeImage;
    this.iconImage = iconImage;
    this.templateView = templateView;
    this.container = container;
  }
}

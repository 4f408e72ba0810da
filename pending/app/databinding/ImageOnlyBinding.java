package app.databinding;

import android.view.View;
import android.widget.ImageView;

import P0.f_2;
import P0.r_2;

/**
 * Holds a single icon view. ImageWithTitleBinding is its concrete subclass.
 */
public abstract class ImageOnlyBinding extends r_2{

  public ImageOnlyBinding(f_2 bindingComponent, View root, ImageView iconView) {
    super(root, 0, bindingComponent);
    this.iconView = iconView;
  }


  public  final ImageView iconView;
  public static final int BINDING_INDEX = 0;
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single icon view. ImageWithTitleBinding is its concrete subclass.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding{

  public ImageOnlyBinding(DataBindingComponent bindingComponent, View root, ImageView iconView) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
  }


  public  final ImageView iconView;
  public static final int BINDING_INDEX = 0;
}

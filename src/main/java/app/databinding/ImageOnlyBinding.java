/*
 * Declares the icon view of the dialog_successful layout; inflate() and bind() always return an
 * ImageWithTitleBinding, which sets the icon's image on its first pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding{

  public ImageOnlyBinding(DataBindingComponent bindingComponent, View root, ImageView iconView) {
    // No local fields: the layout observes nothing.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
  }


  public  final ImageView iconView;
  public static final int BINDING_INDEX = 0;

  public static ImageOnlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added by hand after
    // inflation.
    View view = inflater.inflate(R.layout.dialog_successful, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ImageOnlyBinding bind(View view) {
    return new ImageWithTitleBinding(view);
  }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon and a label with no observed field slots. NONE is 0.
 */
public abstract class IconLabelBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public IconLabelBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}

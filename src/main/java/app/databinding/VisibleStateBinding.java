package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Search row views plus one ObservableBoolean, visibleState, which stays null until assigned.
 */
public abstract class VisibleStateBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hintText;

  /**
   * The only observable input here, and null is allowed by its annotation.
   */
  public abstract void setVisibleState(@Nullable ObservableBoolean value);

  public ObservableBoolean visibleState;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * searchIcon and clearIcon are both ImageView, so swapped arguments still compile and bind the
   * wrong views.
   */
  public VisibleStateBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, EditText searchInput, ImageView searchIcon, ImageView clearIcon,
      TextView hintText) {
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.hintText = hintText;
  }
}

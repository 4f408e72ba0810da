/*
 * Declares bindings for a layout with a root ConstraintLayout, a text input, two image views and a
 * hint text, plus an ObservableBoolean visibleState given through an abstract setter. inflate
 * builds R.layout.fragment_key_broad_roku. bind maps the view tree into seven slots, builds a
 * SearchBarBinding from them, tags the root and requests the first binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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

public abstract class VisibleStateBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView hintText;

  /**
   * The setter accepts null, and assigning the public field directly skips whatever the
   * implementation does when it is set.
   */
  public abstract void setVisibleState(@Nullable ObservableBoolean value);

  public ObservableBoolean visibleState;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * searchIcon and ivClose are both ImageView, so swapped arguments still compile and bind the
   * wrong views.
   */
  public VisibleStateBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, EditText searchInput, ImageView searchIcon, ImageView ivClose,
      TextView hintText) {
    // This reserves one observer slot; visibleState is the only ObservableBoolean declared here,
    // and observer indices must stay below 1.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.ivClose = ivClose;
    this.hintText = hintText;
  }

  public static VisibleStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VisibleStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_key_broad_roku, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static VisibleStateBinding bind(View view) {
    // Slot 0 is the root, cast to ConstraintLayout, and the other slots come from
    // SearchBarBinding.sViewsWithIds.
    Object[] bindings = mapBindings(null, view, 7, null, SearchBarBinding.sViewsWithIds);
    // The constructor takes slots 0, 5, 1, 4 and 2 as rootLayout, searchInput, searchIcon, ivClose
    // and hintText.
    SearchBarBinding binding = new SearchBarBinding(null, view, (ConstraintLayout) bindings[0],
        (EditText) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
    // Tagging the root lets DataBindingUtil.getBinding find this binding from the view, and
    // invalidateAll then schedules the first executeBindings.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}

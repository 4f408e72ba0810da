/*
 * Declares a send button, an input field and an included toolbar binding, along with a nullable
 * isEnabled value. inflate and bind turn an inflated layout into a ToolbarFormBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a title, an input and an included toolbar binding. Subclasses store isEnabled and apply
 * it in setEnabled.
 */
public abstract class InputFieldBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etFeedBack;

  /**
   * Holds the included binding. bind registers it as a child, so it is invalidated, checked and
   * executed along with this one.
   */
  @NonNull
  public final ItemBindingBase toolbarLayout;

  public Boolean isEnabled;

  public InputFieldBinding(DataBindingComponent _bindingComponent, View _root,
      TextView btnSend, EditText etFeedBack, ItemBindingBase toolbarLayout) {
    // The 1 is the count of observed local fields, and ToolbarFormBinding uses field 0 for
    // toolbarLayout.
    super(_bindingComponent, _root, 1);
    this.btnSend = btnSend;
    this.etFeedBack = etFeedBack;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the value and request a rebind, and null is accepted.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public static InputFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_rating_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static InputFieldBinding bind(View view) {
    // Five slots cover the highest slot used, which is 4. Slot 2 receives the included toolbar
    // binding built from ToolbarFormBinding.sIncludes.
    Object[] bindings = mapBindings(null, view, 5, ToolbarFormBinding.sIncludes, ToolbarFormBinding.sViewsWithIds);
    ToolbarFormBinding binding = new ToolbarFormBinding(null, view, (TextView) bindings[1], (EditText) bindings[4], (ItemBindingBase) bindings[2]);
    // Links the toolbar binding to this one, so its rebind requests go through the parent.
    binding.setContainedBinding((ViewDataBinding) bindings[2]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}

/*
 * Abstract binding for R.layout.activity_policy_and_term with a back image, a circular progress
 * indicator, two text views, a divider and a mutable SettingsViewModel. bind maps the view tree
 * into six slots with no includes and constructs SettingsItemBindingImpl from those views. It then
 * tags the root and requests a full rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvevel.remotecontrol.tv.viewmodel.SettingsViewModel;

public abstract class SettingsItemBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public SettingsViewModel viewModel;
  public final ImageView ivBack;
  public final CircularProgressIndicator progressIndicator;
  public final TextView titleView;
  public final TextView subtitleView;
  public final View dividerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsItemBindingBase(DataBindingComponent bindingComponent, View root, ImageView ivBack,
      CircularProgressIndicator progressIndicator, TextView titleView, TextView subtitleView,
      View dividerView) {
    // 1 local field: the loading field that SettingsItemBindingImpl observes as id 0.
    super(bindingComponent, root, 1);
    this.ivBack = ivBack;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }

  public static SettingsItemBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_policy_and_term, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SettingsItemBindingBase bind(View view) {
    // A null includes table means no include layouts. Slot 1 is not in sViewsWithIds, so it is
    // filled from its binding tag, and the size 6 covers the highest index, 5.
    Object[] bindings = mapBindings(null, view, 6, null, SettingsItemBindingImpl.sViewsWithIds);
    // Slot order is fixed by the constructor: slot 5 goes to titleView and slot 3 to subtitleView.
    // Both are TextViews, so a swap would still cast.
    SettingsItemBindingImpl binding = new SettingsItemBindingImpl(null, view, (ImageView) bindings[2], (CircularProgressIndicator) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (View) bindings[4]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}

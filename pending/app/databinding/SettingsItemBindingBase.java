package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvevel.remotecontrol.tv.viewmodel.SettingsViewModel;

/**
 * Base for a settings row binding. viewModel starts null, and the row views are fixed at
 * construction.
 */
public abstract class SettingsItemBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public SettingsViewModel viewModel;
  public final ImageView iconView;
  public final CircularProgressIndicator progressIndicator;
  public final TextView titleView;
  public final TextView subtitleView;
  public final View dividerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsItemBindingBase(DataBindingComponent bindingComponent, View root, ImageView iconView,
      CircularProgressIndicator progressIndicator, TextView titleView, TextView subtitleView,
      View dividerView) {
    // The 1 matches the single local field id 0, the loading field, which
    // SettingsItemBindingImpl.r handles.
    super(bindingComponent, root, 1);
    this.iconView = iconView;
    this.progressIndicator = progressIndicator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }
}

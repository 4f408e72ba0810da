/*
 * Abstract binding for R.layout.fragment_roku_control and the factory that builds
 * RokuRemoteBindingImpl. It holds two TextStateBinding includes, buttons, images, a ViewPager2 and
 * plain views, plus a mutable RokuViewModel field. bind maps the tree once into 14 slots and casts
 * each slot to its constructor parameter. It then registers both includes as contained bindings,
 * tags the root and requests a full rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel;

public abstract class RokuRemoteBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public RokuViewModel viewModel;
  public final ImageView logoView;
  public final CircleButton playButton;
  public final CircleButton stopButton;
  public final TextStateBinding volumeBinding;
  public final ImageView thumbnailView;
  public final CircleButton menuButton;
  public final TextStateBinding navigationBinding;
  public final ImageView iconView;
  public final View headerView;
  public final ConstraintLayout rootLayout;
  public final ViewPager2 pager;
  public final View footerView;
  public final View overlayView;

  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public RokuRemoteBindingBase(DataBindingComponent bindingComponent, View root, ImageView logoView,
      CircleButton playButton, CircleButton stopButton, TextStateBinding volumeBinding,
      ImageView thumbnailView, CircleButton menuButton, TextStateBinding navigationBinding,
      ImageView iconView, View headerView, ConstraintLayout rootLayout, ViewPager2 pager,
      View footerView, View overlayView, TextView titleText) {
    // 4 local fields: in RokuRemoteBindingImpl, ids 0 and 2 are the two includes, and ids 1 and 3
    // are the view model's observable fields.
    super(bindingComponent, root, 4);
    this.logoView = logoView;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.volumeBinding = volumeBinding;
    this.thumbnailView = thumbnailView;
    this.menuButton = menuButton;
    this.navigationBinding = navigationBinding;
    this.iconView = iconView;
    this.headerView = headerView;
    this.rootLayout = rootLayout;
    this.pager = pager;
    this.footerView = footerView;
    this.overlayView = overlayView;
    this.titleText = titleText;
  }

  public static RokuRemoteBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RokuRemoteBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View view = inflater.inflate(R.layout.fragment_roku_control, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static RokuRemoteBindingBase bind(View view) {
    // Slot 13 is the app title (tag binding_13).
    Object[] bindings = mapBindings(null, view, 14, RokuRemoteBindingImpl.sIncludes, RokuRemoteBindingImpl.sViewsWithIds);
    // Slot 0 is the root ConstraintLayout, slots 7 and 8 are the includes from sIncludes, and
    // slots 9 to 12 come from sViewsWithIds. Several slots share a type, so a wrong index would
    // still cast and would bind the wrong view.
    RokuRemoteBindingImpl binding = new RokuRemoteBindingImpl(null, view,
        (ImageView) bindings[4], (CircleButton) bindings[10], (CircleButton) bindings[11],
        (TextStateBinding) bindings[7], (ImageView) bindings[3], (CircleButton) bindings[9],
        (TextStateBinding) bindings[8], (ImageView) bindings[2], (View) bindings[12],
        (ConstraintLayout) bindings[0], (ViewPager2) bindings[1], (View) bindings[5],
        (View) bindings[6], (TextView) bindings[13]);
    // Both includes are registered, so each one's rebind requests go through this binding.
    binding.setContainedBinding(binding.volumeBinding);
    binding.setContainedBinding(binding.navigationBinding);
    binding.setRootTag(view);
    // Sets the full-dirty bit 0x20 and schedules the first pass.
    binding.invalidateAll();
    return binding;
  }
}

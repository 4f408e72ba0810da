package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel;

/**
 * Base for the Roku remote layout binding. viewModel starts null. Every view field is final and
 * set once in the constructor.
 */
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

  static {
    DEFAULT_VALUE = 0;
  }

  public RokuRemoteBindingBase(DataBindingComponent bindingComponent, View root, ImageView logoView,
      CircleButton playButton, CircleButton stopButton, TextStateBinding volumeBinding,
      ImageView thumbnailView, CircleButton menuButton, TextStateBinding navigationBinding,
      ImageView iconView, View headerView, ConstraintLayout rootLayout, ViewPager2 pager,
      View footerView, View overlayView) {
    // The 4 matches the local field ids 0 to 3 that RokuRemoteBindingImpl.r handles: the two
    // TextStateBinding includes and the two view model fields.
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
  }
}

/*
 * Declares the IPTV preview screen's views: play, pause and stop buttons, a logo, status and
 * channel name texts, and two included bindings for the progress bar and banner ads. The inflate()
 * overloads inflate fragment_preview_i_p_t_v and route the view through bind(), which always
 * builds a CastIptvFragmentBinding; that subclass maps the views, registers the observables and
 * fills the views from viewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.PreviewCastIPTVViewModel;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the IPTV cast screen. viewModel is the only non-final field and is read by executeBindings() in
 * CastIptvFragmentBinding.
 */
public abstract class CastIptvBinding2 extends ViewDataBinding{

  public CastIptvBinding2(DataBindingComponent bindingComponent, View root,
      ImageView backgroundView, CircleButton playButton, CircleButton pauseButton,
      CircleButton stopButton, ImageView logoView, ShimmerLayoutBinding bannerAds,
      SeekBarBinding progressIptv, LottieAnimationView loadingAnimation, TextView statusView,
      TextView channelNameText, View divider) {
    // 6 matches the local field ids 0 to 5 handled by CastIptvFragmentBinding.onFieldChange().
    super(bindingComponent, root, 6);
    this.backgroundView = backgroundView;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.stopButton = stopButton;
    this.logoView = logoView;
    this.bannerAds = bannerAds;
    this.progressIptv = progressIptv;
    this.loadingAnimation = loadingAnimation;
    this.statusView = statusView;
    this.channelNameText = channelNameText;
    this.divider = divider;
  }

  /**
   * When this is null, executeBindings() passes a null logo and channel name to the views and hides the status
   * view.
   */
  public PreviewCastIPTVViewModel viewModel;
  public  final ImageView backgroundView;
  public  final CircleButton playButton;
  public  final CircleButton pauseButton;
  public  final CircleButton stopButton;
  public  final ImageView logoView;
  public final ShimmerLayoutBinding bannerAds;
  public final SeekBarBinding progressIptv;
  public  final LottieAnimationView loadingAnimation;
  public  final TextView statusView;
  public  final TextView channelNameText;
  public  final View divider;
  public static final int BINDING_INDEX = 0;

  public static CastIptvBinding2 inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static CastIptvBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when attachToParent is true, so a
    // null parent is allowed only with false.
    View view = inflater.inflate(R.layout.fragment_preview_i_p_t_v, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CastIptvBinding2 bind(View view) {
    // The concrete binding maps the views, sets the root tag and calls invalidateAll(), so the
    // first values appear on the next scheduled binding pass rather than during bind().
    return new CastIptvFragmentBinding(view);
  }
}

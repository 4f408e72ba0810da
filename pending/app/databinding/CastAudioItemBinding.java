package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel;

import P0.f_2;
import P0.r_2;

/**
 * Holds the audio cast screen's views plus three included bindings: banner ads, info list and
 * controls. viewModel starts null.
 */
public abstract class CastAudioItemBinding extends r_2{

  public CastAudioItemBinding(f_2 bindingComponent, View root,
      ImageView coverImage, ShapeableImageView artImage, ShimmerLayoutBinding bannerAds,
      RecyclerListBinding infoBinding, CastAudioBindingBase controlsBinding,
      LottieAnimationView equalizerAnimation, TextView durationText, View bottomBar) {
    super(root, 6, bindingComponent);
    this.coverImage = coverImage;
    this.artImage = artImage;
    this.bannerAds = bannerAds;
    this.infoBinding = infoBinding;
    this.controlsBinding = controlsBinding;
    this.equalizerAnimation = equalizerAnimation;
    this.durationText = durationText;
    this.bottomBar = bottomBar;
  }

  public CastAudioViewModel viewModel;
  public  final ImageView coverImage;
  public  final ShapeableImageView artImage;
  /**
   * The included bindings are final and set once in the constructor.
   */
  public final ShimmerLayoutBinding bannerAds;
  public final RecyclerListBinding infoBinding;
  public final CastAudioBindingBase controlsBinding;
  public  final LottieAnimationView equalizerAnimation;
  public  final TextView durationText;
  public  final View bottomBar;
  public static final int BINDING_INDEX = 0;
}

/*
 * Abstract holder for an audio cast item's views: a cover image, an art image, an equalizer
 * animation, a duration text, a bottom bar and three nested bindings for ads, an info list and
 * playback controls. inflate() builds the view tree and hands it to CastAudioBinding6, which is
 * the binding object callers get back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CastAudioItemBinding extends ViewDataBinding{

  public CastAudioItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView coverImage, ShapeableImageView artImage, ShimmerLayoutBinding bannerAds,
      RecyclerListBinding infoBinding, CastAudioBindingBase controlsBinding,
      LottieAnimationView equalizerAnimation, TextView durationText, View bottomBar) {
    // Six local field ids are reserved for observable registrations made by the concrete binding.
    super(bindingComponent, root, 6);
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
  public final ShimmerLayoutBinding bannerAds;
  public final RecyclerListBinding infoBinding;
  public final CastAudioBindingBase controlsBinding;
  public  final LottieAnimationView equalizerAnimation;
  public  final TextView durationText;
  public  final View bottomBar;
  public static final int BINDING_INDEX = 0;

  public static CastAudioItemBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false as attachToParent and the view is added by hand below, so a
    // true flag with a null parent throws a NullPointerException at parent.addView().
    View view = inflater.inflate(com.zalvevel.remotecontrol.tv.R.layout.fragment_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new CastAudioBinding6(view);
  }
}

/*
 * Declares the bindings for a cast control screen: an icon, a Lottie animation view, a status
 * text, a divider view and three included child bindings. It also carries a CastViewModel and two
 * device strings in plain public fields. inflate builds R.layout.fragment_preview_youtube, and
 * bind turns the view into a CastScreenBinding that is returned under this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CastControlBinding3 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShimmerLayoutBinding controlButton;

  @NonNull
  public final CastControlsBinding progressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final IconTextBinding2 animationHolder;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * viewModel, deviceId and deviceName have no setters and no change tracking here, so assigning
   * them does not by itself trigger a rebind.
   */
  public CastViewModel viewModel;

  public String deviceId;

  public String deviceName;

  static {
    DEFAULT_VALUE = 0;
  }

  public CastControlBinding3(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, ShimmerLayoutBinding controlButton, CastControlsBinding progressBar,
      LottieAnimationView animationView, IconTextBinding2 animationHolder, TextView statusText,
      View divider) {
    // This reserves 5 observer slots in ViewDataBinding, and any observer index the concrete
    // binding registers must be below 5.
    super(_bindingComponent, _root, 5);
    this.iconView = iconView;
    this.controlButton = controlButton;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.animationHolder = animationHolder;
    this.statusText = statusText;
    this.divider = divider;
  }

  /** The view of id viewRoot, kept under the name divider. */
  public View getViewRoot() {
    return divider;
  }

  public static CastControlBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CastControlBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params without
    // attaching it; attaching is done explicitly below.
    View view = inflater.inflate(R.layout.fragment_preview_youtube, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CastControlBinding3 bind(View view) {
    // All view lookup happens in the CastScreenBinding constructor.
    return new CastScreenBinding(view);
  }
}

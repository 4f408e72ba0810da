/*
 * Declares the views, an included shimmer binding and two view-model variables of a binding.
 * inflate() inflates R.layout.fragment_cast_photo_preview without attaching it, adds the root to
 * the parent only when asked, and hands it to bind(), which constructs CastScreenBindingImpl. The
 * constructor only stores what it is given, and mapping, dirty bits and binding passes are left to
 * that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.CastMediaViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CastScreenBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final FrameLayout frameLayout;

  public final ImageView thumbnail;

  public final CircleButton playButton;

  public final CircleButton pauseButton;

  public final CircleButton stopButton;

  public final AppCompatImageView iconImage;

  /**
   * An included layout, held as a binding object rather than as a view.
   */
  public final ShimmerLayoutBinding inclusion;

  public final LottieAnimationView loadingAnimation;

  public final RecyclerView deviceList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final View divider;

  /**
   * Plain variable fields with no setters here. Assigning them does not by itself mark the binding
   * dirty.
   */
  public CastViewModel castViewModel;

  public CastMediaViewModel castMedia;

  /**
   * Arguments are stored in parameter order. The three CircleButtons become play, pause and stop,
   * and the three TextViews become title, subtitle and status.
   */
  public CastScreenBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, FrameLayout paramFrameLayout, ImageView paramImageView, CircleButton paramCircleButton1, CircleButton paramCircleButton2, CircleButton paramCircleButton3, AppCompatImageView paramAppCompatImageView, ShimmerLayoutBinding paramShimmerLayoutBinding, LottieAnimationView paramLottieAnimationView, RecyclerView paramRecyclerView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, View paramView2)
  {
    // 6 is the count of observable fields the subclass may register, which sizes ViewDataBinding's
    // listener slots.
    super(paramDataBindingComponent, paramView, 6);
    frameLayout = paramFrameLayout;
    thumbnail = paramImageView;
    playButton = paramCircleButton1;
    pauseButton = paramCircleButton2;
    stopButton = paramCircleButton3;
    iconImage = paramAppCompatImageView;
    inclusion = paramShimmerLayoutBinding;
    loadingAnimation = paramLottieAnimationView;
    deviceList = paramRecyclerView;
    titleText = paramTextView1;
    subtitleText = paramTextView2;
    statusText = paramTextView3;
    divider = paramView2;
  }

  public static CastScreenBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CastScreenBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params. attachToParent true with a null parent fails in
    // addView().
    View view = inflater.inflate(R.layout.fragment_cast_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static CastScreenBindingBase bind(View view) {
    return new CastScreenBindingImpl(view);
  }
}

/*
 * Abstract binding for a screen with three CircleButtons and two ImageViews, tied to a
 * CastAudioViewModel that subclasses take through setViewModel. The getButton2 to getButton6
 * getters add no state: they return the same five final view fields under other names, in the
 * order stop, pause, play, cover and artwork.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel;

public abstract class CastAudioBindingBase extends ViewDataBinding {
  public CastAudioViewModel viewModel;
  public final CircleButton playButton;
  public final CircleButton pauseButton;
  public final CircleButton stopButton;
  public final ImageView coverView;
  public final ImageView artworkView;

  public CastAudioBindingBase(DataBindingComponent bindingComponent, View root, CircleButton playButton,
      CircleButton pauseButton, CircleButton stopButton, ImageView coverView,
      ImageView artworkView) {
    // The 3 is the number of observable local fields that subclasses may register.
    super(bindingComponent, root, 3);
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.stopButton = stopButton;
    this.coverView = coverView;
    this.artworkView = artworkView;
  }

  // The image-preview controls (layout_control_image) under the names of their layout ids:
  // button2 next, button3 play/pause (isPlay), button4 previous, button5 loop (isLoop), button6
  // reverse (isReverse).
  public CircleButton getButton2() {
    return stopButton;
  }

  public CircleButton getButton3() {
    return pauseButton;
  }

  public CircleButton getButton4() {
    return playButton;
  }

  public ImageView getButton5() {
    return coverView;
  }

  public ImageView getButton6() {
    return artworkView;
  }

  /**
   * Declared only here; this class never assigns viewModel itself, so it stays null until a
   * subclass sets it.
   */
  public abstract void setViewModel(CastAudioViewModel viewModel);
}

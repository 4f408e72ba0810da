package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the views only (play/pause, rewind and forward buttons, seek bar, cast icon, thumbnail and
 * time text, named as the cast screens read them). Binding work belongs to the subclass, which must
 * implement setViewModel.
 */
public abstract class CastControlsBinding extends ViewDataBinding {
   public final ImageView castIcon;
   public final TextView deviceNameText;
   public final CircleButton btnForward;
   public CastViewModel mViewModel;
   public final ImageView thumbnailView;
   public final CircleButton btnRewind;
   public final SeekBar seekBar;
   public final CircleButton btnPlayPause;

   public CastControlsBinding(DataBindingComponent component, View root, CircleButton btnPlayPause, CircleButton btnRewind, CircleButton btnForward, ImageView castIcon, ImageView thumbnailView, SeekBar seekBar, TextView deviceNameText) {
      // The second base argument varies per binding: LabelBinding, which observes nothing, passes
      // 0, and DevicePagerBinding, which observes slot 0, passes 1.
      super(component, root, 6);
      this.btnPlayPause = btnPlayPause;
      this.btnRewind = btnRewind;
      this.btnForward = btnForward;
      this.castIcon = castIcon;
      this.thumbnailView = thumbnailView;
      this.seekBar = seekBar;
      this.deviceNameText = deviceNameText;
   }

   /** The view laid over the controls that takes their touches (YouTube preview), looked up by id. */
   public View getViewTouchBlocker() {
      return getRoot().findViewById(com.zalvevel.remotecontrol.tv.R.id.viewTouchBlocker);
   }

   /** The button of slot 3, as the audio control binding (CastControlBinding) names it: shown or hidden by visibleVolume. */
   public CircleButton getVolumeDownButton() {
      return btnRewind;
   }

   /** The image of slot 1, as CastControlBinding names it: marked selected by visibleUi. */
   public ImageView getVolumeUpButton() {
      return thumbnailView;
   }

   /** The seek bar of slot 4, as CastControlBinding names it. */
   public SeekBar getVolumeSeekBar() {
      return seekBar;
   }

   public abstract void setViewModel(CastViewModel viewModel);

   /** The audio panel's buttons (layout_control_audio), under the names the audio preview reads. */
   public CircleButton getBtnPrevious() {
      return btnRewind;
   }

   public CircleButton getBtnNext() {
      return btnForward;
   }

   public ImageView getBtnShuffle() {
      return thumbnailView;
   }

   public ImageView getBtnRepeat() {
      return castIcon;
   }
}

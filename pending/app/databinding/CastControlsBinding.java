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
 * Holds the views only. Binding work belongs to the subclass, which must implement setViewModel.
 */
public abstract class CastControlsBinding extends ViewDataBinding {
   public final ImageView castIcon;
   public final TextView deviceNameText;
   public final CircleButton muteButton;
   public CastViewModel mViewModel;
   public final ImageView thumbnailView;
   public final CircleButton volumeDownButton;
   public final SeekBar volumeSeekBar;
   public final CircleButton volumeUpButton;

   public CastControlsBinding(DataBindingComponent component, View root, CircleButton volumeUpButton, CircleButton volumeDownButton, CircleButton muteButton, ImageView castIcon, ImageView thumbnailView, SeekBar volumeSeekBar, TextView deviceNameText) {
      // The second base argument varies per binding: LabelBinding, which observes nothing, passes
      // 0, and DevicePagerBinding, which observes slot 0, passes 1.
      super(component, root, 6);
      this.volumeUpButton = volumeUpButton;
      this.volumeDownButton = volumeDownButton;
      this.muteButton = muteButton;
      this.castIcon = castIcon;
      this.thumbnailView = thumbnailView;
      this.volumeSeekBar = volumeSeekBar;
      this.deviceNameText = deviceNameText;
   }

   public abstract void setViewModel(CastViewModel viewModel);
}

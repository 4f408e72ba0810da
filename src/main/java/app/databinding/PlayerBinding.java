package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class PlayerBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public final TextView titleText;
  public final PlayerView playerView;
  public final View overlayView;
  
  /**
   * overlayView accepts any View, so a swapped PlayerView would still compile. Keep this order.
   */
  public PlayerBinding(DataBindingComponent bindingComponent, View root, TextView titleText, PlayerView playerView, View overlayView)
  {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.playerView = playerView;
    this.overlayView = overlayView;
  }
}

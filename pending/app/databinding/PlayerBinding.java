package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

public abstract class PlayerBinding
  extends P0.r_2
{
  public static final int DEFAULT_ID = 0;
  public final TextView titleText;
  public final PlayerView playerView;
  public final View overlayView;
  
  /**
   * overlayView accepts any View, so a swapped PlayerView would still compile. Keep this order.
   */
  public PlayerBinding(P0.f_2 bindingComponent, View root, TextView titleText, PlayerView playerView, View overlayView)
  {
    super(root, 0, bindingComponent);
    this.titleText = titleText;
    this.playerView = playerView;
    this.overlayView = overlayView;
  }
}

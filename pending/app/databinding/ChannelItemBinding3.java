package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import P0.f_2;
import P0.r_2;

/**
 * Holds one channel row's views. ChannelDetailBinding is its concrete subclass and binds only the
 * thumbnail.
 */
public abstract class ChannelItemBinding3 extends r_2{

  public ChannelItemBinding3(f_2 bindingComponent, View root, TextView titleText,
      TextView subtitleText, ImageView thumbnail, View overlay, View border) {
    super(root, 0, bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.border = border;
  }


  public  final TextView titleText;
  public  final TextView subtitleText;
  public  final ImageView thumbnail;
  public  final View overlay;
  public  final View border;
  public static final int BINDING_INDEX = 0;
}

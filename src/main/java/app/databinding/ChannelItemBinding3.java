package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one channel row's views. ChannelDetailBinding is its concrete subclass and binds only the
 * thumbnail.
 */
public abstract class ChannelItemBinding3 extends ViewDataBinding{

  public ChannelItemBinding3(DataBindingComponent bindingComponent, View root, TextView titleText,
      TextView subtitleText, ImageView thumbnail, View overlay, View border) {
    super(bindingComponent, root, 0);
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

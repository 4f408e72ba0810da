/*
 * Declares the title, subtitle, thumbnail, overlay and border views of the bottom_sheet_tt layout.
 * bind() maps the inflated tree into 9 slots using ChannelDetailBinding's id table, builds a
 * ChannelDetailBinding from them and calls invalidateAll(), so the next pass sets the thumbnail's
 * fixed image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelItemBinding3 extends ViewDataBinding{

  public ChannelItemBinding3(DataBindingComponent bindingComponent, View root, TextView titleText,
      TextView subtitleText, ImageView thumbnail, View overlay, View border) {
    // Zero local fields: nothing in this layout is observed.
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

  public static ChannelItemBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottom_sheet_tt, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ChannelItemBinding3 bind(View view) {
    Object[] bindings = mapBindings(null, view, 9, null, ChannelDetailBinding.sViewsWithIds);
    // Slot 1, absent from the id table, is the thumbnail located through its binding tag; slots 6,
    // 7, 8 and 5 fill title, subtitle, overlay and border.
    ChannelDetailBinding binding = new ChannelDetailBinding(null, view, (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[1], (View) bindings[8], (View) bindings[5]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}

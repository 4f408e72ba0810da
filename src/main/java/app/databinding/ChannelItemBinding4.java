/*
 * Declares bindings for an item layout with a checkbox, a thumbnail, an icon, title and subtitle
 * texts and a plain root view, with no variables or observable fields. inflate builds
 * R.layout.dialog_suggest_turn_on_fast_access_remote. bind hands the view to
 * ChannelItemBindingImpl, which finds the children by id itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ChannelItemBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public ChannelItemBinding4(DataBindingComponent _bindingComponent, View _root,
      View rootView, TextView titleText, CheckBox selectCheckBox,
      ShapeableImageView thumbnailImage, ImageView iconImage, TextView subtitleText) {
    // The count is zero because nothing here is observed, so no observer slots are reserved.
    super(_bindingComponent, _root, 0);
    this.rootView = rootView;
    this.titleText = titleText;
    this.selectCheckBox = selectCheckBox;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public static ChannelItemBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is false. A true
    // attachToParent with a null parent fails on addView.
    View view = inflater.inflate(R.layout.dialog_suggest_turn_on_fast_access_remote, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ChannelItemBinding4 bind(View view) {
    // bind adds nothing beyond constructing the implementation from the view.
    return new ChannelItemBindingImpl(view);
  }
}

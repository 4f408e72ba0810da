package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.AppCardViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX;

/**
 * Base for an app card binding. presenter and selectedItem stay null until assigned.
 */
public abstract class AppItemBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public AppCardViewHolder presenter;
  public DataX selectedItem;
  public final ShapeableImageView thumbnailView;
  public final ImageView iconView;
  public final TextView titleView;
  public final View overlayView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * overlayView comes first and thumbnailView last, the reverse of the field order, so callers
   * must follow the parameter order.
   */
  public AppItemBindingBase(DataBindingComponent bindingComponent, View root, View overlayView, ImageView iconView,
      TextView titleView, ShapeableImageView thumbnailView) {
    super(bindingComponent, root, 0);
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.overlayView = overlayView;
  }
}

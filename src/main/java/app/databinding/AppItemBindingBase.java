/*
 * Abstract data-binding holder for a card layout with a shaped thumbnail, an icon, a title and an
 * overlay view, plus two mutable fields for a holder and a selected item. The static inflate
 * methods inflate R.layout.item_channel, add the view to the parent only when asked, and pass it
 * to bind, which builds an AppListItemBinding around it.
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

import app.adapter.AppCardViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX;

/**
 * Base for an app card binding. holder and selectedItem stay null until assigned.
 */
public abstract class AppItemBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public AppCardViewHolder holder;
  public DataX selectedItem;
  public final ShapeableImageView thumbnailView;
  public final ImageView iconView;
  public final TextView titleView;
  public final View overlayView;

  static {
    DEFAULT_VALUE = 0;
  }

  public AppItemBindingBase(DataBindingComponent bindingComponent, View root, View overlayView, ImageView iconView,
      TextView titleView, ShapeableImageView thumbnailView) {
    // The 0 passed to ViewDataBinding is the count of observable local fields, so this binding
    // registers no observed objects.
    super(bindingComponent, root, 0);
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.overlayView = overlayView;
  }

  public static AppItemBindingBase inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static AppItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View view = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static AppItemBindingBase bind(View view) {
    return new AppListItemBinding(view);
  }
}

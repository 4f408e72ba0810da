/*
 * Abstract data-binding base for a store list item, holding the background, image, shaped image
 * and title views plus the item and adapter variables. The static inflate() overloads inflate
 * R.layout.item_store detached and add it to the parent only on request. They then hand the view
 * to bind(), which always returns the concrete AppListItemBinding2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem;

import app.adapter.AppListAdapter2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The constructor takes background, image, title, shape in that order, which differs from field
 * order. mItem and viewModel stay null until assigned.
 */
public abstract class BaseAppItemBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  public final View backgroundView;
  public final ImageView imageView;
  public ResponseListAppItem mItem;
  /**
   * Set by calling code after construction; nothing in this class reads it.
   */
  public AppListAdapter2 viewModel;
  public final ShapeableImageView shapeImage;
  public final TextView titleText;
  
  public BaseAppItemBinding(DataBindingComponent component, View root, View backgroundView, ImageView imageView, TextView titleText, ShapeableImageView shapeImage)
  {
    super(component, root, 0);
    this.imageView = imageView;
    this.shapeImage = shapeImage;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
  }

  public ResponseListAppItem getItem() {
    return mItem;
  }

  /**
   * Implemented by the subclass; getItem() returns whatever that subclass stores in mItem.
   */
  public abstract void setItem(ResponseListAppItem item);

  public static BaseAppItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because otherwise addView is called
   * on it.
   */
  public static BaseAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the parent's layout
    // params while still returning the new view rather than the parent.
    View view = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BaseAppItemBinding bind(View view) {
    return new AppListItemBinding2(view);
  }
}

/*
 * Holds a title TextView and a RecyclerView of a list layout, with no observable fields. It
 * defines no inflate or bind, so an instance comes only from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  public RecyclerListBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, RecyclerView listView) {
    // Zero local fields are given, so no observer slots are reserved.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.listView = listView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Title plus list. Unlike its siblings, it declares no DEFAULT_VALUE constant and no variables.
 */
public abstract class RecyclerListBinding extends P0.r_2 {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  public RecyclerListBinding(P0.f_2 _bindingComponent, View _root,
      TextView titleText, RecyclerView listView) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
    this.listView = listView;
  }
}

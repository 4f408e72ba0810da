/*
 * Abstract binding for R.layout.item_category with a title, a progress bar, a RecyclerView and
 * empty-state text. It also has mutable presenter and selectedItem fields that start null. inflate
 * uses the parent only for layout params and adds the view when asked. bind then wraps the view in
 * an AppCategoryBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.CategoryAppHandler;

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ItemCategoryAndApp;

public abstract class RokuAppListBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public CategoryAppHandler presenter;
  public ItemCategoryAndApp selectedItem;
  public final TextView titleView;
  public final ProgressBar loadingBar;
  public final RecyclerView listView;
  public final TextView emptyView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RokuAppListBindingBase(DataBindingComponent bindingComponent, View root, TextView titleView,
      ProgressBar loadingBar, RecyclerView listView, TextView emptyView) {
    // 0 observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.emptyView = emptyView;
  }

  public static RokuAppListBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RokuAppListBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View view = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static RokuAppListBindingBase bind(View view) {
    // Construction is left to AppCategoryBinding; no mapping happens here.
    return new AppCategoryBinding(view);
  }
}

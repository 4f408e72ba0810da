/*
 * Declares a progress bar, a list, the included header binding and a label variable for a binding
 * built from R.layout.activity_store. inflate() inflates that layout detached, attaches it only on
 * request and passes it to bind(), which constructs ProgressScreenBinding. That subclass maps the
 * views, forwards label to the header and runs the header's pass inside its own.
 */
package app.databinding;

import com.zalvevel.remotecontrol.tv.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  public final ItemBindingBase header;

  /**
   * Plain field. ProgressScreenBinding passes it to header.setLabel() on its next pass with bit 2
   * or 4 set.
   */
  public String label;

  public ProgressBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, ItemBindingBase paramItemBindingBase, ProgressBar paramProgressBar, RecyclerView paramRecyclerView)
  {
    // Passes 1, and ProgressScreenBinding.onFieldChange() handles only field 0, the header.
    super(paramDataBindingComponent, paramView, 1);
    header = paramItemBindingBase;
    progressBar = paramProgressBar;
    itemList = paramRecyclerView;
  }

  public static ProgressBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ProgressBindingBase bind(View view) {
    return new ProgressScreenBinding(view);
  }
}

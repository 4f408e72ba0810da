package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Progress screen base. header is a nested item binding that ProgressScreenBinding feeds the label
 * into.
 */
public abstract class ProgressBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  public final ItemBindingBase header;

  public String label;

  public ProgressBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, ItemBindingBase paramItemBindingBase, ProgressBar paramProgressBar, RecyclerView paramRecyclerView)
  {
    // Passes 1, and ProgressScreenBinding.onFieldChange() handles only field 0, the header.
    super(paramDataBindingComponent, paramView, 1);
    header = paramItemBindingBase;
    progressBar = paramProgressBar;
    itemList = paramRecyclerView;
  }
}

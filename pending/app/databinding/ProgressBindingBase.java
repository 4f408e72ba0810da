package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Progress screen base. header is a nested item binding that ProgressScreenBinding feeds the label
 * into.
 */
public abstract class ProgressBindingBase extends P0.r_2
{
  public static final int defaultIndex = 0;

  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  public final ItemBindingBase header;

  public String label;

  public ProgressBindingBase(P0.f_2 paramDataBindingComponent, View paramView, ItemBindingBase paramItemBindingBase, ProgressBar paramProgressBar, RecyclerView paramRecyclerView)
  {
    // Passes 1, and ProgressScreenBinding.r() handles only field 0, the header.
    super(paramView, 1, paramDataBindingComponent);
    header = paramItemBindingBase;
    progressBar = paramProgressBar;
    itemList = paramRecyclerView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the four views of the search layout. Each field is final, assigned once and never checked
 * for null.
 */
public abstract class SearchBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final EditText edSerch;

  public final ImageView ivBack;

  public final RecyclerView resultList;

  public final TextView emptyText;

  public SearchBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, EditText paramEditText, ImageView paramImageView, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    // Every base here passes the same view and component on to the superclass. Only the number
    // differs.
    super(paramDataBindingComponent, paramView, 0);
    edSerch = paramEditText;
    ivBack = paramImageView;
    resultList = paramRecyclerView;
    emptyText = paramTextView;
  }
}

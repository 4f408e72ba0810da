package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the four views of the search layout. Each field is final, assigned once and never checked
 * for null.
 */
public abstract class SearchBindingBase extends P0.r_2
{
  public static final int defaultIndex = 0;

  public final EditText searchEdit;

  public final ImageView searchIcon;

  public final RecyclerView resultList;

  public final TextView emptyText;

  public SearchBindingBase(P0.f_2 paramDataBindingComponent, View paramView, EditText paramEditText, ImageView paramImageView, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    // Every base here passes the same view and component on to the superclass. Only the number
    // differs.
    super(paramView, 0, paramDataBindingComponent);
    searchEdit = paramEditText;
    searchIcon = paramImageView;
    resultList = paramRecyclerView;
    emptyText = paramTextView;
  }
}

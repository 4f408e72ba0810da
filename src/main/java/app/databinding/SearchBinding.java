/*
 * Receives four views from SearchBindingBase.bind(), which maps the layout with viewIds, then sets
 * the root tag and calls invalidateAll() to schedule the first pass. hasPendingBindings() stays
 * true from that call until the pass runs, and no view is changed by it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables. Dirty bit 1, set by invalidateAll(), is its only state; executeBindings() just clears it.
 */
public final class SearchBinding extends SearchBindingBase
{
  /**
   * Slot table for SearchBindingBase.bind(). Ids map to slots 1 to 6, and bind() reads slots 1, 4,
   * 5 and 6.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static
  {
    viewIds.put(2131362674, 1);
    viewIds.put(2131363394, 2);
    viewIds.put(2131362591, 3);
    viewIds.put(2131362404, 4);
    viewIds.put(2131363591, 5);
    viewIds.put(2131363218, 6);
  }

  /**
   * Only stores the views. Mapping, setting the root tag and the first invalidateAll() are done by
   * the caller.
   */
  public SearchBinding(DataBindingComponent paramDataBindingComponent, View paramView, EditText paramEditText, ImageView paramImageView, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramEditText, paramImageView, paramRecyclerView, paramTextView);
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Reading and clearing happen together under the lock, so no concurrent invalidateAll() is lost between
      // them.
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No variable id is accepted, so setting a variable through this path always reports false.
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}

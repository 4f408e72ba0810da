package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no variables. Dirty bit 1, set by o(), is its only state; f() just clears it.
 */
public final class SearchBinding extends SearchBindingBase
{
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static
  {
    // The values 1–6 must stay unique. The keys are used as given.
    viewIds.put(2131362674, 1);
    viewIds.put(2131363394, 2);
    viewIds.put(2131362591, 3);
    viewIds.put(2131362404, 4);
    viewIds.put(2131363591, 5);
    viewIds.put(2131363218, 6);
  }

  public SearchBinding(P0.f_2 paramDataBindingComponent, View paramView, EditText paramEditText, ImageView paramImageView, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramEditText, paramImageView, paramRecyclerView, paramTextView);
  }

  @Override
  public final void f()
  {
    synchronized (this)
    {
      // Reading and clearing happen together under the lock, so no concurrent o() is lost between
      // them.
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean m()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }

  @Override
  public final void o()
  {
    synchronized (this)
    {
      // Replaces any pending flags, because bit 1 is the only one.
      dirtyFlags = 1L;
    }
    t();
  }
}

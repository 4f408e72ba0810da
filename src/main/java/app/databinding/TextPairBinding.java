/*
 * Receives two text views from TextPairBindingBase.bind(), which maps the layout with viewIds,
 * sets the root tag and calls invalidateAll(). It binds no data: its passes change no view, and it
 * accepts no variable or observable field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables. invalidateAll() sets bit 1 and executeBindings() only clears it.
 */
public final class TextPairBinding extends TextPairBindingBase
{
  /**
   * Ids map to slots 1 to 5, and TextPairBindingBase.bind() reads only slots 4 and 5.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static
  {
    viewIds.put(2131362569, 1);
    viewIds.put(2131363519, 2);
    viewIds.put(2131363524, 3);
    viewIds.put(2131362158, 4);
    viewIds.put(2131362238, 5);
  }

  public TextPairBinding(DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramDataBindingComponent, paramView, paramTextView1, paramTextView2);
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Reading and clearing under one lock keeps a concurrent invalidateAll() from being lost.
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True from invalidateAll() until the next executeBindings() resets the field to 0.
      if (dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No variable id is accepted, so this always reports false.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables. o() sets bit 1 and f() only clears it.
 */
public final class TextPairBinding extends TextPairBindingBase
{
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static
  {
    // The values 1–5 must stay unique within this table.
    viewIds.put(2131362569, 1);
    viewIds.put(2131363519, 2);
    viewIds.put(2131363524, 3);
    viewIds.put(2131362158, 4);
    viewIds.put(2131362238, 5);
  }

  public TextPairBinding(P0.f_2 paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramDataBindingComponent, paramView, paramTextView1, paramTextView2);
  }

  @Override
  public final void f()
  {
    synchronized (this)
    {
      // Reading and clearing under one lock keeps a concurrent o() from being lost.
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
      // Replaces the flags; 1 is the only bit there is.
      dirtyFlags = 1L;
    }
    t();
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * This layout has no bound expressions, so f() only clears the flags.
 */
public final class PlayerItemBinding
  extends PlayerBinding
{
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;
  
  static
  {
    VIEWS_WITH_IDS.put(2131362424, 1);
    VIEWS_WITH_IDS.put(2131363754, 2);
    VIEWS_WITH_IDS.put(2131363461, 3);
    VIEWS_WITH_IDS.put(2131363462, 4);
    VIEWS_WITH_IDS.put(2131362122, 5);
  }
  
  public PlayerItemBinding(View root)
  {
    // Six slots, because the highest index is 5. Slot 5 holds the title and slot 1 the player.
    this(root, P0.r_2.q(root, 6, null, VIEWS_WITH_IDS));
  }
  
  private PlayerItemBinding(View root, Object[] bindings)
  {
    super(null, root, (TextView)bindings[5], (PlayerView)bindings[1], (View)bindings[2]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    x(root);
    o();
  }
  
  @Override
  public final void f()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean m()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void o()
  {
    synchronized (this)
    {
      // Any nonzero value makes m() report pending work until f() runs.
      this.dirtyFlags = 1L;
    }
    t();
  }
  
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object)
  {
    // Nothing is observed, so no change can dirty this binding.
    return false;
  }
}

/*
 * Concrete binding for the tutorial page layout. The constructor maps six slots and passes the
 * title (slot 5), PlayerView (slot 1) and overlay (slot 2) to PlayerBinding. It then clears the
 * root tag and calls invalidateAll(). Slots 3 and 4 are mapped by id but kept in no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no bound expressions, so executeBindings() only clears the flags.
 */
public final class PlayerItemBinding
  extends PlayerBinding
{
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /**
   * Starts at -1 until the constructor's invalidateAll() replaces it with 1.
   */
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
    // 6 is the array size: the root at 0 plus the five ids in the table.
    this(root, mapBindings(null, root, 6, null, VIEWS_WITH_IDS));
  }
  
  private PlayerItemBinding(View root, Object[] bindings)
  {
    // Argument order differs from slot order, so the slot indices here must match the
    // PlayerBinding constructor's parameter order.
    super(null, root, (TextView)bindings[5], (PlayerView)bindings[1], (View)bindings[2]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing under the lock keeps hasPendingBindings() from seeing a value written mid-update.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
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
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() runs.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is registered for observation, so every change callback reports no change.
    return false;
  }
}

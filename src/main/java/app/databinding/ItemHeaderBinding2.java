package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemHeaderBinding2
  extends ItemBindingBase
{
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;
  
  static
  {
    VIEWS_WITH_IDS.put(2131363386, 2);
    VIEWS_WITH_IDS.put(2131362105, 3);
    VIEWS_WITH_IDS.put(2131362154, 4);
  }
  
  public ItemHeaderBinding2(View root)
  {
    this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
  }
  
  private ItemHeaderBinding2(View root, Object[] bindings)
  {
    // Slot 1 holds the header icon (btnReload), the only view besides the root whose tag is cleared.
    super(null, root, (ImageView)bindings[3], (ImageView)bindings[1], (TextView)bindings[4]);
    this.btnReload.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 1 is set only by invalidateAll() and by the initial -1, so the icon is applied once per full rebind.
    if ((dirty & 1L) != 0L) {
      adapters.BindingAdapters.loadImage(this.btnReload, 2131231871);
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing observable is bound, so a change can never set a bit.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    return false;
  }

  // The dialog shows no label and no selection: both are only kept.
  @Override
  public final void setLabel(String label)
  {
    this.label = label;
  }

  @Override
  public final void setSelected(Boolean selected)
  {
    this.isSelected = selected;
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.model.search_cast.Hit;
import androidx.databinding.ViewDataBinding;

/**
 * Search hit row. Bit 1 covers hit and bit 2 a full rebind.
 */
public final class SearchHitBinding extends SearchHitBindingBase
{
  public static final SparseIntArray viewIds = new SparseIntArray();

  public final ImageView mboundView1;

  /**
   * Starts at -1, all bits set, until the constructor's invalidateAll() replaces it with 2.
   */
  public long dirtyFlags = -1L;

  static
  {
    // Slot 2 of the 3-slot array built in the constructor. Slots 0 and 1 are read directly there.
    viewIds.put(2131363663, 2);
  }

  public SearchHitBinding(View paramView)
  {
    this(paramView, mapBindings(null, paramView, 3, null, viewIds));
  }

  // Views are mapped once and handed to the base constructor.
  private SearchHitBinding(View paramView, Object[] bindings)
  {
    super(null, paramView, (TextView)bindings[2]);
    ((RelativeLayout)bindings[0]).setTag(null);
    mboundView1 = ((ImageView)bindings[1]);
    // This image view is kept as a field because executeBindings() loads the preview into it.
    mboundView1.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = dirtyFlags;
      dirtyFlags = 0L;
    }
    Hit localHit = hit;
    long l2 = l1 & 0x3;
    // Read only when bit 1 or bit 2 is set. A null hit passes null on instead of throwing.
    String str = l2 != 0L && localHit != null ? localHit.getPreviewURL() : null;
    if (l2 != 0L)
      adapters.BindingAdapters.loadUrl(str, mboundView1);
    // Each result is described by its words (the search's tags).
    if (l2 != 0L)
      mboundView1.setContentDescription(localHit != null ? localHit.getTags() : null);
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
      // Full rebind. Bit 1 is tested in executeBindings(), but nothing here sets it.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
}

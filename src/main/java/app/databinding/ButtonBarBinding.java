/*
 * Maps an inflated layout's views into typed fields and applies two view updates driven by dirty
 * bits. invalidateAll() replaces the bits with 2 and requests a rebind. executeBindings() later
 * takes and clears the bits under the lock. It sets the center button's icon visibility from
 * isEnabled when bit 1 or 2 is set, and sets the back icon's image when bit 2 is set.
 * hasPendingBindings() reports true until that pass clears the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;

public final class ButtonBarBinding extends ButtonBarBindingBase
{

  /**
   * Maps view ids to slots 3 to 7 of the array that mapBindings() fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, all bits set, until the constructor's invalidateAll() replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(2131362193, 3);
    sViewsWithIds.put(2131362148, 4);
    sViewsWithIds.put(2131361990, 5);
    sViewsWithIds.put(2131363617, 6);
    sViewsWithIds.put(2131363756, 7);
  }

  public ButtonBarBinding(View paramView)
  {
    // One mapping pass fills 8 slots, which the private constructor casts to the base class's
    // fields.
    this(paramView, mapBindings(null, paramView, 8, null, sViewsWithIds));
  }

  // Views are mapped once and handed to the base constructor.
  private ButtonBarBinding(View paramView, Object[] bindings)
  {
    // Slot 0 is the root, slot 1 becomes centerButton and slot 2 becomes backIcon, the two views
    // executeBindings() writes to.
    super(null, paramView, (AppCompatImageView)bindings[5], (CircleButton)bindings[4], (CircleButton)bindings[1], (CircleButton)bindings[3], (ImageView)bindings[2], (TextView)bindings[6], (LottieAnimationView)bindings[7]);
    centerButton.setTag(null);
    backIcon.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taken and cleared under the lock. A bit set while executeBindings() runs stays pending for the next
      // pass.
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean localBoolean = isEnabled;
    long l1 = l & 0x3;
    // A null isEnabled unboxes to false. Example: after invalidateAll() the flags are 2, so 2 & 3
    // = 2 and the visibility update runs.
    boolean bool = l1 != 0L ? safeUnbox(localBoolean) : false;
    if (l1 != 0L)
      CircleButton.applyIconVisibility(centerButton, bool);
    if ((l & 0x2) != 0L)
      adapters.BindingAdapters.setImageRes(backIcon, 2131231104);
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L)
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
}

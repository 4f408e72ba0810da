/*
 * Concrete remote-control binding that maps the layout's views into a 7-slot array, passes them to
 * the base class and creates three click listeners. onClick() dispatches on the ids 1, 2 and 3
 * given to those listeners and forwards each one to the fragment variable as a key press.
 * executeBindings() attaches the listeners on a full rebind and shows or hides button icons from
 * checked. Reads and resets of mDirtyFlags happen under synchronized(this), so a bit set between a
 * rebind request and the pass that consumes it is not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVizioFragment;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;

public final class ControlVizioBinding
  extends BaseRemoteControlBinding
  implements ClickHandler
{
  /**
   * Gives mapBindings() the slots, 5 and 6, for two views found by ID; the constructor reads slots
   * 0 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ClickListener mCallback1;
  public final ClickListener mCallback2;
  public final ClickListener mCallback3;
  public long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(2131362193, 5);
    sViewsWithIds.put(2131362343, 6);
  }
  
  public ControlVizioBinding(View paramView)
  {
    // 7 is the slot count, one more than the highest index, 6, read below.
    this(paramView, mapBindings(null, paramView, 7, null, sViewsWithIds));
  }
  
  // The child views are mapped first so they can be handed to the superclass
  private ControlVizioBinding(View paramView, Object[] arrayOfObject)
  {
    // button1 is slot 3, button2 slot 4, button3 slot 1, btnShortcut slot 5 (from the ID map), btnPremiumKey
    // slot 2, controlSamSung slot 6.
    super(null, paramView, (CircleButton)arrayOfObject[3], (CircleButton)arrayOfObject[4], (CircleButton)arrayOfObject[1], (CircleButton)arrayOfObject[5], (CircleButton)arrayOfObject[2], (ControlSamSung)arrayOfObject[6]);
    // Resets the tags of the mapped views so they no longer carry the layout's binding markers.
    button1.setTag(null);
    button2.setTag(null);
    button3.setTag(null);
    btnPremiumKey.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    // The variable names do not match the ids: mCallback3 carries id 2 and mCallback2 carries id
    // 3.
    mCallback2 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    mCallback3 = new ClickListener(this, 2);
    invalidateAll();
  }
  
  /**
   * Id 1 sends HOME, id 2 sends BACK and id 3 sends CC_TOGGLE. With the wiring in
   * executeBindings(), button1 (mCallback3, id 2) sends BACK, button2 (mCallback2, id 3) sends
   * CC_TOGGLE and button3 (mCallback1, id 1) sends HOME. Any other id, or a null fragment, does
   * nothing.
   */
  @Override
  public final void onClick(int paramInt)
  {
    if (paramInt != 1)
    {
      if (paramInt != 2)
      {
        if (paramInt == 3)
        {
          // Read once into a local so the null check and the call use the same fragment.
          BaseControlVizioFragment localControlVizioFragment = fragment;
          if (localControlVizioFragment != null) {
            localControlVizioFragment.sendKey(KeyCodeVizio.CC_TOGGLE, true, false);
          }
        }
      }
      else
      {
        BaseControlVizioFragment localControlVizioFragment = fragment;
        if (localControlVizioFragment != null) {
          localControlVizioFragment.sendKey(KeyCodeVizio.BACK, false, true);
        }
      }
    }
    else
    {
      BaseControlVizioFragment localControlVizioFragment = fragment;
      if (localControlVizioFragment != null) {
        localControlVizioFragment.sendKey(KeyCodeVizio.HOME, false, true);
      }
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Taking and clearing the flags together under the lock means a change flagged during this
      // pass stays in mDirtyFlags and triggers the next pass.
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean localBoolean = checked;
    // 0x11 is bit 0x1 plus the full-rebind bit 0x10; invalidateAll() sets 16, so the first pass applies icon
    // visibility too.
    long l2 = l1 & 0x11;
    boolean bool2;
    if (l2 != 0L) {
      // safeUnbox turns a null checked into false, so the icons follow false until checked is set.
      bool2 = safeUnbox(localBoolean);
    } else {
      bool2 = false;
    }
    // Listeners are set only when the full-rebind bit is present, which happens after
    // invalidateAll().
    if ((l1 & 0x10) != 0L)
    {
      button1.setOnClickListener(mCallback3);
      button2.setOnClickListener(mCallback2);
      button3.setOnClickListener(mCallback1);
    }
    if (l2 != 0L)
    {
      // Only button2 and btnPremiumKey react to checked; the other buttons keep their state.
      CircleButton.applyIconVisibility(button2, bool2);
      CircleButton.applyIconVisibility(btnPremiumKey, bool2);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the flags with 16 rather than adding to them; 16 is the full-rebind bit that both
      // masks in executeBindings() include.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    // Returns false for every id; fragment and checked are assigned directly as fields.
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable field is registered, so no change is ever reported as handled.
    return false;
  }
}

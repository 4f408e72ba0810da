package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class CircleButtonPanelBindingImpl extends CircleButtonPanelBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Fills slots 3 to 12. Slots 1 and 2 carry no entry here.
    sViewsWithIds.put(2131362177, 3);
    sViewsWithIds.put(2131362178, 4);
    sViewsWithIds.put(2131362179, 5);
    sViewsWithIds.put(2131362180, 6);
    sViewsWithIds.put(2131362181, 7);
    sViewsWithIds.put(2131362182, 8);
    sViewsWithIds.put(2131362183, 9);
    sViewsWithIds.put(2131362184, 10);
    sViewsWithIds.put(2131362185, 11);
    sViewsWithIds.put(2131362176, 12);
  }

  // dirty flag
  public long mDirtyFlags;

  /**
   * Flags are read and cleared under the lock, and views are updated outside it. A concurrent invalidateAll()
   * then sets fresh bits for the next pass instead of being lost.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean enabled = isConnected;
    boolean enabledValue = false;

    // Mask 0x3 covers bits 0 and 1. Since invalidateAll() sets 0x2, a full rebind always reaches
    // applyIconVisibility.
    if ((dirtyFlags & 0x3L) != 0) {
      enabledValue = safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only power and settings follow isConnected. The other ten buttons are left as laid out.
      CircleButton.applyIconVisibility(this.buttonPower, enabledValue);
      CircleButton.applyIconVisibility(this.buttonSettings, enabledValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // mDirtyFlags starts at 0 with no initializer. 0x2 falls inside f's 0x3 mask.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public CircleButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      CircleButton buttonPower, CircleButton buttonMute, CircleButton buttonVolumeUp,
      CircleButton buttonVolumeDown, CircleButton buttonHome, CircleButton buttonBack,
      CircleButton buttonMenu, CircleButton buttonOk, CircleButton buttonPlay,
      CircleButton buttonStop, CircleButton buttonInput, CircleButton buttonSettings) {
    super(bindingComponent, root, buttonPower, buttonMute, buttonVolumeUp, buttonVolumeDown,
        buttonHome, buttonBack, buttonMenu, buttonOk, buttonPlay, buttonStop, buttonInput,
        buttonSettings);
  }
}

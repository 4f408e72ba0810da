/*
 * Concrete binding that updates views from isConnected and lgViewModel through a bit mask in
 * mDirtyFlags. onFieldChange sets 0x1 when the include changes and 0x2 when the loading field
 * fires, and invalidateAll sets 0x10. executeBindings snapshots and clears the mask under the lock
 * and updates only the views whose bits are set. It then runs the include's pending bindings on
 * every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;

public final class LgRemoteBindingImpl extends LgRemoteBindingBase {
  /**
   * Sized 10 to match the slot count bind passes to mapBindings.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Read and written only inside synchronized(this), so a change flagged during executeBindings is
   * kept for the next pass.
   */
  public long mDirtyFlags;

  static {
    // Included "layout_abcd" layout at binding index 6
    sIncludes.setIncludes(0, new String[]{"layout_abcd"}, new int[]{6}, new int[]{2131558669});
    // Each key is a layout view id and each value the slot bind reads for that view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362096, 7);
    sViewsWithIds.put(2131362340, 8);
    sViewsWithIds.put(2131362120, 9);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean connected = isConnected;
    BaseConnectTVViewModel model = lgViewModel;
    int visibility = 0;
    boolean connectedValue;
    // 0x14 is 0x10 (full rebind) or 0x4. After invalidateAll the flags are 0x10, so isConnected is
    // unboxed, and a null value becomes false through safeUnbox.
    if ((dirtyFlags & 0x14L) != 0L) {
      connectedValue = safeUnbox(connected);
    } else {
      connectedValue = false;
    }
    // 0x1a combines 0x10, 0x8 and 0x2. For example, when the loading field fires, the flags are
    // 0x2 and 0x2 & 0x1a is nonzero, so the field is read again.
    long loadingFlags = dirtyFlags & 0x1aL;
    if (loadingFlags != 0L) {
      ObservableField loadingField;
      if (model != null) {
        loadingField = model.isLoading();
      } else {
        loadingField = null;
      }
      // Moves the id-1 observer onto the current field so later changes reach onFieldChange. A
      // null field removes any earlier registration.
      updateRegistration(1, loadingField);
      // A null model, field or value counts as not loading.
      boolean loading = safeUnbox(loadingField != null ? (Boolean) loadingField.get() : null);
      if (loadingFlags != 0L) {
        dirtyFlags |= loading ? 64L : 32L;
      }
      // 8 is View.GONE: the include root and menuView show only while loading is true.
      if (!loading) {
        visibility = 8;
      }
    }
    if ((dirtyFlags & 0x14L) != 0L) {
      // The same connected value drives all four volume and channel buttons. Power and mute are
      // not touched here.
      CircleButton.applyIconVisibility(volumeUpButton, connectedValue);
      CircleButton.applyIconVisibility(volumeDownButton, connectedValue);
      CircleButton.applyIconVisibility(channelUpButton, connectedValue);
      CircleButton.applyIconVisibility(channelDownButton, connectedValue);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      // The include's root and menuView always share one visibility value.
      remoteBinding.getRoot().setVisibility(visibility);
      menuView.setVisibility(visibility);
    }
    // Runs the include's own pending bindings on each pass, even when no bit in this mask was set.
    executeBindingsOn(remoteBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The binding counts as pending if either its own mask or the include's bindings are dirty.
    if (remoteBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // bit 0x10 marks every binding as dirty
      mDirtyFlags = 16L;
    }
    // The same call is passed to the include before requestRebind() runs.
    remoteBinding.invalidateAll();
    // Schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Accepts no variable ids, so values reach this binding only through the lgViewModel and
    // isConnected fields.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Id 0 is the include and id 1 the loading field; any other id returns false. Only fieldId 0,
    // the whole-object change, sets a bit; other field ids leave the mask untouched.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      ObservableField field = (ObservableField) object;
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    FourButtonBinding binding = (FourButtonBinding) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so LiveData inside the include follows the same lifecycle.
    remoteBinding.setLifecycleOwner(lifecycleOwner);
  }

  public LgRemoteBindingImpl(DataBindingComponent bindingComponent, View root, CircleButton powerButton,
      CircleButton muteButton, CircleButton volumeUpButton, CircleButton volumeDownButton,
      CircleButton channelUpButton, CircleButton channelDownButton, ControlSamSung controlLG,
      FourButtonBinding remoteBinding, View menuView) {
    super(bindingComponent, root, powerButton, muteButton, volumeUpButton, volumeDownButton,
        channelUpButton, channelDownButton, controlLG, remoteBinding, menuView);
  }
}

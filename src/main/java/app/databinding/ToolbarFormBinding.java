/*
 * Implements InputFieldBinding. setEnabled stores a nullable flag and requests a rebind.
 * executeBindings passes that flag to setVisibleOrGone for the send button, and on a full rebind
 * it resets the included toolbar to unselected with a fixed label. The toolbar is a child binding,
 * so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach it as
 * well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.zalvevel.remotecontrol.tv.R;

public final class ToolbarFormBinding extends InputFieldBinding {

  /**
   * Has five slots. The include table places one included layout into slot 2 under the root view
   * at slot 0.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {2131558687});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_layout_text, 3);
    sViewsWithIds.put(R.id.search_list, 4);
  }

  /**
   * 0x1 is a toolbar change, 0x2 isEnabled and 0x4 the full rebind.
   */
  public long mDirtyFlags;

  public ToolbarFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      TextView btnSend, EditText etFeedBack, ItemBindingBase toolbarLayout) {
    super(bindingComponent, root, btnSend, etFeedBack, toolbarLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x4 alone. Both the enabled mask 0x6 and the toolbar reset test
      // that bit.
      mDirtyFlags = 4;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setEnabled(@Nullable Boolean Enabled) {
    // The field is written before the bit is set, so the pass the bit triggers reads the new
    // value.
    this.isEnabled = Enabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  // Only a change of the whole included binding (field id 0) marks the bindings dirty.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((ItemBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(ItemBindingBase ToolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = isEnabled;
    // 0x6 is the enabled bit 0x2 plus the full rebind bit 0x4. A null isEnabled binds as false.
    long enabledFlags = dirtyFlags & 0x6L;
    boolean enabledGet = enabledFlags != 0 ? safeUnbox(enabled) : false;

    if (enabledFlags != 0) {

      // Example: setEnabled(true) leaves 0x2, so setVisibleOrGone gets btnSend and true. The
      // toolbar block is skipped because 0x4 is clear.
      adapters.BindingAdapters.setVisibleOrGone(this.btnSend, enabledGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.toolbarLayout.setSelected(Boolean.FALSE);
      this.toolbarLayout.setLabel(getRoot().getResources().getString(2132018087));
    }
    // Runs after setSelected and setLabel, so the toolbar applies them in this same pass.
    executeBindingsOn(toolbarLayout);
  }
}

/*
 * Concrete binding driven by two observable fields of RokuViewModel. onFieldChange turns changes
 * into dirty bits: 0x1 and 0x4 for the includes, 0x2 for the spotlight field and 0x8 for the
 * navigation-status field. invalidateAll sets 0x20. executeBindings takes and clears the mask
 * under the lock and re-reads only the fields whose bits are set. It updates include selection,
 * the pager and footer/overlay visibility, sets static images and texts only on a full rebind, and
 * then runs both includes' pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel;

public final class RokuRemoteBindingImpl extends RokuRemoteBindingBase {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(13);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Read and written only inside synchronized(this).
   */
  public long mDirtyFlags;

  static {
    // Two "item_switch_control" layouts included at binding indexes 7 and 8
    sIncludes.setIncludes(0, new String[]{"item_switch_control", "item_switch_control"}, new int[]{7, 8},
        new int[]{2131558665, 2131558665});
    sViewsWithIds = new SparseIntArray();
    // Each key is a layout view id and each value the slot bind reads for it.
    sViewsWithIds.put(2131362193, 9);
    sViewsWithIds.put(2131362096, 10);
    sViewsWithIds.put(2131362148, 11);
    sViewsWithIds.put(2131363737, 12);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    RokuViewModel model = viewModel;
    boolean volumeSelected = false;
    int visibility;
    int status;
    boolean navigationSelected;
    // 0x3a combines 0x20, 0x10, 0x8 and 0x2. When none of these is set, status, visibility and
    // navigationSelected fall back to 0, 0 and false.
    if ((0x3aL & dirtyFlags) != 0L) {
      // 0x32 combines 0x20, 0x10 and 0x2: a spotlight change or a full rebind.
      long visibleFlags = dirtyFlags & 0x32L;
      if (visibleFlags != 0L) {
        ObservableField visibleField;
        if (model != null) {
          visibleField = model.getShowSpotlight();
        } else {
          visibleField = null;
        }
        // Moves the id-1 observer onto the current spotlight field; a null field drops the old
        // registration.
        updateRegistration(1, visibleField);
        // A null model, field or value gives false, and so visibility 8 (View.GONE).
        boolean visible = safeUnbox(visibleField != null ? (Boolean) visibleField.get() : null);
        if (visibleFlags != 0L) {
          dirtyFlags |= visible ? 2048L : 1024L;
        }
        if (!visible) {
          visibility = 8;
        } else {
          visibility = 0;
        }
      } else {
        visibility = 0;
      }
      // 0x38 combines 0x20, 0x10 and 0x8: a status change or a full rebind.
      long statusFlags = dirtyFlags & 0x38L;
      if (statusFlags != 0L) {
        ObservableField statusField;
        if (model != null) {
          statusField = model.getStatusControlNav();
        } else {
          statusField = null;
        }
        updateRegistration(3, statusField);
        // A null status unboxes to 0. For example, null gives 0, so volume is selected, navigation
        // is not, and the pager is sent page 0.
        status = safeUnbox(statusField != null ? (Integer) statusField.get() : null);
        // Status 1 selects navigation and 0 selects volume. Any other value selects neither, but
        // it is still passed with the pager to BindingAdapters.setCurrentPage.
        if (status == 1) {
          navigationSelected = true;
        } else {
          navigationSelected = false;
        }
        if (status == 0) {
          volumeSelected = true;
        }
        if (statusFlags != 0L) {
          dirtyFlags |= navigationSelected ? 512L : 256L;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
          dirtyFlags |= volumeSelected ? 128L : 64L;
        }
      } else {
        status = 0;
        navigationSelected = false;
      }
    } else {
      status = 0;
      visibility = 0;
      navigationSelected = false;
    }
    // bit 0x20: full rebind, set the static icons and titles
    if ((0x20L & dirtyFlags) != 0L) {
      // Press effects and the resource images and texts are applied only on a full rebind; a field
      // change alone never re-applies them.
      BindingAdapters.addPressEffect(logoView);
      BindingAdapters.setImageRes(logoView, 2131231138);
      volumeBinding.setImageRes(2131231769);
      volumeBinding.setTextRes(2132017927);
      BindingAdapters.addPressEffect(thumbnailView);
      BindingAdapters.setImageRes(thumbnailView, 2131231232);
      navigationBinding.setImageRes(2131231817);
      navigationBinding.setTextRes(2132018183);
      BindingAdapters.addPressEffect(iconView);
      BindingAdapters.setImageRes(iconView, 2131231282);
    }
    if ((0x38L & dirtyFlags) != 0L) {
      // For example, status 1 unselects volume, selects navigation and calls setCurrentPage(pager,
      // 1). Status 2 selects neither, but it still reaches setCurrentPage.
      volumeBinding.setSelected(volumeSelected);
      navigationBinding.setSelected(navigationSelected);
      BindingAdapters.setCurrentPage(pager, status);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      // The footer and overlay always share the spotlight visibility.
      footerView.setVisibility(visibility);
      overlayView.setVisibility(visibility);
    }
    // Both includes run their pending bindings on each pass, whether or not this mask had bits
    // set.
    executeBindingsOn(volumeBinding);
    executeBindingsOn(navigationBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The binding is pending if its own mask or either include's bindings are dirty.
    if (volumeBinding.hasPendingBindings()) {
      return true;
    }
    if (navigationBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // bit 0x20 marks every binding as dirty
      mDirtyFlags = 32L;
    }
    // The call is passed to both includes before requestRebind() runs.
    volumeBinding.invalidateAll();
    navigationBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Accepts no variable ids, so the model reaches this binding only through the viewModel field.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Ids 0 and 2 are the includes and set 0x1 and 0x4. Ids 1 and 3 are the observable fields and
    // set 0x2 and 0x8. Any fieldId other than 0 leaves the mask unchanged and returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false;
          }
          ObservableField field = (ObservableField) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 8L;
              changed = true;
            }
          }
          return changed;
        }
        TextStateBinding binding = (TextStateBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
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
    TextStateBinding binding = (TextStateBinding) object;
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
    // Forwards the owner to both includes so their LiveData follows the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    volumeBinding.setLifecycleOwner(lifecycleOwner);
    navigationBinding.setLifecycleOwner(lifecycleOwner);
  }

  public RokuRemoteBindingImpl(DataBindingComponent bindingComponent, View root, ImageView logoView,
      CircleButton playButton, CircleButton stopButton, TextStateBinding volumeBinding,
      ImageView thumbnailView, CircleButton menuButton, TextStateBinding navigationBinding,
      ImageView iconView, View headerView, ConstraintLayout rootLayout, ViewPager2 pager,
      View footerView, View overlayView, TextView titleText) {
    super(bindingComponent, root, logoView, playButton, stopButton, volumeBinding, thumbnailView,
        menuButton, navigationBinding, iconView, headerView, rootLayout, pager, footerView,
        overlayView, titleText);
  }
}

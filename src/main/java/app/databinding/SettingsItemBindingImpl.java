/*
 * Concrete binding that shows the progress indicator only while the view model's loading field is
 * true. onFieldChange sets bit 0x1 when that field changes, and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the mask, re-reads the field, re-registers its observer and
 * applies the visibility. Every other view is left as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvevel.remotecontrol.tv.viewmodel.SettingsViewModel;

public final class SettingsItemBindingImpl extends SettingsItemBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    // Each key is a layout view id and each value the slot bind reads for it.
    sViewsWithIds.put(2131362674, 2);
    sViewsWithIds.put(2131363699, 3);
    sViewsWithIds.put(2131363738, 4);
    sViewsWithIds.put(2131363464, 5);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SettingsViewModel model = viewModel;
    // Mask 7 covers the low three bits, so either a field change (0x1) or a full rebind (0x4)
    // re-reads the field.
    long loadingFlags = dirtyFlags & 7L;
    int visibility = 0;
    if (loadingFlags != 0L) {
      ObservableField loadingField;
      if (model != null) {
        // A null model gives a null field, which is treated as not loading.
        loadingField = (ObservableField) model.isLoading();
      } else {
        loadingField = null;
      }
      // Id 0 must match the id that onFieldChange checks, or changes to the field would be
      // ignored.
      updateRegistration(0, loadingField);
      // For example, loading true gives visibility 0 (VISIBLE), while a null or false value gives
      // 8 (GONE).
      boolean loading = safeUnbox(loadingField != null ? (Boolean) loadingField.get() : null);
      if (loadingFlags != 0L) {
        dirtyFlags |= loading ? 16L : 8L;
      }
      if (!loading) {
        visibility = 8;
      }
    }
    // This uses the same mask as the read above, so visibility is written exactly when the field
    // was read.
    if ((dirtyFlags & 7L) != 0L) {
      progressIndicator.setVisibility(visibility);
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
      // bit 0x4 marks every binding as dirty
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Accepts no variable ids; the model reaches this binding only through the viewModel field.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only id 0 is observed. A fieldId of 0 sets 0x1, and any other fieldId returns false with the
    // mask untouched.
    if (localFieldId != 0) {
      return false;
    }
    ObservableField field = (ObservableField) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  public SettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
      CircularProgressIndicator progressIndicator, TextView titleView, TextView subtitleView,
      View dividerView) {
    super(bindingComponent, root, ivBack, progressIndicator, titleView, subtitleView, dividerView);
  }
}

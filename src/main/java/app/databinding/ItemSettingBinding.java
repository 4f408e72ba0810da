/*
 * Concrete DeviceItemBinding whose only binding sets a fixed drawable on the icon. Bit 0x1 is set
 * only by invalidateAll, so the drawable is applied on the first pass after each invalidation and
 * left alone on other passes. There are no variables and no observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public final class ItemSettingBinding extends DeviceItemBinding {
    /**
     * Maps four view ids to slots 2 to 5; DeviceItemBinding.bind passes this table to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363540, 2);
        sViewsWithIds.put(2131363385, 3);
        sViewsWithIds.put(2131362225, 4);
        sViewsWithIds.put(2131362143, 5);
    }

    public long dirtyFlags;

    public ItemSettingBinding(final DataBindingComponent bindingComponent, final View view, final ImageView deviceIconImage, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, view, deviceIconImage, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs only when invalidateAll set bit 0x1, which was cleared just above, so a second pass
        // without a new invalidation skips it.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            BindingAdapters.setImageRes(this.iconImage, 2131231612);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observable is registered, so field changes are always ignored.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}

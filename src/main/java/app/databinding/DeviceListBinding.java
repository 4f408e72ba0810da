/*
 * Concrete RecyclerListBinding with no variables and no observables; its dirty flag only records
 * that a pass is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class DeviceListBinding extends RecyclerListBinding {
    /**
     * Maps two view ids to slots 1 and 2 for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362089, 1);
        sViewsWithIds.put(2131363212, 2);
    }

    public long dirtyFlags;

    public DeviceListBinding(final DataBindingComponent bindingComponent, final View view, final TextView deviceTitleText, final RecyclerView deviceRecyclerView) {
        super(bindingComponent, view, deviceTitleText, deviceRecyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Setting bit 0x1 makes hasPendingBindings report true until the next executeBindings clears
     * it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Every variable id is refused.
     */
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

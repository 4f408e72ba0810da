/*
 * Concrete binding for the single-text layout that tracks no variables and does no view work.
 * invalidateAll() sets bit 1 and asks for a rebind, and executeBindings() only clears the flags
 * again. hasPendingBindings() is therefore true just between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * This constructor neither sets mDirtyFlags nor calls invalidateAll(). Flags therefore start at 0, and hasPendingBindings()
 * reports false until invalidateAll() runs.
 */
public final class ToolbarTextBinding extends SingleTextBinding {
    /**
     * Maps four ids to slots 1 to 4; SingleTextBinding.bind() sizes its mapBindings() array at 5
     * so that slot 4 fits.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags;

    public ToolbarTextBinding(DataBindingComponent dataBindingComponent, View view, TextView titleText) {
        super(dataBindingComponent, view, titleText);
    }

    static {
        VIEW_INDEX_MAP.put(2131362143, 4);
        VIEW_INDEX_MAP.put(2131363527, 1);
        VIEW_INDEX_MAP.put(2131363528, 2);
        VIEW_INDEX_MAP.put(2131363725, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete BaseDataBinding with no variables or observables; invalidateAll marks a pass as pending
 * and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class EmptyStateBinding extends BaseDataBinding {
    /**
     * Maps two view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362619, 1);
        sViewsWithIds.put(2131363592, 2);
    }

    public long dirtyFlags;

    /**
     * The three arguments go to BaseDataBinding unchanged.
     */
    public EmptyStateBinding(final View view, final int n, final Object object) {
        super(view, n, object);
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
     * No observable is registered, so no field change is ever handled.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}

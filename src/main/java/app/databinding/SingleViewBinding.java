/*
 * Has nothing to apply: invalidateAll() sets bit 2 and requests a rebind, executeBindings() only
 * clears the flags, and hasPendingBindings() reports whether that has happened yet; the id table
 * maps one view id to slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleViewBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362479, 1);
    }

    public SingleViewBinding(View view, int v, Object component) {
        // Passes its arguments unchanged to BaseBinding.
        super(view, v, component);
    }

    /**
     * Nothing to apply; the pass only clears pending flags so hasPendingBindings() then reports false.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean onFieldChange(int v1, Object object, int v2) {
        return false;
    }
}

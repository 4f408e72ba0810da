/*
 * Binding with no variables or observed fields. Here executeBindings only clears the dirty mask,
 * so a rebind leaves the views as inflated. sViewsWithIds maps four view ids to slots 1 to 4 for
 * the mapping pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ListItemBindingImpl extends BaseDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363699, 1);
        sViewsWithIds.put(2131363606, 2);
        sViewsWithIds.put(2131362159, 3);
        sViewsWithIds.put(2131362211, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask under the lock makes hasPendingBindings report false after this
            // pass.
            mDirtyFlags = 0L;
            return;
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
            // Bit 1 is the only flag; any nonzero value means a pass is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes nothing, so every change notice is ignored.
        return false;
    }

    public ListItemBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}

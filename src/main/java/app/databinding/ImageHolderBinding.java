/*
 * Concrete binding that SimpleViewBinding.bind creates for a layout with no variables. It only
 * tracks a pending flag: invalidateAll sets one bit, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ImageHolderBinding extends SimpleViewBinding {
    /**
     * One view id mapped to slot 1, used when SimpleViewBinding.bind maps the view tree.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362329, 1);
    }

    /**
     * Starts at 0 here, unlike the bindings that start at -1. bind calls invalidateAll right after
     * construction to set it.
     */
    public long mDirtyFlags;

    public ImageHolderBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

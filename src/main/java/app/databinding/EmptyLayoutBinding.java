package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds no values. executeBindings() only clears the dirty bits and onFieldChange() ignores every field change. invalidateAll() sets bit
 * 0x1, which hasPendingBindings() reports as pending until executeBindings() runs.
 */
public final class EmptyLayoutBinding extends BaseViewBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
          VIEWS_WITH_IDS.put(2131362330, 1);
    }

    public EmptyLayoutBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long dirtyFlags;
}

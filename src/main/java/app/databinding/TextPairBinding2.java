/*
 * Binding over TextPairBindingBase2 with a left and a right TextView and no variables. It keeps
 * only a pending flag: invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextPairBinding2 extends TextPairBindingBase2 {
    /**
     * Maps five view ids to slots 1 to 5. The constructor takes the two text views directly and
     * does not read this map.
     */
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    static {
        sIdsMap.put(2131362569, 1);
        sIdsMap.put(2131363519, 2);
        sIdsMap.put(2131363524, 3);
        sIdsMap.put(2131362158, 4);
        sIdsMap.put(2131362238, 5);
    }

    /**
     * Starts at 0, and the constructor never calls invalidateAll, so hasPendingBindings is false
     * until something invalidates.
     */
    public long mDirtyFlags;

    public TextPairBinding2(DataBindingComponent bindingComponent, View root, TextView leftText, TextView rightText) {
        super(bindingComponent, root, leftText, rightText);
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
        // Clearing under the lock is the whole pass; no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

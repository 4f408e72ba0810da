/*
 * Concrete binding for AbstractRadioBinding that carries no variables and binds nothing. Its only
 * state is mDirtyFlags, handled under the instance lock. invalidateAll() sets it to 1 and requests
 * a rebind, executeBindings() clears it, and hasPendingBindings() reports whether it is non-zero.
 * viewIdIndex maps view ids to slots 1 to 9 for a mapBindings() call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class RadioGroupLayoutBinding extends AbstractRadioBinding {
    /**
     * Nine ids map to slots 1 to 9. Any mapBindings() array built with this table needs at least
     * 10 slots.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131363374, 1);
        viewIdIndex.put(2131362685, 2);
        viewIdIndex.put(2131362772, 3);
        viewIdIndex.put(2131362215, 4);
        viewIdIndex.put(2131363230, 5);
        viewIdIndex.put(2131363234, 6);
        viewIdIndex.put(2131363231, 7);
        viewIdIndex.put(2131363232, 8);
        viewIdIndex.put(2131363233, 9);
    }

    public long mDirtyFlags;

    public RadioGroupLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout,
                                   TextView textView, ImageView imageView, View view, RadioGroup radioGroup) {
        // Passes the five views through unchanged, and the base class assigns them to fields.
        super(bindingComponent, root, constraintLayout, textView, imageView, view, radioGroup);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 is the only flag this class sets. hasPendingBindings() reports it until the next executeBindings().
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No field is registered, so every id returns false.
        switch (i) {
            default:
                return false;
        }
    }
}

/*
 * Binds a two-view layout whose single TextView shows a string resource chosen by the int variable
 * number. setNumber or setTitle stores the id, sets dirty bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and calls setText with the id whenever bit 0x1
 * or the initial full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CounterTextBinding extends ViewDataBinding {
    public int number;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1;
    public final TextView numberText;

    public CounterTextBinding(View root) {
        // Slot 0 is the LinearLayout root and slot 1 the text view. There is no id map, so both
        // are found through their tags.
        this(null, root, mapBindings(null, root, 2, null, null));
    }

    private CounterTextBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings2) {
        super(bindingComponent, root2, 0);
        ((LinearLayout) bindings2[0]).setTag(null);
        numberText = (TextView) bindings2[1];
        numberText.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2;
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

    public final void setNumber(int Number) {
        this.number = Number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 106 are told before the rebind is scheduled. Two quick calls to
        // setNumber still lead to one pass with the last value.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /** The text is a string resource id: the same variable as setNumber. */
    public final void setTitle(int label) {
        setNumber(label);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setNumber that lands now sets bit 0x1 again and
        // causes another pass.
        int number = this.number;

        if ((dirtyFlags & 0x3L) != 0) {
            // number is a string resource id
            this.numberText.setText(number);
        }
    }
}

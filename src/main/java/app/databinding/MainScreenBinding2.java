/*
 * Binds a screen that includes a toolbar binding, header, and sets the header's state. In a full
 * rebind, executeBindings marks the header selected and gives it a label from a string resource,
 * then runs the header's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to header so the child stays in step with this parent. Changes reported by the
 * header arrive in onFieldChange as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainScreenBinding2 extends ToolbarScreenBinding {
    /**
     * Eleven slots: 0 is the root, 1 is the included toolbar, 2 to 8 are views found by id, and 9
     * (txtWifi) and 10 (btnClose) are found by tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar is included under root slot 0 and lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{2131558687});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363742, 2);
        sViewsWithIds.put(2131363743, 3);
        sViewsWithIds.put(2131363744, 4);
        sViewsWithIds.put(2131363736, 5);
        sViewsWithIds.put(2131363468, 6);
        sViewsWithIds.put(2131362584, 7);
        sViewsWithIds.put(2131363790, 8);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing binds until a
     * caller invalidates.
     */
    public long mDirtyFlags;

    public MainScreenBinding2(DataBindingComponent bindingComponent, View view, ItemBindingBase header,
            View leftButton, View rightButton, View centerButton, View bottomView, View footerView, TextView txtWifi,
            View btnClose) {
        // Only passes the views through. Unlike the other concrete bindings here, it does no slot
        // mapping, tag clearing or initial invalidation.
        super(bindingComponent, view, header, leftButton, rightButton, centerButton, bottomView, footerView, txtWifi, btnClose);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; onFieldChange uses 0x1 for header changes.
                mDirtyFlags = 0x2;
        }
        // The header is invalidated first so its own bits are already set when this binding's pass
        // reaches executeBindingsOn(header).
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the header, is observed, matching the count of 1 passed by the base
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        ItemBindingBase toolbar = (ItemBindingBase) object;
        // Only fieldId 0 records a change. Otherwise changed stays false and no rebind is asked
        // for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit sets these values. A header change alone (0x1) just reruns the
        // header below.
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setSelected(Boolean.TRUE);
            // The label is resolved through the root view's resources each time this block runs.
            this.header.setLabel(getRoot().getResources().getString(2132017511));
        }
        // Runs after the two setters so the header applies the new values in this same pass.
        executeBindingsOn(header);
    }
}

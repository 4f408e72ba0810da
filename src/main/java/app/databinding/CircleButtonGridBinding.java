/*
 * Concrete binding over CircleButtonPadBinding for a pad of ten CircleButtons with a
 * ConstraintLayout, an ImageView and a View. It has no variables and observes no fields, so
 * setVariable and onFieldChange report nothing handled. The dirty-flag methods only track whether
 * a rebind was requested, and executeBindings() simply clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.DataBindingComponent;

public final class CircleButtonGridBinding extends CircleButtonPadBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        return false;
    }

    /**
     * Receives its views directly, so mDirtyFlags stays 0 and invalidateAll() is not called here. The binding
     * reports clean until invalidateAll() runs.
     */
    public CircleButtonGridBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4, CircleButton circleButton5, CircleButton circleButton6, CircleButton circleButton7, CircleButton circleButton8, CircleButton circleButton9, CircleButton circleButton10, ImageView imageView, View view2) {
        // All views are passed straight to the base class; this constructor does no id lookup of
        // its own.
        super(dataBindingComponent, view, constraintLayout, circleButton, circleButton2, circleButton3, circleButton4, circleButton5, circleButton6, circleButton7, circleButton8, circleButton9, circleButton10, imageView, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() true; executeBindings() does no work
            // for it beyond clearing.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() use, so a
            // concurrent reset is not half-seen.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no views to update, so a rebind only resets the flag to 0.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Maps thirteen view ids to binding slots 1 to 13, leaving slot 0 for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363428, 1);
        sViewsWithIds.put(2131362685, 2);
        sViewsWithIds.put(2131363740, 3);
        sViewsWithIds.put(2131362059, 4);
        sViewsWithIds.put(2131362062, 5);
        sViewsWithIds.put(2131362065, 6);
        sViewsWithIds.put(2131362068, 7);
        sViewsWithIds.put(2131362071, 8);
        sViewsWithIds.put(2131362074, 9);
        sViewsWithIds.put(2131362077, 10);
        sViewsWithIds.put(2131362080, 11);
        sViewsWithIds.put(2131362083, 12);
        sViewsWithIds.put(2131362056, 13);
    }
}

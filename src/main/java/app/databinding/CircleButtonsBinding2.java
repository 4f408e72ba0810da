/*
 * Binds a layout of four CircleButton views to FourButtonBinding, with no variables to track. The
 * constructor maps five slots, clears the root tag and calls invalidateAll(), which sets bit 1.
 * hasPendingBindings() then stays true only until the next executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;

/**
 * Four CircleButton views with no bound variables, so executeBindings() only clears the dirty flags.
 */
public final class CircleButtonsBinding2 extends FourButtonBinding {
    /**
     * Each of the four ids lands in its own slot, 1 to 4, which the constructor casts to
     * CircleButton; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags;

    public CircleButtonsBinding2(View view) {
        this(view, mapBindings(null, view, 5, null, VIEW_INDEX_MAP));
    }

    private CircleButtonsBinding2(View view, Object[] objArr) {
        super(null, view, (CircleButton) objArr[1], (CircleButton) objArr[2], (CircleButton) objArr[3],
                (CircleButton) objArr[4]);
        // -1 marks every bit dirty until invalidateAll() below replaces the flags with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEW_INDEX_MAP.put(2131362086, 1);
        VIEW_INDEX_MAP.put(2131362095, 2);
        VIEW_INDEX_MAP.put(2131362101, 3);
        VIEW_INDEX_MAP.put(2131362124, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are accepted, so any call returns false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

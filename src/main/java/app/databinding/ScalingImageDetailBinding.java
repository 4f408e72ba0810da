/*
 * Concrete binding for ScalingImageBinding with no variables and nothing to bind. The public
 * constructor maps five slots once with viewIdIndex. The private one passes slots 2, 3, 1 and 4 to
 * the base, clears slot 0's tag, sets the root tag and calls invalidateAll(). After that,
 * mDirtyFlags only records whether a pass is pending, and executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.utils.scalingImage.TouchImageView;

public final class ScalingImageDetailBinding extends ScalingImageBinding {
    /**
     * Ids map to slots 1 to 4, and slot 0 is a ConstraintLayout outside the table.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131362626, 1);
        viewIdIndex.put(2131362096, 2);
        viewIdIndex.put(2131362106, 3);
        viewIdIndex.put(2131363709, 4);
    }

    /**
     * Starts non-zero, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    public ScalingImageDetailBinding(View view) {
        // Five slots, because 4 is the highest index in the id table.
        this(view, mapBindings(null, view, 5, null, viewIdIndex));
    }

    // Takes the views mapped by q() so that the layout is walked only once.
    private ScalingImageDetailBinding(View view, Object[] bindings) {
        super(null, view,
                (AppCompatImageView) bindings[2],
                (TextView) bindings[3],
                (TouchImageView) bindings[1],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only ends the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings() tests no bit, so any non-zero value would do. 2 replaces the
            // initial -1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            default:
                return false;
        }
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only bound output is circleButton1, driven by isEnabled. Mask 0x3 covers bit 0x1
 * and bit 0x2, which invalidateAll() sets to force a full refresh.
 */
public final class ControlSamsungBinding2 extends AbstractSamSungPanelBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.center_buttons, 2);
        viewIds.put(R.id.button_back, 3);
        viewIds.put(2131362339, 4);
    }

    public long mDirtyFlags = -1L;

    public ControlSamsungBinding2(View itemView) {
        this(itemView, mapBindings(null, itemView, 5, null, viewIds));
    }

    private ControlSamsungBinding2(View itemView, Object[] views) {
        // The array has 5 slots. Slots 2–4 come from viewIds, slot 0 is the root layout and slot 1
        // is circleButton1.
        super(null, itemView, (CircleButton) views[3], (CircleButton) views[1], (CircleButton) views[2], (ControlSamSung) views[4]);
        this.circleButton1.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) views[0];
        layout.setTag(null);
        setRootTag(itemView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Take a snapshot and clear the flags under the lock, so a bit set while this pass
            // runs stays pending for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isEnabled = this.isEnabled;
        // This is false whenever neither bit 0x1 nor bit 0x2 is set, but the apply step below is
        // guarded by the same mask.
        boolean boolean0 = 0L != (dirty & 0x3L) && safeUnbox(isEnabled);
        if (0L != (dirty & 0x3L)) {
            CircleButton.applyIconVisibility(this.circleButton1, boolean0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask that executeBindings() tests, so the first pass after this always
            // applies isEnabled.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object value, int fieldId) {
        return false;
    }

}

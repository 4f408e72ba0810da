package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import androidx.databinding.ViewDataBinding;

public final class CircleButtonPanelBinding2 extends ButtonBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are found by id. Slot 0 is the root, and slots 1 and 2 are the tagged views
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362193, 3);
        sViewsWithIds.put(2131362148, 4);
        sViewsWithIds.put(2131361990, 5);
        sViewsWithIds.put(2131363617, 6);
    }

    public long mDirtyFlags;

    public CircleButtonPanelBinding2(View view) {
        // 7 slots cover indexes 0 to 6.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private CircleButtonPanelBinding2(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[5],
                (CircleButton) bindings[4],
                (CircleButton) bindings[3],
                (CircleButton) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[6]);
        // Temporary value; invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.circleButton.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full rebind. Mask 3 pairs it with bit 0x1 for visibleFlag.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean selected = visibleFlag;

        boolean selectedFlag = false;
        // Bit 0x1 or a full rebind. The unbox and the apply below use the same mask, so
        // selectedFlag is never applied without being computed first.
        final long FLAG_SELECTED = 3L;
        if ((dirtyFlags & FLAG_SELECTED) != 0) {
            selectedFlag = ViewDataBinding.safeUnbox(selected);
        }

        if ((dirtyFlags & 3L) != 0) {
            CircleButton.applyIconVisibility(this.circleButton, selectedFlag);
        }

        // Runs only on a full rebind, because this drawable is fixed.
        if ((dirtyFlags & 2L) != 0) {
            adapters.BindingAdapters.setImageRes(this.iconImage, 2131231104);
        }
    }
}

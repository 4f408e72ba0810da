/*
 * Binds a rating layout of two images, two texts and a ScaleRatingBar to RatingItemBinding and
 * tracks no variables. The constructor maps eight slots and calls invalidateAll(), which sets bit
 * 1. The only binding work is putting one fixed drawable into iconView on that full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;
import androidx.databinding.ViewDataBinding;

public final class RatingBarBinding extends RatingItemBinding {
    /**
     * Maps ids to slots 2 to 7; slots 0 and 1 have no entry here and are filled from binding tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags;

    public RatingBarBinding(View view) {
        this(view, mapBindings(null, view, 8, null, VIEW_INDEX_MAP));
    }

    private RatingBarBinding(View view, Object[] objArr) {
        // The super call takes slots 2, 6, 1, 5 and 7 in that order, so argument order, not slot
        // order, decides which field each view becomes.
        super(null, view, (ImageView) objArr[2], (TextView) objArr[6], (ImageView) objArr[1],
                (ScaleRatingBar) objArr[5], (TextView) objArr[7]);
        // -1 marks every bit dirty until invalidateAll() replaces the flags with 1.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEW_INDEX_MAP.put(2131362119, 2);
        VIEW_INDEX_MAP.put(2131363710, 3);
        VIEW_INDEX_MAP.put(2131363711, 4);
        VIEW_INDEX_MAP.put(2131363305, 5);
        VIEW_INDEX_MAP.put(2131362205, 6);
        VIEW_INDEX_MAP.put(2131363638, 7);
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
            // This is the full-rebind bit, the only bit any code here sets, and executeBindings()
            // tests just this one.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // In this class bit 1 is set only by invalidateAll(), so the fixed image call runs once per full
        // rebind.
        if ((j2 & 1) != 0) {
            adapters.BindingAdapters.setImageRes(this.iconView, 2131231856);
        }
    }
}

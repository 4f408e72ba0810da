package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the loading layout. Its only dirty bit, 1, means a full rebind.
 */
public final class LoadingBinding extends ProgressItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        // Nothing is observed here, so no field change ever marks this binding dirty.
        return false;
    }

    public LoadingBinding(View view) {
        // 7 covers bindings slots 0 to 6.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private LoadingBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[6]);
        // type checks of the bound views the base class does not keep
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        TextView subtitleView = (TextView) bindings[4];
        TextView titleView = (TextView) bindings[3];
        this.mDirtyFlags = -1L;

        ((ProgressItemBinding) this).iconView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings() tests.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long j8;
        synchronized (this) {
            j8 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Set only on a full rebind, because the icon has no other input.
        if ((j8 & 1) != 0) {
            adapters.BindingAdapters.loadImage(((ProgressItemBinding) this).iconView, 2131231106);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362604, 2);
        sViewsWithIds.put(2131363388, 3);
        sViewsWithIds.put(2131363387, 4);
        sViewsWithIds.put(2131363204, 5);
        sViewsWithIds.put(2131363676, 6);
    }
}

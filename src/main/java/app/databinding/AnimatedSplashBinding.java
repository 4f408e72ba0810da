/*
 * Connects a splash layout's nine mapped views to NativeAdBinding3 and keeps one int, position,
 * bound to the image. setPosition() stores the value, marks bit 1 and asks for a rebind, while
 * invalidateAll() replaces the flags with bit 2. executeBindings() then takes and clears the flags
 * under the lock and passes position to BindingAdapters.setImageRes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;

/**
 * Binds position into imageView. Bit 1 marks position changed, bit 2 a full rebind, and executeBindings() acts
 * when either is set (mask 3).
 */
public final class AnimatedSplashBinding extends NativeAdBinding3 {
    /**
     * Maps layout view ids to slots 2 through 8 of the array that mapBindings() fills; slots 0 and
     * 1 have no entry here and are found by their binding tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags;

    public AnimatedSplashBinding(View view) {
        this(view, mapBindings(null, view, 9, null, VIEW_INDEX_MAP));
    }

    private AnimatedSplashBinding(View view, Object[] objArr) {
        super(null, view, (LottieAnimationView) objArr[6], (TextView) objArr[7], (ImageView) objArr[1],
                (ScrollView) objArr[3], (TemplateView) objArr[8], (TextView) objArr[5], (TextView) objArr[4],
                (View) objArr[2]);
        // -1 marks every bit dirty until invalidateAll() below replaces the flags with 2.
        this.mDirtyFlags = -1L;
        // Clears the binding tag once the view is mapped, as is done for the root on the next
        // line.
        this.imageView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEW_INDEX_MAP.put(2131363748, 2);
        VIEW_INDEX_MAP.put(2131363267, 3);
        VIEW_INDEX_MAP.put(2131363699, 4);
        VIEW_INDEX_MAP.put(2131363615, 5);
        VIEW_INDEX_MAP.put(2131361964, 6);
        VIEW_INDEX_MAP.put(2131362122, 7);
        VIEW_INDEX_MAP.put(2131363373, 8);
    }

    @Override
    public void setPosition(int i2) {
        // The field is written before the flag, so the pass that requestRebind() schedules reads
        // the new value.
        this.position = i2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        requestRebind();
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
            this.mDirtyFlags = 2L;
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
            // Flags are copied and zeroed in one locked step, so a setPosition() that lands during
            // binding sets bit 1 again and leads to another pass.
            this.mDirtyFlags = 0;
        }
        int i2 = this.position;
        // Example: after setPosition(4) the flags hold 1, 1 & 3 is nonzero, and the image is set
        // from 4; with flags at 0 nothing is applied.
        if ((j2 & 3) != 0) {
            adapters.BindingAdapters.setImageRes(this.imageView, i2);
        }
    }
}

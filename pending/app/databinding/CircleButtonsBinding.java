package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a row of circle buttons; the icon and badge images are fixed, and the enabled flag drives
 * buttons two to six.
 */
public final class CircleButtonsBinding extends CircleButtonLottieBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362096, 8);
        sViewsWithIds.put(2131363617, 9);
        sViewsWithIds.put(2131363756, 10);
    }

    public CircleButtonsBinding(DataBindingComponent bindingComponent, View view, ImageView icon, CircleButton buttonOne,
                                CircleButton buttonTwo, CircleButton buttonThree, CircleButton buttonFour, CircleButton buttonFive,
                                CircleButton buttonSix, TextView textView, ImageView badge, LottieAnimationView lottieView) {
        super(bindingComponent, view, icon, buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, textView, badge, lottieView);
    }

    public void executeBindings() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        boolean v5 = false;
        // Mask 3 = bit 1 | bit 2 (full rebind from invalidateAll()). buttonOne is never passed to bindEnabled.
        if ((3L & j) != 0L) {
            v5 = safeUnbox(enabled);
        }
        // Images load only under bit 2, which invalidateAll() sets.
        if ((j & 2L) != 0L) {
            adapters.BindingAdapters.setImageRes(this.icon, 2131230988);
            adapters.BindingAdapters.setImageRes(this.badge, 2131231104);
        }
        if ((j & 3L) != 0L) {
            CircleButton.bindEnabled(this.buttonTwo, v5);
            CircleButton.bindEnabled(this.buttonThree, v5);
            CircleButton.bindEnabled(this.buttonFour, v5);
            CircleButton.bindEnabled(this.buttonFive, v5);
            CircleButton.bindEnabled(this.buttonSix, v5);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observable fields, so outside changes never mark this binding dirty.
     */
    public boolean onFieldChange(int v1, Object object, int v2) {
        return false;
    }
}

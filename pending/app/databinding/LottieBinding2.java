package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.R;

/**
 * Wraps a Lottie view with no bound variables. The dirty flags only track a pending first pass.
 */
public final class LottieBinding2 extends BaseDataBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lottie_view, 1);
    }

    public long mDirtyFlags = -1L;

    public LottieBinding2(View itemView) {
        // Two slots: slot 0 is the root layout and slot 1 is the Lottie view.
        Object[] views = P0.r_2.q(itemView, 2, null, viewIds);
        LottieAnimationView lottie_view = (LottieAnimationView) views[1];
        super(itemView, 0, null);
        ConstraintLayout container = (ConstraintLayout) views[0];
        container.setTag(null);
        x(itemView);
        o();
    }

    @Override
    public void f() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flags is what makes m() return false
            // afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            // Marks the binding pending until the next f().
            mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public boolean r(int i, int fieldId, Object value) {
        return false;
    }

}

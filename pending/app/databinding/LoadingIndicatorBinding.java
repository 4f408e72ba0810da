package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvevel.remotecontrol.tv.R;

/**
 * Binding with no bound variables. Its only runtime work is clearing the dirty flags.
 */
public final class LoadingIndicatorBinding extends AbstractBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_bar, 1);
    }

    public long mDirtyFlags = -1L;

    public LoadingIndicatorBinding(View itemView) {
        // Two slots: slot 0 is the root layout and slot 1 is the progress indicator.
        Object[] views = P0.r_2.q(itemView, 2, null, viewIds);
        CircularProgressIndicator progress_bar = (CircularProgressIndicator) views[1];
        // A count of 0 and a null binding component are passed up.
        super(itemView, 0, null);
        ConstraintLayout layout = (ConstraintLayout) views[0];
        layout.setTag(null);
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
            // Marks the binding pending so that m() reports work until the next f().
            mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public boolean r(int i, int fieldId, Object value) {
        return false;
    }

}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zalvevel.remotecontrol.tv.R;

/**
 * Host layout with no bound variables. The dirty flags only track a pending first pass.
 */
public final class FragmentHostBinding extends BaseBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_container, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentHostBinding(View itemView) {
        // Two slots: slot 0 is the root layout and slot 1 is the fragment container.
        Object[] views = P0.r_2.q(itemView, 2, null, viewIds);
        FragmentContainerView fragment_container = (FragmentContainerView) views[1];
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

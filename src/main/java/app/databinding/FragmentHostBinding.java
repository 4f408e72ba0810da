/*
 * Binds the activity_cast_image_search layout, whose only mapped views are the root
 * ConstraintLayout and a FragmentContainerView. It carries no variables and observes nothing, so
 * its dirty flag only records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

public final class FragmentHostBinding extends BaseBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // fragment_container goes to slot 1, and mapBindings puts the root in slot 0, which gives
        // the 2-slot array.
        viewIds.put(R.id.fragment_container, 1);
    }

    /**
     * The -1 lasts only until invalidateAll() at the end of the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentHostBinding(View itemView) {
        // Registers 0 local fields, which matches onFieldChange() always returning false.
        super(itemView, 0, null);
        Object[] views = mapBindings(null, itemView, 2, null, viewIds);
        FragmentContainerView fragment_container = (FragmentContainerView) views[1];
        ConstraintLayout container = (ConstraintLayout) views[0];
        // Clears the root's tag once mapBindings has found it, then tags the root with this
        // binding before the first rebind is scheduled.
        container.setTag(null);
        setRootTag(itemView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flags is what makes hasPendingBindings() return false
            // afterwards.
            mDirtyFlags = 0L;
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
            // Marks the binding pending until the next executeBindings().
            mDirtyFlags = 1L;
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

/*
 * Binds a layout whose only mapped views are the root ConstraintLayout and a
 * CircularProgressIndicator. With no variables and no observed fields it never changes those
 * views, and its dirty flag only tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

public final class LoadingIndicatorBinding extends AbstractBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // progress_bar goes to slot 1, and the root fills slot 0 of the 2-slot array.
        viewIds.put(R.id.progress_bar, 1);
    }

    /**
     * The -1 is replaced by 1 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public LoadingIndicatorBinding(View itemView) {
        super(itemView, 0, null);
        Object[] views = mapBindings(null, itemView, 2, null, viewIds);
        CircularProgressIndicator progress_bar = (CircularProgressIndicator) views[1];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        // Clears the root's tag once mapBindings has found it, then tags the root with this
        // binding before the first rebind is scheduled.
        layout.setTag(null);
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
            // Marks the binding pending so that hasPendingBindings() reports work until the next executeBindings().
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

/*
 * Binding for a toolbar header that binds no values. executeBindings only clears the dirty flags,
 * and invalidateAll sets bit 1 so a pass is still scheduled. The id map records four toolbar views
 * at indices 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalvevel.remotecontrol.tv.R;

public final class HeaderBinding extends BaseDataBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    public HeaderBinding(View root, int localFieldCount, Object component) {
        super(root, localFieldCount, component);
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read, since no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

	@Override
    public final void invalidateAll() {
        synchronized(this) {
			// Any non-zero value makes hasPendingBindings report true until the next pass.
			mDirtyFlags = 1;
		}
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvToolbarTitle, 1);
        viewIdMap.put(R.id.buttonDarkMode, 2);
        viewIdMap.put(R.id.tvToolbarSettingName, 3);
        viewIdMap.put(R.id.tvToolbarSettingVersion, 4);
    }
}

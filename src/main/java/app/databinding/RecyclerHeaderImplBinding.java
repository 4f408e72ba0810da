/*
 * Binding for the list header that binds no values. executeBindings only clears the dirty flags,
 * and invalidateAll sets bit 2 to schedule a pass. Its id map supplies the view ids that the base
 * class's bind uses to locate indices 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.zalvevel.remotecontrol.tv.R;

public final class RecyclerHeaderImplBinding extends RecyclerHeaderBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    public RecyclerHeaderImplBinding(DataBindingComponent component, View root,
                                     AppCompatImageView logo, RecyclerView list, TextView title,
                                     TextView subtitle) {
        // Parameters are forwarded in order, so logo becomes btnBack, title becomes tvAdd and
        // subtitle stays subtitle.
        super(component, root, logo, list, title, subtitle);
    }

    @Override
    public final void executeBindings() {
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
			mDirtyFlags = 2;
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
        // The four view ids are mapped to indices 1 to 4 in the order they are put.
        viewIdMap.put(R.id.ic_recyclerView_bar, 1);
        viewIdMap.put(R.id.title_recyclerView_bar, 2);
        viewIdMap.put(R.id.subTitle_recyclerView_bar, 3);
        viewIdMap.put(R.id.btnBack, 4);
    }
}

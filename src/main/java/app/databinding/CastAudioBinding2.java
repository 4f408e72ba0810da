/*
 * Binds a cast screen whose root includes a toolbar layout and an empty-state layout alongside a
 * list and a text view. executeBindings pushes fixed values into the two included bindings on a
 * full refresh, and pushes the current text into the content layout whenever it changes. It then
 * runs the included bindings' own passes. Pending state, invalidation and the lifecycle owner are
 * forwarded to both included bindings so the three stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast;

public final class CastAudioBinding2 extends RecyclerTextBinding {
    /**
     * Sized for five binding indices: the root, two included layouts and two views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    public CastAudioBinding2(DataBindingComponent component, View root,
                             CastItemBinding includedItem, IconTextBinding2 contentLayout,
                             RecyclerView castList, TextView label) {
        super(component, root, includedItem, contentLayout, castList, label);
    }

    @Override
	public final void executeBindings() {
		long dirtyFlags, flags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The text is read once before any view is updated, so a single pass uses one consistent
		// value.
		String label = mText;
		// Bit 8 is set only by invalidateAll, so the audio cast type and the cleared icon resource
		// are applied once per full refresh.
		if ((flags = (dirtyFlags & 8)) != 0) {
            includedItem.setCast(TypeCast.AUDIO);
            contentLayout.setIconRes(0);
		}
		// Mask 12 adds bit 4 to bit 8, so a text change alone relabels the content layout without
		// resetting the cast type.
		if ((flags = (dirtyFlags & 12)) != 0) {
            contentLayout.setLabel(label);
		}
        // The included bindings run after the parent has pushed values into them, so their views
        // reflect this pass.
        executeBindingsOn(contentLayout);
        executeBindingsOn(includedItem);
	}

    @Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        // A parent with no dirty bits still counts as pending while either included binding has
        // work.
        if (contentLayout.hasPendingBindings()) return true;
        if (includedItem.hasPendingBindings()) return true;
        return false;
	}

    @Override
	public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        // The children are reset as well; otherwise their views would keep stale values after a
        // full refresh.
        contentLayout.invalidateAll();
        includedItem.invalidateAll();
        requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

    @Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content layout and 1 is the included cast item; any other id is
        // ignored.
        switch (localFieldId) {
        case 1: return onFieldChangeCastItem((CastItemBinding)object, fieldId);
        case 0: return onFieldChangeIconContentLayout((IconTextBinding2)object, fieldId);
        }
        return false;
    }

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included bindings observe against the same owner as the
        // parent.
        contentLayout.setLifecycleOwner(lifecycleOwner);
        includedItem.setLifecycleOwner(lifecycleOwner);
	}

    private boolean onFieldChangeIconContentLayout(IconTextBinding2 iconContentLayout, int fieldId) {
        boolean dirtied = false;
        switch (fieldId) {
        // Only property id 0 marks the parent dirty, with bit 1; other ids return false and leave
        // the flags unchanged.
        case 0:
		synchronized(this) {
            mDirtyFlags |= 1;
        }
        dirtied = true;
		break;
        }
        return dirtied;
    }

    private boolean onFieldChangeCastItem(CastItemBinding castItem, int fieldId) {
        boolean dirtied = false;
        switch (fieldId) {
        case 0:
		synchronized(this) {
            // The cast item uses bit 2, so the two children never share a bit.
            mDirtyFlags |= 2;
        }
        dirtied = true;
		break;
        }
        return dirtied;
    }

	static {
        // Root index 0 holds two includes at binding indices 1 and 2, paired in order with the two
        // layout names and resources.
        includes.setIncludes(0, new String[]{"layout_toolbar_cast_audio",
			"layout_empty_cast"}, new int[]{1, 2},
                new int[]{R.layout.layout_toolbar_cast_audio, R.layout.layout_empty_cast});
        viewIdMap = new SparseIntArray();
        // The list and the text view are found by id at indices 3 and 4.
        viewIdMap.put(R.id.rcvListCast, 3);
        viewIdMap.put(R.id.tv_empty_cast, 4);
    }
}

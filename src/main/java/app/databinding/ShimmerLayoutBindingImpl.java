/*
 * Concrete binding for the banner layout that has nothing to write. executeBindings() only clears
 * the flag that invalidateAll() sets, so hasPendingBindings() is true from invalidateAll() until
 * the next pass and false after it. The constructor takes views already mapped by
 * ShimmerLayoutBinding.bind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.databinding.DataBindingComponent;

public final class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding {
	/**
	 * Starts at 0, unlike the other implementations here. Nothing is pending until invalidateAll() sets it to
	 * 1.
	 */
	public long dirtyFlags;

	/**
	 * Maps the two view ids to slots 1 and 2; ShimmerLayoutBinding.bind() reads this table.
	 */
	public static final SparseIntArray SPARSE_VIEW_IDS;

	static {
		SPARSE_VIEW_IDS = new SparseIntArray();
		SPARSE_VIEW_IDS.put(2131362331, 1);
		SPARSE_VIEW_IDS.put(2131363296, 2);
	}

	public ShimmerLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, FrameLayout container, ShimmerFrameLayout shimmerLayout) {
		super(_bindingComponent, _root, container, shimmerLayout);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// No view is written, so clearing the flag is the whole pass.
			dirtyFlags = 0L;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
		return false;
	}

}

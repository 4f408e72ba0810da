/*
 * Concrete binding that AbstractBinding.bind() returns for the cast IPTV layout. It maps two
 * slots, the root ConstraintLayout and a FragmentContainerView, and binds no data, so
 * executeBindings() only clears the pending flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;

public final class FragmentContainerBinding4 extends AbstractBinding {

	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	public long dirtyFlags;

	public FragmentContainerBinding4(View root) {
		// Two slots: 0 is the root, and 1 is the view whose id VIEW_ID_MAP sends to slot 1.
		this(root, mapBindings(null, root, 2, null, VIEW_ID_MAP));
	}

	// Receives the mapped views resolved before the superclass is constructed.
	private FragmentContainerBinding4(View root, Object[] bindings) {
		super(root, 0, null);
		// Replaced by 1 when invalidateAll() runs at the end of this constructor.
		dirtyFlags = -1L;

		FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
		((ConstraintLayout) bindings[0]).setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag. executeBindings() clears it and applies nothing.
			dirtyFlags = 1L;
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
		VIEW_ID_MAP.put(2131363118, 1);
	}
}

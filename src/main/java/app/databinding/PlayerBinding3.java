/*
 * Binding for a player layout. It maps nine slots and passes an ImageView, three TextViews, a
 * PlayerView and a plain View to PlayerBinding2. It binds no data, so executeBindings() only
 * clears the flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.databinding.ViewDataBinding;

public final class PlayerBinding3 extends PlayerBinding2 {

	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	public long dirtyFlags;

	public PlayerBinding3(View root) {
		// Nine slots: 0 is the root ConstraintLayout, and 1 to 8 come from the ids in VIEW_ID_MAP.
		this(root, mapBindings(null, root, 9, null, VIEW_ID_MAP));
	}

	// Receives the mapped views so they can be passed to the superclass constructor.
	private PlayerBinding3(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[1], (TextView) bindings[8], (PlayerView) bindings[2],
				(TextView) bindings[7], (TextView) bindings[6], (View) bindings[3]);
		dirtyFlags = -1L;

		// Slots 5 and 4 are read into locals only and are not passed to the superclass.
		TextView unboundText = (TextView) bindings[5];
		TextView unboundText2 = (TextView) bindings[4];

		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag(null);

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
			// 2 is the single pending bit; executeBindings() resets it to 0 without touching any
			// view.
			dirtyFlags = 2L;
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
		VIEW_ID_MAP.put(2131362119, 1);
		VIEW_ID_MAP.put(2131362424, 2);
		VIEW_ID_MAP.put(2131363754, 3);
		VIEW_ID_MAP.put(2131363461, 4);
		VIEW_ID_MAP.put(2131363390, 5);
		VIEW_ID_MAP.put(2131363615, 6);
		VIEW_ID_MAP.put(2131363299, 7);
		VIEW_ID_MAP.put(2131362122, 8);
	}
}

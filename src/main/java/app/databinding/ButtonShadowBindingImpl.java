/*
 * Fills ButtonShadowBinding's views from the view tree and keeps a single dirty bit. The
 * constructor maps views by binding tag and by VIEW_IDS, clears their tags, then calls
 * invalidateAll(). Each later executeBindings() that finds bit 0x1 sets a fixed image on
 * imageView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.ButtonShadow;
import androidx.databinding.ViewDataBinding;

public final class ButtonShadowBindingImpl extends ButtonShadowBinding {
	/**
	 * -1 lasts only until the constructor's invalidateAll() sets it to 0x1.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Maps view ids to binding slots 2 to 6; mapBindings puts each matching view at its slot.
	 */
	public static final SparseIntArray VIEW_IDS;

	static {
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(2131362119, 2);
		VIEW_IDS.put(2131363606, 3);
		VIEW_IDS.put(2131363656, 4);
		VIEW_IDS.put(2131362159, 5);
		VIEW_IDS.put(2131362211, 6);
	}


	/**
	 * Slot 2 is passed on as iconView and slot 1 as imageView. Slot 0 is the root and slot 3 is not
	 * kept.
	 */
	public ButtonShadowBindingImpl(View _root) {
		this(_root, mapBindings(null, _root, 7, null, VIEW_IDS));
	}

	private ButtonShadowBindingImpl(View _root, Object[] bindings) {
		super(null, _root, (ImageView) bindings[2], (ButtonShadow) bindings[5], (ButtonShadow) bindings[6], (TextView) bindings[4], (ImageView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.imageView.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// Bits are copied and cleared under the lock, so a bit set after this point stays for the
		// next pass instead of being wiped.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: right after construction the flags are 0x1, so this pass sets the image and
		// leaves 0, and hasPendingBindings() stays false until invalidateAll() runs again.
		if ((dirtyFlags & 0x1L) != 0) {
			adapters.BindingAdapters.setImageRes(this.imageView, 2131231612);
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
			dirtyFlags = 0x1;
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
}

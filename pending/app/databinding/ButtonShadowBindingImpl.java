package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.ButtonShadow;
import androidx.databinding.ViewDataBinding;

/**
 * Its only binding step loads a fixed image into imageView.
 */
public final class ButtonShadowBindingImpl extends ButtonShadowBinding {
	public long dirtyFlags = -1L;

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
	 * Slot 2 is passed on as iconView and slot 1 as imageView. Slots 0 and 3 stay local to the
	 * constructor.
	 */
	public ButtonShadowBindingImpl(View _root) {
		Object[] bindings = mapBindings(null, _root, 7, null, VIEW_IDS);
		ConstraintLayout containerLayout = (ConstraintLayout) bindings[0];
		ImageView centerIcon = (ImageView) bindings[2];
		ButtonShadow buttonShadowA = (ButtonShadow) bindings[5];
		ButtonShadow buttonShadowB = (ButtonShadow) bindings[6];
		TextView labelView = (TextView) bindings[4];
		TextView dividerView = (TextView) bindings[3];
		ImageView imageView = (ImageView) bindings[1];
		super(null, _root, centerIcon, buttonShadowA, buttonShadowB, labelView, imageView);
		containerLayout.setTag(null);
		this.imageView.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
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

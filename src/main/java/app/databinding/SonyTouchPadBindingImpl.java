/*
 * Turns taps on six buttons of the touch pad layout into remote key presses. Each button gets a
 * ClickListener carrying a fixed id, and the listener calls back onClick() with that id, which
 * sends the matching key code through the fragment field if it is set. The listeners and the logo
 * image are installed on the pass that follows invalidateAll(), which sets the only bit
 * executeBindings() tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;

public final class SonyTouchPadBindingImpl extends SonyTouchPadBinding implements ClickHandler {
	public long dirtyFlags = -1L;

	public static final SparseIntArray VIEW_IDS;

	static {
		VIEW_IDS = new SparseIntArray();
		// Three views are found by id at slots 8 to 10; slots 0 to 7 are tagged views whose tags
		// the constructor clears.
		VIEW_IDS.put(2131363617, 8);
		VIEW_IDS.put(2131361990, 9);
		VIEW_IDS.put(2131363756, 10);
	}


	public final ClickListener onClickListenerA;
	public final ClickListener onClickListenerB;
	public final ClickListener onClickListenerC;
	public final ClickListener onClickListenerD;
	public final ClickListener onClickListenerE;
	public final ClickListener onClickListenerF;
	public SonyTouchPadBindingImpl(View _root) {
		this(_root, mapBindings(null, _root, 11, null, VIEW_IDS));
	}

	private SonyTouchPadBindingImpl(View _root, Object[] bindings) {
		// Slot to field: 1 arrowUp, 2 ok, 3 arrowDown, 4 logo, 5 menu, 6 right, 7 left, 8 title, 9
		// background, 10 animation.
		super(null, _root, (AppCompatImageView) bindings[9], (ImageView) bindings[4], (CircleButton) bindings[1],
				(CircleButton) bindings[3], (CircleButton) bindings[2], (CircleButton) bindings[7],
				(CircleButton) bindings[6], (CircleButton) bindings[5], (TextView) bindings[8],
				(LottieAnimationView) bindings[10]);
		this.logoView.setTag(null);
		this.arrowUpButton.setTag(null);
		this.arrowDownButton.setTag(null);
		this.okButton.setTag(null);
		this.leftButton.setTag(null);
		this.rightButton.setTag(null);
		this.menuButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(_root);
		// the number is the source id passed back to onClick
		this.onClickListenerA = new ClickListener(this, 1);
		this.onClickListenerB = new ClickListener(this, 5);
		this.onClickListenerC = new ClickListener(this, 6);
		this.onClickListenerD = new ClickListener(this, 3);
		this.onClickListenerE = new ClickListener(this, 4);
		this.onClickListenerF = new ClickListener(this, 2);
		// Called after the listeners exist, so the first pass it requests never installs a null
		// listener.
		invalidateAll();
	}
	
	@Override
	public final void onClick(int flag) {
		// Ids arrive through the listeners. arrowUp (1) and arrowDown (3) both send KEYCODE_BACK,
		// ok (2) sends KEYCODE_MENU, menu (4) sends KEYCODE_MEDIA_PREVIOUS, right (5) sends
		// play/pause and left (6) sends KEYCODE_MEDIA_NEXT. Any other id does nothing.
		switch (flag) {
			case 1: {
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_BACK, true, false, Remotemessage.RemoteDirection.SHORT);
				}
				return;
			}
			case 2: {
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MENU, true, false, Remotemessage.RemoteDirection.SHORT);
				}
				return;
			}
			case 3: {
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_BACK, true, false, Remotemessage.RemoteDirection.SHORT);
				}
				return;
			}
			case 4: {
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PREVIOUS, true, false, Remotemessage.RemoteDirection.SHORT);
				}
				return;
			}
			case 5: {
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PLAY_PAUSE, true, false, Remotemessage.RemoteDirection.SHORT);
				}
				return;
			}
			case 6: {
				if (fragment != null) {
					fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_NEXT, true, false, Remotemessage.RemoteDirection.SHORT);
				}
				return;
			}
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Bit 0x2 is set only by invalidateAll(), so listeners are reattached only on a full pass;
		// the listener fields are final, so each reattach installs the same objects.
		if ((dirtyFlags & 0x2L) != 0) {
			adapters.BindingAdapters.setImageRes(this.logoView, 2131231104);
			this.arrowUpButton.setOnClickListener(this.onClickListenerA);
			this.arrowDownButton.setOnClickListener(this.onClickListenerD);
			this.okButton.setOnClickListener(this.onClickListenerF);
			this.leftButton.setOnClickListener(this.onClickListenerC);
			this.rightButton.setOnClickListener(this.onClickListenerB);
			this.menuButton.setOnClickListener(this.onClickListenerE);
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
			// Assignment replaces any earlier bits with 0x2, the bit executeBindings() tests.
			dirtyFlags = 0x2;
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

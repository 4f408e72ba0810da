/*
 * Binds a numeric TV remote keypad. Fifteen CircleButtons mapped from the layout are handed to
 * AndroidNumberBinding, and fourteen ClickListeners, each with a distinct id, route presses back
 * to onClick(). onClick() turns the id into a remote key code and sends it through the fragment
 * field as a SHORT press, doing nothing while the fragment is null. executeBindings() attaches the
 * listeners on a full pass and sets the icon visibility of buttonMenu and buttonBack from
 * isVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import callback.ClickListener;

import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment;
import androidx.databinding.ViewDataBinding;

public final class KeypadBinding extends AndroidNumberBinding implements ClickHandler {

	/**
	 * Pairs one layout view id with slot 15, the last button passed to the superclass.
	 */
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	public final ClickListener key3Listener;
	public final ClickListener key1Listener;
	public final ClickListener menuListener;
	public final ClickListener key0Listener;
	public final ClickListener key8Listener;
	public final ClickListener key6Listener;
	public final ClickListener key4Listener;
	public final ClickListener deleteListener;
	public final ClickListener key2Listener;
	public final ClickListener backListener;
	public final ClickListener homeListener;
	public final ClickListener key9Listener;
	public final ClickListener key7Listener;
	public final ClickListener key5Listener;
	/**
	 * Bit 4 marks a full rebind; the visibility block runs when bit 1 or bit 4 is set (mask 5).
	 */
	public long dirtyFlags;

	public KeypadBinding(View root) {
		// Sixteen slots: 0 is the root ConstraintLayout and 1 to 15 are the buttons.
		this(root, mapBindings(null, root, 16, null, VIEW_ID_MAP));
	}

	// Receives the mapped views so they can be passed to the superclass constructor.
	private KeypadBinding(View root, Object[] bindings) {
		// The argument order decides which slot becomes which superclass button: slot 13 goes
		// first and slot 15 last.
		super(null, root, (CircleButton) bindings[13], (CircleButton) bindings[3], (CircleButton) bindings[4],
				(CircleButton) bindings[5], (CircleButton) bindings[6], (CircleButton) bindings[7],
				(CircleButton) bindings[8], (CircleButton) bindings[9], (CircleButton) bindings[10],
				(CircleButton) bindings[11], (CircleButton) bindings[12], (CircleButton) bindings[14],
				(CircleButton) bindings[2], (CircleButton) bindings[1], (CircleButton) bindings[15]);
		// invalidateAll() at the end of the constructor overwrites this all-bits value, leaving only bit 4.
		dirtyFlags = -1L;

		button0.setTag(null);
		button1.setTag(null);
		button2.setTag(null);
		button3.setTag(null);
		button4.setTag(null);
		button5.setTag(null);
		button6.setTag(null);
		button7.setTag(null);
		button8.setTag(null);
		button9.setTag(null);
		buttonPower.setTag(null);
		buttonMenu.setTag(null);
		buttonHome.setTag(null);
		buttonBack.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);

		setRootTag(root);
		// Ids 1 to 14 are the switch cases in onClick(); each listener must keep a unique id, or
		// two buttons would send the same key.
		key3Listener = new ClickListener(this, 5);
		key1Listener = new ClickListener(this, 3);
		menuListener = new ClickListener(this, 1);
		key0Listener = new ClickListener(this, 13);
		key8Listener = new ClickListener(this, 10);
		key6Listener = new ClickListener(this, 8);
		key4Listener = new ClickListener(this, 6);
		deleteListener = new ClickListener(this, 14);
		key2Listener = new ClickListener(this, 4);
		backListener = new ClickListener(this, 12);
		homeListener = new ClickListener(this, 2);
		key9Listener = new ClickListener(this, 11);
		key7Listener = new ClickListener(this, 9);
		key5Listener = new ClickListener(this, 7);
		invalidateAll();
	}

	/**
	 * Every case reads fragment once and returns early when it is null, so presses made before a
	 * fragment is set are dropped; an id outside 1 to 14 also returns without sending.
	 */
	@Override
	public final void onClick(int sourceId) {
		BaseControlAndroidFragment fragment;
		Remotemessage.RemoteKeyCode keyCode;
		// Menu and delete are sent with the first flag set, all other keys with the second.
		boolean menuOrDelete;
		switch (sourceId) {
			case 13:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_0;
					menuOrDelete = false;
				} else
					return;
				break;
			case 14:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_DEL;
					menuOrDelete = true;
				} else
					return;
				break;
			case 12:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_BACK;
					menuOrDelete = false;
				} else
					return;

				break;
			case 11:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_9;
					menuOrDelete = false;
				} else
					return;
				break;
			case 10:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_8;
					menuOrDelete = false;
				} else
					return;
				break;
			case 9:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_7;
					menuOrDelete = false;
				} else
					return;
				break;
			case 8:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_6;
					menuOrDelete = false;
				} else
					return;
				break;
			case 7:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_5;
					menuOrDelete = false;
				} else
					return;

				break;
			case 6:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_4;
					menuOrDelete = false;
				} else
					return;

				break;
			case 5:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_3;
					menuOrDelete = false;
				} else
					return;

				break;
			case 4:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_2;
					menuOrDelete = false;
				} else
					return;

				break;
			case 3:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_1;
					menuOrDelete = false;
				} else
					return;

				break;
			case 2:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_HOME;
					menuOrDelete = false;
				} else
					return;

				break;
			case 1:
				fragment = this.fragment;
				if (fragment != null) {
					keyCode = Remotemessage.RemoteKeyCode.KEYCODE_MENU;
					menuOrDelete = true;
				} else
					return;
				break;
			default:
				return;
		}

		// The third argument is the negation of the second, so exactly one of the two is true. For
		// id 13, keyCode is KEYCODE_0 and the call is sendKey(KEYCODE_0, false, true, SHORT).
		fragment.sendKey(keyCode, menuOrDelete, !menuOrDelete, Remotemessage.RemoteDirection.SHORT);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so a bit set while this pass runs is kept for the
			// next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		Boolean isVisibleValue = isVisible;
		// The && skips reading isVisible when neither bit 1 nor bit 4 is set; safeUnbox makes a
		// null isVisible false.
		boolean boolValue = ((dirtyFlags & 5L) != 0L) && safeUnbox(isVisibleValue);
		// Only invalidateAll() sets bit 4, so listeners are attached once per full rebind.
		if ((dirtyFlags & 4L) != 0L) {
			// Worked route: button5 gets key5Listener, whose id 7 maps to KEYCODE_5 in onClick().
			button0.setOnClickListener(key0Listener);
			button1.setOnClickListener(key1Listener);
			button2.setOnClickListener(key2Listener);
			button3.setOnClickListener(key3Listener);
			button4.setOnClickListener(key4Listener);
			button5.setOnClickListener(key5Listener);
			button6.setOnClickListener(key6Listener);
			button7.setOnClickListener(key7Listener);
			button8.setOnClickListener(key8Listener);
			button9.setOnClickListener(key9Listener);
			buttonPower.setOnClickListener(backListener);
			buttonMenu.setOnClickListener(deleteListener);
			buttonHome.setOnClickListener(homeListener);
			buttonBack.setOnClickListener(menuListener);
		}

		if ((dirtyFlags & 5L) != 0L) {
			// Only buttonMenu and buttonBack react to isVisible; no other button is touched here.
			CircleButton.applyIconVisibility(buttonMenu, boolValue);
			CircleButton.applyIconVisibility(buttonBack, boolValue);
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
			// Set, not OR-ed: 4 already covers both the listener block and the visibility block,
			// since 5 & 4 is nonzero.
			dirtyFlags = 4L;
		}

		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Accepts no layout variables; fragment and isVisible are read directly as fields.
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false for every field, so changes to isVisible are not observed here and take
		// effect on the next executeBindings().
		return false;
	}

	static {
		VIEW_ID_MAP.put(2131362193, 15);
	}
}

/*
 * Wires the eleven key buttons of the number-pad layout to remote key presses. The constructor
 * takes the buttons from the mapped view array into base-class fields and builds one ClickListener
 * per button, numbered with that button's slot in the array. invalidateAll() sets the full-rebind
 * bit and requests a rebind, and executeBindings() then attaches the listeners. A tap comes back
 * as onClick(int), which picks the key code for that number and sends it through the fragment
 * field, if one has been assigned.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import callback.ClickListener;

import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Number pad that sends remote key codes through fragment, one SHORT press per tap.
 */
public final class AndroidControlBinding2 extends BaseSonyControlBinding implements ClickHandler {
    /**
     * Each listener is built in the constructor with the same number as its button's slot in the
     * mapped view array, and onClick(int) switches on that number.
     */
    public final ClickListener eightListener;
    public final ClickListener zeroListener;
    public final ClickListener nineListener;
    public final ClickListener fiveListener;
    public final ClickListener sevenListener;
    public final ClickListener fourListener;
    public final ClickListener threeListener;
    public final ClickListener sixListener;
    public final ClickListener twoListener;
    public final ClickListener oneListener;
    public final ClickListener backListener;
    /**
     * Maps a view id to its slot in the array that mapBindings() returns; only the view with id
     * powerSony is placed this way, in slot 12, which becomes powerButton.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Pending-change bits, read and cleared under this object's lock; the constructor's -1 is
     * overwritten by invalidateAll() before any pass reads it.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.powerSony, 12);
    }

    public AndroidControlBinding2(View view) {
        // Asks for 13 slots, 0 through 12, all of which the delegated constructor reads.
        this(view, mapBindings(null, view, 13, null, sViewIds));
    }

    private AndroidControlBinding2(View view, Object[] views) {
        // Slot 11 becomes zeroButton, slot 1 oneButton, slot 3 twoButton and slot 2 threeButton;
        // slots 4 to 9 are four to nine in order, 10 is backButton and 12 powerButton.
        super(null, view,
                (CircleButton) views[11],
                (CircleButton) views[1],
                (CircleButton) views[3],
                (CircleButton) views[2],
                (CircleButton) views[4],
                (CircleButton) views[5],
                (CircleButton) views[6],
                (CircleButton) views[7],
                (CircleButton) views[8],
                (CircleButton) views[9],
                (CircleButton) views[10],
                (CircleButton) views[12]
        );

        this.mDirtyFlags = -1L;

        // Clears the binding tags on the mapped views once they are held in fields.
        this.zeroButton.setTag(null);
        this.oneButton.setTag(null);
        this.twoButton.setTag(null);
        this.threeButton.setTag(null);
        this.fourButton.setTag(null);
        this.fiveButton.setTag(null);
        this.sixButton.setTag(null);
        this.sevenButton.setTag(null);
        this.eightButton.setTag(null);
        this.nineButton.setTag(null);
        this.backButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);

        // Registers this binding on the root view so it can be looked up from that view.
        this.setRootTag(view);
        // The number each listener gets is its button's slot: twoButton came from slot 3, so
        // twoListener gets 3, and onClick(3) sends KEYCODE_2.
        this.zeroListener = new ClickListener(this, 11);
        this.eightListener = new ClickListener(this, 8);
        this.sixListener = new ClickListener(this, 6);
        this.fourListener = new ClickListener(this, 4);
        this.threeListener = new ClickListener(this, 2);
        this.backListener = new ClickListener(this, 10);
        this.nineListener = new ClickListener(this, 9);
        this.sevenListener = new ClickListener(this, 7);
        this.fiveListener = new ClickListener(this, 5);
        this.twoListener = new ClickListener(this, 3);
        this.oneListener = new ClickListener(this, 1);

        // The rebind this schedules attaches the listeners, so it comes after all of them are
        // created.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int key) {
        BaseControlAndroidFragment fragment;
        // The fragment is read into a local once per tap; with none assigned the tap does nothing,
        // and a number outside 1 to 11 matches no case and is ignored. Every case passes the same
        // arguments and differs only in key code.
        switch (key) {
            case 1:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_1,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            // Number 2 belongs to threeButton, which came from slot 2, so it sends KEYCODE_3;
            // number 3 below belongs to twoButton and sends KEYCODE_2.
            case 2:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_3,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 3:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_2,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 4:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_4,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 5:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_5,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 6:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_6,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 7:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_7,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 8:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_8,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 9:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_9,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            // Number 10 is backButton's slot.
            case 10:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_BACK,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            // Number 11 is zeroButton's slot, so it sends KEYCODE_0.
            case 11:
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_0,
                            true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock keeps any change flagged while the views
        // are updated set for the next pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is the only flag tested, and invalidateAll() sets it, so listeners are attached on each full
        // rebind.
        if ((dirty & 2L) != 0) {
            // On a later full rebind the same listener is set again and replaces the earlier one
            // instead of adding a second.
            this.zeroButton.setOnClickListener(this.zeroListener);
            this.oneButton.setOnClickListener(this.oneListener);
            this.twoButton.setOnClickListener(this.twoListener);
            this.threeButton.setOnClickListener(this.threeListener);
            this.fourButton.setOnClickListener(this.fourListener);
            this.fiveButton.setOnClickListener(this.fiveListener);
            this.sixButton.setOnClickListener(this.sixListener);
            this.sevenButton.setOnClickListener(this.sevenListener);
            this.eightButton.setOnClickListener(this.eightListener);
            this.nineButton.setOnClickListener(this.nineListener);
            this.backButton.setOnClickListener(this.backListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll() until the next executeBindings() clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, which is enough because 2 is the only bit
            // executeBindings() reads.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is refused; fragment is a plain field, not
        // a binding variable.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no change marks this binding dirty.
        return false;
    }
}

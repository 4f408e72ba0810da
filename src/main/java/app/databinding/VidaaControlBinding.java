/*
 * Binds the remote's return, exit, home and power buttons. The constructor fills the base-class
 * fields from a seven-slot mapped view array and creates three numbered listeners. A full rebind
 * attaches those listeners and sets the exit and power icons from enabledState. A tap comes back
 * as onClick(int), which sends the matching key through vidaaFragment if one has been assigned.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import callback.ClickListener;

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Vidaa remote buttons. Home, return and exit send keys through vidaaFragment, and the exit and
 * power icons follow enabledState.
 */
public final class VidaaControlBinding extends BaseVidaaControlBinding implements ClickHandler {

    /**
     * Numbered 1 for home, 2 for return and 3 for exit; onClick(int) switches on these numbers.
     */
    public final ClickListener homeListener;
    public final ClickListener returnListener;
    public final ClickListener exitListener;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Dirty bits read and cleared under this object's lock; the constructor's -1 is replaced with
     * 16 by invalidateAll().
     */
    public long mDirtyFlags;

    static {
        // Slots 5 and 6 fill muteButton and controlSamSung. Those two get no tag reset and no
        // listener here.
        sViewIds.put(2131362193, 5);
        sViewIds.put(2131362343, 6);
    }

    public VidaaControlBinding(View view) {
        // Seven slots, 0 through 6.
        this(view, mapBindings(null, view, 7, null, sViewIds));
    }

    private VidaaControlBinding(View view, Object[] rawBindings) {
        // Slot 3 becomes returnButton, 4 exitButton, 1 homeButton and 2 powerButton.
        super(
                null,
                view,
                (CircleButton) rawBindings[3],
                (CircleButton) rawBindings[4],
                (CircleButton) rawBindings[1],
                (CircleButton) rawBindings[5],
                (CircleButton) rawBindings[2],
                (ControlSamSung) rawBindings[6]
        );

        this.mDirtyFlags = -1L;

        // Tags are cleared on the four buttons and on the root layout once they are held in
        // fields.
        CircleButton returnBtn = this.returnButton;
        returnBtn.setTag(null);

        CircleButton exitBtn = this.exitButton;
        exitBtn.setTag(null);

        CircleButton homeBtn = this.homeButton;
        homeBtn.setTag(null);

        CircleButton powerBtn = this.powerButton;
        powerBtn.setTag(null);

        ConstraintLayout rootLayout = (ConstraintLayout) rawBindings[0];
        rootLayout.setTag(null);

        setRootTag(view);

        this.exitListener = new ClickListener(this, 3);
        this.homeListener = new ClickListener(this, 1);
        this.returnListener = new ClickListener(this, 2);

        // The rebind this schedules attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Home (1) and return (2) pass false, true to sendKey, while exit (3) passes true, false;
        // any other number is ignored, and a null fragment makes the tap send nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    BaseControlVidaaFragment fragment = this.vidaaFragment;
                    if (fragment != null) {
                        KeyCodeVidaa keyCode = KeyCodeVidaa.KEY_EXIT;
                        fragment.sendKey(keyCode, true, false);
                    }
                }
            } else {
                BaseControlVidaaFragment fragment = this.vidaaFragment;
                if (fragment != null) {
                    KeyCodeVidaa keyCode = KeyCodeVidaa.KEY_RETURNS;
                    fragment.sendKey(keyCode, false, true);
                }
            }
        } else {
            BaseControlVidaaFragment fragment = this.vidaaFragment;
            if (fragment != null) {
                KeyCodeVidaa keyCode = KeyCodeVidaa.KEY_HOME;
                fragment.sendKey(keyCode, false, true);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A null enabledState unboxes to false.
        Boolean stateBox = this.enabledState;
        // Mask 17 is bit 16 from invalidateAll() or bit 1. Either one reapplies the icon visibility.
        long stateFlag = dirtyFlags & 17L;
        boolean stateVal;

        if (stateFlag != 0L) {
            stateVal = safeUnbox(stateBox);
        } else {
            stateVal = false;
        }

        // Listeners are attached only on the full rebind from invalidateAll(), not on later state changes.
        if ((dirtyFlags & 16L) != 0L) {
            returnButton.setOnClickListener(this.returnListener);
            exitButton.setOnClickListener(this.exitListener);
            homeButton.setOnClickListener(this.homeListener);
        }

        if (stateFlag != 0L) {
            // Exit and power always get the same value.
            CircleButton.applyIconVisibility(this.exitButton, stateVal);
            CircleButton.applyIconVisibility(this.powerButton, stateVal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 16, which executeBindings() tests both for the listeners
            // and, inside mask 17, for the icons.
            this.mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted; enabledState and vidaaFragment are plain fields, so every
        // call returns false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no change marks this binding dirty.
        return false;
    }
}

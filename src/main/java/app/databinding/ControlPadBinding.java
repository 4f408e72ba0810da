/*
 * Maps sixteen slots onto the pad's button fields and creates one click listener for each keyed
 * button. Each listener is built with this binding as its handler and an id that matches a case in
 * onClick(int). onClick(int) turns that id into a remote key for vidaaFragment.sendKey. Bit 0x8,
 * set by invalidateAll(), both attaches the listeners and recomputes the icon state, so one full
 * rebind brings the whole pad up to date.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;

/**
 * Wires thirteen buttons to click callbacks that send remote keys through vidaaFragment. It also
 * binds icon visibility on three buttons from enabledState.
 */
public final class ControlPadBinding extends AbstractControlPadBinding implements ClickHandler {

    /**
     * The only entry is slot 15, which the constructor passes on as backButton.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
          VIEWS_WITH_IDS.put(2131362193, 15);
    }

    /**
     * Starts with every bit set; invalidateAll() at the end of the constructor narrows it to 0x8.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;

    public final ClickListener digit0Listener;
    public final ClickListener digit1Listener;
    public final ClickListener digit9Listener;
    public final ClickListener digit7Listener;
    public final ClickListener digit5Listener;
    public final ClickListener digit3Listener;
    public final ClickListener digit4Listener;
    public final ClickListener homeListener;
    public final ClickListener channelListListener;
    public final ClickListener guideListener;
    public final ClickListener digit8Listener;
    public final ClickListener digit6Listener;
    public final ClickListener digit2Listener;

    public ControlPadBinding(View root) {
        // Sixteen slots, 0 to 15: slot 0 is the root layout and slots 1 to 15 are the buttons.
        this(root, mapBindings(null, root, 16, null, VIEWS_WITH_IDS));
    }

    private ControlPadBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor order: 14 channel list, 12 guide, 1 home, 13 digit
        // 0, 3 to 11 digits 1 to 9, 15 back, 2 power. Swapping two indices swaps which button gets
        // which field and listener.
        super(null, root, (CircleButton) bindings[14], (CircleButton) bindings[12], (CircleButton) bindings[1],
                (CircleButton) bindings[13], (CircleButton) bindings[3], (CircleButton) bindings[4],
                (CircleButton) bindings[5], (CircleButton) bindings[6], (CircleButton) bindings[7],
                (CircleButton) bindings[8], (CircleButton) bindings[9], (CircleButton) bindings[10],
                (CircleButton) bindings[11], (CircleButton) bindings[15], (CircleButton) bindings[2]);
        this.channelListButton.setTag(null);
        this.guideButton.setTag(null);
        this.homeButton.setTag(null);
        this.digit0Button.setTag(null);
        this.digit1Button.setTag(null);
        this.digit2Button.setTag(null);
        this.digit3Button.setTag(null);
        this.digit4Button.setTag(null);
        this.digit5Button.setTag(null);
        this.digit6Button.setTag(null);
        this.digit7Button.setTag(null);
        this.digit8Button.setTag(null);
        this.digit9Button.setTag(null);
        this.powerButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        this.digit0Listener = new ClickListener(this, 12);
        this.digit1Listener = new ClickListener(this, 2);
        this.digit9Listener = new ClickListener(this, 10);
        this.digit7Listener = new ClickListener(this, 8);
        this.digit5Listener = new ClickListener(this, 6);
        this.digit3Listener = new ClickListener(this, 4);
        this.digit4Listener = new ClickListener(this, 5);
        this.homeListener = new ClickListener(this, 1);
        this.channelListListener = new ClickListener(this, 13);
        this.guideListener = new ClickListener(this, 11);
        this.digit8Listener = new ClickListener(this, 9);
        this.digit6Listener = new ClickListener(this, 7);
        this.digit2Listener = new ClickListener(this, 3);
        // Called only after every listener field is assigned, because the 0x8 bit it sets makes
        // executeBindings() attach those fields.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flag is read once per pass, and a null value unboxes to false below.
        Boolean enabledState = this.enabledState;
        boolean isSelectedBooleanFalse = false;
        // Mask 10 is 0x8|0x2. invalidateAll() sets 0x8, so every full rebind recomputes the icon
        // state.
        long dirtyFlags1 = dirtyFlags & 10;
        if (dirtyFlags1 != 0) {

            isSelectedBooleanFalse = safeUnbox(enabledState);
        }
        // Listeners are attached only on a full rebind. They are final fields, so each
        // invalidateAll() reattaches the same objects rather than creating new ones.
        if ((dirtyFlags & 8) != 0) {
            this.channelListButton.setOnClickListener(channelListListener);
            this.guideButton.setOnClickListener(guideListener);
            this.homeButton.setOnClickListener(homeListener);
            this.digit0Button.setOnClickListener(digit0Listener);
            this.digit1Button.setOnClickListener(digit1Listener);
            this.digit2Button.setOnClickListener(digit2Listener);
            this.digit3Button.setOnClickListener(digit3Listener);
            this.digit4Button.setOnClickListener(digit4Listener);
            this.digit5Button.setOnClickListener(digit5Listener);
            this.digit6Button.setOnClickListener(digit6Listener);
            this.digit7Button.setOnClickListener(digit7Listener);
            this.digit8Button.setOnClickListener(digit8Listener);
            this.digit9Button.setOnClickListener(digit9Listener);
        }
        if (dirtyFlags1 != 0) {
            // All three buttons receive the same boolean, so a null or false enabledState passes
            // false to each of them.
            CircleButton.applyIconVisibility(this.channelListButton, isSelectedBooleanFalse);
            CircleButton.applyIconVisibility(this.guideButton, isSelectedBooleanFalse);
            CircleButton.applyIconVisibility(this.powerButton, isSelectedBooleanFalse);
        }
    }

    // Sends the remote key that belongs to the clicked button's callback id.
    @Override
    public void onClick(int sourceId) {
        // Clicks do nothing while vidaaFragment is null, and unknown ids fall to the default with
        // no action. Guide and channel list pass (true, false) to sendKey, and every other key
        // passes (false, true).
        switch (sourceId) {
            case 1: {
                // The field is copied into a local once, so the null check and the call use the
                // same reference even if the field is reassigned in between.
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_HOME,false,true);
                }
                break;
            }
            case 2: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_1,false,true);
                }
                break;
            }
            case 3: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_2,false,true);
                }
                break;
            }
            case 4: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_3,false,true);
                }
                break;
            }
            case 5: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_4,false,true);
                }
                break;
            }
            case 6: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_5,false,true);
                }
                break;
            }
            case 7: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_6,false,true);
                }
                break;
            }
            case 8: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_7,false,true);
                }
                break;
            }
            case 9: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_8,false,true);
                }
                break;
            }
            case 10: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_9,false,true);
                }
                break;
            }
            case 11: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_GUIDE,true,false);
                }
                break;
            }
            case 12: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_0,false,true);
                }
                break;
            }
            case 13: {
                BaseControlVidaaFragment vidaaFragment = this.vidaaFragment;
                if (vidaaFragment != null) {
                    vidaaFragment.sendKey(KeyCodeVidaa.KEY_CHLIST,true,false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit counts, including the all-ones start value before the constructor
        // calls invalidateAll().
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // This overwrites the flags with 0x8 instead of OR-ing, which drops a pending 0x2; 0x8
        // alone still falls inside the icon mask 10.
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

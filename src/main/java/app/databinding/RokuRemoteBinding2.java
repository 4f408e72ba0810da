/*
 * Concrete binding over NavControlBinding for a remote-control screen. setIsEnabled and changes in
 * the view model's showSpotlight ObservableField set dirty bits, and requestRebind later runs
 * executeBindings(). executeBindings() turns those bits into icon visibility on four CircleButtons
 * and into the visibility of four views. A full rebind (bit 16, from invalidateAll) also installs
 * six ClickListener objects built with ids 1 to 6 and loads two icons. onClick switches on those
 * ids to send a KeyCodeRoku key through the inherited fragment field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import callback.ClickHandler;
import callback.ClickListener;

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlRokuFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;
import androidx.databinding.ViewDataBinding;

public final class RokuRemoteBinding2 extends NavControlBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is built with this binding and one id from 1 to 6, the ids onClick switches
     * on.
     */
    public final ClickListener mCallback5;
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;
    public final ClickListener mCallback6;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;
    /**
     * Masks in executeBindings() combine bit 1 (showSpotlight), bit 16 (full rebind) and bits 2 and 8: 18 = 16 |
     * 2, 25 = 16 | 8 | 1.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        // Only local field id 0, the showSpotlight field registered in executeBindings(), is handled; any other
        // id reports no change.
        if (i8 != 0) {
            return false;
        }
        return _onFieldChange((ObservableField) obj, i9);
    }

    public RokuRemoteBinding2(View view) {
        // Fifteen slots. Only slot 14 is resolved by view id; slots 1 to 13 come from the layout's
        // binding tags.
        this(view, mapBindings(null, view, 15, null, sViewsWithIds));
    }

    private RokuRemoteBinding2(View view, Object[] bindings) {
        // Slot order differs from argument order. For example, slots 2, 3 and 4 are the first
        // three CircleButtons, slot 12 is the fourth, slot 14 is the ControlSamSung view, and
        // slots 9 and 13 are plain Views.
        super(null, view, (CircleButton) bindings[2], (CircleButton) bindings[3], (CircleButton) bindings[4], (CircleButton) bindings[12], (CircleButton) bindings[6], (CircleButton) bindings[1], (CircleButton) bindings[5], (ImageView) bindings[7], (ControlSamSung) bindings[14], (ImageView) bindings[8], (ImageView) bindings[10], (TextView) bindings[11], (View) bindings[9], (View) bindings[13]);
        // All bits are set until invalidateAll() below replaces them with the full-rebind bit.
        this.mDirtyFlags = -1L;

        ((NavControlBinding) this).upButton.setTag((Object) null);
        ((NavControlBinding) this).okButton.setTag((Object) null);
        ((NavControlBinding) this).backButton.setTag((Object) null);
        ((NavControlBinding) this).btnNext.setTag((Object) null);
        ((NavControlBinding) this).btnPrevious.setTag((Object) null);
        ((NavControlBinding) this).volumeUpButton.setTag((Object) null);
        ((NavControlBinding) this).volumeDownButton.setTag((Object) null);
        ((NavControlBinding) this).powerIcon.setTag((Object) null);
        ((NavControlBinding) this).icVoice.setTag((Object) null);
        ((NavControlBinding) this).inputIcon.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((NavControlBinding) this).statusText.setTag((Object) null);
        ((NavControlBinding) this).touchPad.setTag((Object) null);
        ((NavControlBinding) this).touchPadOverlay.setTag((Object) null);
        // setRootTag stores this binding on the root view; the per-view tags were cleared just
        // above after mapBindings read them.
        setRootTag(view);
        // Ids 1 to 6 match the cases of handleCallback. They are created before invalidateAll(), so they are
        // assigned by the time executeBindings() installs them on the full-rebind bit 16.
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        // Replaces the all-set flags with bit 16, so the first executeBindings() runs every block,
        // including the listener installation.
        invalidateAll();
    }

    @Override
    public final void setIsEnabled(Boolean isEnabled) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value. Bit 2 falls in mask 18, so only the four icon visibilities are refreshed, not the
        // listeners.
        this.isEnabled = isEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is contained in all three masks (18, 25 and 16), so a full rebind recomputes
            // every block.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private boolean _onFieldChange(ObservableField observableField, int i8) {
        // Only field id 0 counts as a change; any other id is ignored and reports false.
        if (i8 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is in mask 25 only. The next executeBindings() therefore re-reads
            // showSpotlight and resets the four visibilities, without touching listeners or
            // images.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j8;
        boolean z7;
        // Defaults to 0 (VISIBLE) and is changed only when mask 25 applies and showSpotlight is
        // false.
        int i8 = 0;
        synchronized (this) {
            j8 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.isEnabled;
        BaseConnectTVViewModel baseConnectTVViewModel = this.viewModel;
        if ((j8 & 18) != 0) {
            // safeUnbox turns a null isEnabled into false.
            z7 = safeUnbox(bool);
        } else {
            z7 = false;
        }
        if ((j8 & 25) != 0) {
            ObservableField observableField;
            // A null view model gives a null field, which is still passed to updateRegistration(0, ...).
            if (baseConnectTVViewModel != null) {
                observableField = baseConnectTVViewModel.getShowSpotlight();
            } else {
                observableField = null;
            }
            // Registers the field under local id 0, so its later changes arrive through
            // onFieldChange(0, ...). Passing null drops any earlier registration for that id.
            updateRegistration(0, observableField);
            Boolean bool2 = observableField != null ? (Boolean) observableField.get() : null;
            boolean v = safeUnbox(bool2);
            if ((j8 & 25) != 0) {
                if (v) {
                    j8 |= 64;
                } else {
                    j8 |= 32;
                }
            }
            // Example: showSpotlight true leaves i8 at 0 (VISIBLE); false or a null field gives 8
            // (GONE) for the four views below.
            if (!v) {
                i8 = 8;
            }
        }
        if ((j8 & 18) != 0) {
            // With isEnabled true or false, the same z7 value is applied to upButton, okButton and
            // both volume buttons.
            CircleButton.applyIconVisibility(this.upButton, z7);
            CircleButton.applyIconVisibility(this.okButton, z7);
            CircleButton.applyIconVisibility(this.volumeUpButton, z7);
            CircleButton.applyIconVisibility(this.volumeDownButton, z7);
        }
        if ((16 & j8) != 0) {
            // Per onClick, upButton sends Info, backButton sends VolumeMute, btnNext sends
            // VolumeUp, btnPrevious sends VolumeDown, volumeUpButton sends InstantReplay and
            // volumeDownButton sends Search.
            this.upButton.setOnClickListener(this.mCallback2);
            this.backButton.setOnClickListener(this.mCallback3);
            this.btnNext.setOnClickListener(this.mCallback6);
            this.btnPrevious.setOnClickListener(this.mCallback5);
            this.volumeUpButton.setOnClickListener(this.mCallback1);
            this.volumeDownButton.setOnClickListener(this.mCallback4);
            adapters.BindingAdapters.loadImage(this.powerIcon, 2131231269);
            // A press effect on powerIcon linked to icVoice, with the argument 1, is set up once
            // per full rebind.
            adapters.BindingAdapters.addPressEffect(this.powerIcon, this.icVoice, 1);
            adapters.BindingAdapters.loadImage(this.icVoice, 2131231830);
        }
        if ((j8 & 25) != 0) {
            // inputIcon, statusText, touchPad and touchPadOverlay share one visibility value, all
            // shown or all gone together.
            this.inputIcon.setVisibility(i8);
            this.statusText.setVisibility(i8);
            this.touchPad.setVisibility(i8);
            this.touchPadOverlay.setVisibility(i8);
        }
    }

    @Override
    public final void onClick(int i8) {
        BaseControlRokuFragment baseControlRokuFragment;
        BaseControlRokuFragment baseControlRokuFragment2;
        BaseControlRokuFragment baseControlRokuFragment3;
        BaseControlRokuFragment baseControlRokuFragment4;
        BaseControlRokuFragment baseControlRokuFragment5;
        BaseControlRokuFragment baseControlRokuFragment6;
        // Each case reads the fragment at click time and does nothing when it is null. Cases 1, 2
        // and 4 pass (true, false) to sendKey; cases 3, 5 and 6 pass (false, true). Unknown ids
        // fall to the default and do nothing.
        switch (i8) {
            case 1:
                baseControlRokuFragment = this.fragment;
                if (baseControlRokuFragment != null) {
                    baseControlRokuFragment.sendKey(KeyCodeRoku.InstantReplay, true, false);
                    return;
                }
                return;
            case 2:
                baseControlRokuFragment2 = this.fragment;
                if (baseControlRokuFragment2 != null) {
                    baseControlRokuFragment2.sendKey(KeyCodeRoku.Info, true, false);
                    return;
                }
                return;
            case 3:
                baseControlRokuFragment3 = this.fragment;
                if (baseControlRokuFragment3 != null) {
                    baseControlRokuFragment3.sendKey(KeyCodeRoku.VolumeMute, false, true);
                    return;
                }
                return;
            case 4:
                baseControlRokuFragment4 = this.fragment;
                if (baseControlRokuFragment4 != null) {
                    baseControlRokuFragment4.sendKey(KeyCodeRoku.Search, true, false);
                    return;
                }
                return;
            case 5:
                baseControlRokuFragment5 = this.fragment;
                if (baseControlRokuFragment5 != null) {
                    baseControlRokuFragment5.sendKey(KeyCodeRoku.VolumeDown, false, true);
                    return;
                }
                return;
            case 6:
                baseControlRokuFragment6 = this.fragment;
                if (baseControlRokuFragment6 != null) {
                    baseControlRokuFragment6.sendKey(KeyCodeRoku.VolumeUp, false, true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id entry for slot 14, the ControlSamSung view.
        sparseIntArray.put(2131362341, 14);
    }
}

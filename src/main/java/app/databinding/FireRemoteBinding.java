/*
 * Concrete binding for the FireKeypadBinding layout. It maps twenty slots, including two included
 * item_switch_control rows, wires four click listeners that send key codes through the fragment
 * variable, and keeps views in sync with the view model's spotlight and focus observables.
 * Observable changes arrive in onFieldChange, which only sets a dirty bit. executeBindings takes
 * and clears the bits, registers observers on the current view model fields, updates only the
 * views whose bits are set, and finally runs the nested row bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to both rows so they stay in step with this
 * parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlFireFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FireRemoteBinding extends FireKeypadBinding implements ClickHandler {
    /**
     * Twenty slots. The includes place the two rows under root slot 0 at slots 16 and 17, and the
     * id map adds slots 18 and 19.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both include entries use the same layout name and layout id; only their target slots
        // differ.
        sIncludes.setIncludes(0,
                new String[]{"item_switch_control", "item_switch_control"},
                new int[]{16, 17},
                new int[]{2131558665, 2131558665});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363741, 18);
        sViewsWithIds.put(2131362241, 19);
    }

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1;
    /**
     * Each listener carries the source id that onClick switches on: 1 is mute, 2 volume down, 3
     * volume up and 4 back.
     */
    public final ClickListener muteClickListener;
    public final ClickListener volumeDownClickListener;
    public final ClickListener volumeUpClickListener;
    public final ClickListener backClickListener;

    public FireRemoteBinding(View root) {
        this(null, root, mapBindings(null, root, 20, sIncludes, sViewsWithIds));
    }

    private FireRemoteBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings2) {
        // Slots follow the layout's tag order, not the order of the base constructor's parameters.
        // For example, pager is slot 1 but the eighteenth argument, and okButton is slot 19 but
        // the ninth.
        super(bindingComponent, root2,
                (ImageView) bindings2[14],
                (CircleButton) bindings2[5],
                (CircleButton) bindings2[11],
                (CircleButton) bindings2[2],
                (TextStateBinding) bindings2[16],
                (ImageView) bindings2[13],
                (TextStateBinding) bindings2[17],
                (ImageView) bindings2[6],
                (CircleButton) bindings2[19],
                (CircleButton) bindings2[3],
                (CircleButton) bindings2[4],
                (ImageView) bindings2[12],
                (ImageView) bindings2[7],
                (ImageView) bindings2[9],
                (TextView) bindings2[10],
                (View) bindings2[18],
                (View) bindings2[8],
                (ViewPager2) bindings2[1],
                (View) bindings2[15]);

        this.topImage.setTag(null);
        this.backButton.setTag(null);
        // okButton and divider1 come from the id map and are skipped in this tag-clearing run.
        this.menuButton.setTag(null);
        this.muteButton.setTag(null);
        // setContainedBinding registers each row as a child of this binding, so a rebind the row
        // asks for is run through this parent.
        ViewDataBinding containedA = this.controlLayoutA;
        if (containedA != null) {
            setContainedBinding(containedA);
        }
        this.imageA.setTag(null);
        ViewDataBinding containedB = this.controlLayoutB;
        if (containedB != null) {
            setContainedBinding(containedB);
        }
        this.imageB.setTag(null);
        this.volumeDownButton.setTag(null);
        this.volumeUpButton.setTag(null);
        this.imageMute.setTag(null);
        this.icVoice.setTag(null);
        this.imageVolumeDown.setTag(null);
        ((ConstraintLayout) bindings2[0]).setTag(null);
        this.titleText.setTag(null);
        this.divider2.setTag(null);
        this.pager.setTag(null);
        this.divider3.setTag(null);
        setRootTag(root2);
        // listeners
        muteClickListener = new ClickListener(this, 1);
        volumeDownClickListener = new ClickListener(this, 2);
        volumeUpClickListener = new ClickListener(this, 3);
        backClickListener = new ClickListener(this, 4);
        // The listeners are created before this call so that the first executeBindings, with bit
        // 0x100 set, can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits in use: 0x1 and 0x2 for the included layouts, 0x4 isShowSpotlight, 0x8
                // focusIndex, 0x40 enabled, 0x80 tested with both view model bits, and 0x100
                // full rebind.
                mDirtyFlags = 0x100L;
        }
        // The rows are invalidated too. executeBindings runs executeBindingsOn for both at its
        // end, so they rebind in the same pass as the parent.
        controlLayoutA.invalidateAll();
        controlLayoutB.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row counts even when the parent's own flags are zero.
        if (controlLayoutA.hasPendingBindings()) {
                return true;
        }
        if (controlLayoutB.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 3 match the updateRegistration calls in executeBindings, and 0 and 1 are the
        // two rows. Returning true records a change so a rebind is scheduled; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeControlLayoutA((TextStateBinding) object, fieldId);
            case 1 :
                return onChangeControlLayoutB((TextStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowSpotlight((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelFocusIndex((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeControlLayoutA(TextStateBinding ControlLayoutA, int fieldId) {
        // Only fieldId 0 marks the row's bit. Any other field id returns false and asks for no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlLayoutB(TextStateBinding ControlLayoutB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSpotlight(ObservableField ViewModelIsShowSpotlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusIndex(ObservableField ViewModelFocusIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both rows so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        controlLayoutA.setLifecycleOwner(lifecycleOwner);
        controlLayoutB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId) {
        // The fragment is read once per click. A null fragment turns every case into a no-op.
        BaseControlFireFragment fragment = null;
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);

        // Cases are keyed by listener source id, and any other id does nothing. All four keys pass
        // the same false and true flags to sendKey.
        switch(sourceId) {
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    fragment.sendKey(KeyCodeFire.volume_down, false, true);
                }
                break;
            }
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    fragment.sendKey(KeyCodeFire.mute, false, true);
                }
                break;
            }
            case 4: {
                if (fragmentJavaLangObjectNull) {
                    fragment.sendKey(KeyCodeFire.back, false, true);
                }
                break;
            }
            case 3: {
                if (fragmentJavaLangObjectNull) {
                    fragment.sendKey(KeyCodeFire.volume_up, false, true);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        FireViewModel viewModel = this.viewModel;
        // enabled is read only when bit 0x40 or the full-rebind bit is set. Otherwise it stays
        // false and is not applied.
        boolean isEnabledJavaLangBooleanUnboxed = (dirtyFlags & 0x140L) != 0 ? safeUnbox(enabled) : false;
        int spotlightVisibility;
        int viewModelFocusIndexUnboxed;
        boolean viewModelFocusIndex0;
        boolean viewModelFocusIndex1;

        // 0x18c is 0x4, 0x8, 0x80 and 0x100 together. Any of them means at least one view model
        // value has to be read.
        if ((dirtyFlags & 0x18cL) != 0) {
            // 0x184 covers the spotlight bit 0x4, the 0x80 bit and the full-rebind bit.
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.isShowSpotlight
                ObservableField viewModelIsShowSpotlight = (viewModel != null) ? viewModel.getShowSpotlight() : null;
                // The observer moves to the field of the current viewModel on every read, so a
                // rebind after viewModel is swapped stops updates from the old one. A null field
                // unregisters id 2.
                updateRegistration(2, viewModelIsShowSpotlight);
                // read viewModel.isShowSpotlight.get()
                boolean showSpotlight = safeUnbox((viewModelIsShowSpotlight != null) ? (Boolean) viewModelIsShowSpotlight.get() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= showSpotlight ? 0x4000L : 0x2000L;
                }
                // A null view model, field or value all unbox to false, which gives GONE. GONE is
                // used rather than INVISIBLE, so the hidden views give up their layout space.
                spotlightVisibility = showSpotlight ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only. The visibility block below uses the same 0x184 mask, so this 0
                // (VISIBLE) is never applied.
                spotlightVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.focusIndex
                ObservableField viewModelFocusIndex = (viewModel != null) ? viewModel.getFocusIndex() : null;
                updateRegistration(3, viewModelFocusIndex);
                // read viewModel.focusIndex.get()
                viewModelFocusIndexUnboxed = safeUnbox((viewModelFocusIndex != null) ? (Integer) viewModelFocusIndex.get() : null);
                // For example, focusIndex 1 makes index1 true and index0 false, so row B is
                // selected and the pager moves to page 1. A null value unboxes to 0 and selects
                // row A at page 0.
                viewModelFocusIndex1 = viewModelFocusIndexUnboxed == 1;
                viewModelFocusIndex0 = viewModelFocusIndexUnboxed == 0;
                if ((dirtyFlags & 0x188L) != 0) {
                    dirtyFlags |= viewModelFocusIndex1 ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    dirtyFlags |= viewModelFocusIndex0 ? 0x1000L : 0x800L;
                }
            } else {
                viewModelFocusIndexUnboxed = 0;
                viewModelFocusIndex0 = false;
                viewModelFocusIndex1 = false;
            }
        } else {
            viewModelFocusIndexUnboxed = 0;
            spotlightVisibility = 0;
            viewModelFocusIndex0 = false;
            viewModelFocusIndex1 = false;
        }
        // 0x100 is set by invalidateAll(): one-time setup of icons, labels and listeners
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.addPressEffect(this.topImage);
            BindingAdapters.setImageRes(this.topImage, 2131231500);
            this.backButton.setOnClickListener(backClickListener);
            this.muteButton.setOnClickListener(muteClickListener);
            this.controlLayoutA.setImageRes(2131231769);
            this.controlLayoutA.setTextRes(2132017927);
            BindingAdapters.addPressEffect(this.imageA);
            BindingAdapters.setImageRes(this.imageA, 2131231771);
            this.controlLayoutB.setImageRes(2131231817);
            this.controlLayoutB.setTextRes(2132018183);
            BindingAdapters.loadImage(this.imageB, 2131231825);
            BindingAdapters.addPressEffect(this.imageB, this.icVoice, 5);
            this.volumeDownButton.setOnClickListener(volumeDownClickListener);
            this.volumeUpButton.setOnClickListener(volumeUpClickListener);
            BindingAdapters.addPressEffect(this.imageMute);
            BindingAdapters.setImageRes(this.imageMute, 2131231845);
            BindingAdapters.loadImage(this.icVoice, 2131231499);
        }
        // After invalidateAll, dirtyFlags is 0x100, and 0x100 & 0x140 is nonzero. enabled is
        // therefore unboxed, with null giving false, and applied here on the first pass.
        if ((dirtyFlags & 0x140L) != 0) {
            // Only the menu button's icon follows enabled.
            CircleButton.applyIconVisibility(this.menuButton, isEnabledJavaLangBooleanUnboxed);
        }
        // Row selection and pager page come from the same focus value in the same block, so they
        // change together.
        if ((dirtyFlags & 0x188L) != 0) {
            this.controlLayoutA.setSelected(viewModelFocusIndex0);
            this.controlLayoutB.setSelected(viewModelFocusIndex1);
            BindingAdapters.setCurrentPage(this.pager, viewModelFocusIndexUnboxed);
        }
        // All four views share one visibility value taken from isShowSpotlight.
        if ((dirtyFlags & 0x184L) != 0) {
            this.imageVolumeDown.setVisibility(spotlightVisibility);
            this.titleText.setVisibility(spotlightVisibility);
            this.divider2.setVisibility(spotlightVisibility);
            this.divider3.setVisibility(spotlightVisibility);
        }
        // Runs last so that the values set on the rows above (images, texts, selection) are
        // applied by the rows in this same pass.
        executeBindingsOn(controlLayoutA);
        executeBindingsOn(controlLayoutB);
    }
}

/*
 * Drives the remote control screen: three included switch cards, fixed icons with press effects, a
 * mute button and a pager, all fed by the isVisible flag and two observable view-model fields. The
 * shared mDirtyFlags carries the work: invalidateAll() sets 0x100, onFieldChange() turns field id
 * n into bit 1<<n, and executeBindings() takes and clears the bits under the lock. It then applies
 * fixed resources and the click listener under 0x100, card selection and pager page under 0x190,
 * control visibility under 0x188 and icon visibility under 0x120. Each pass, invalidation,
 * lifecycle owner and pending check is passed on to the three cards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickHandler;
import callback.ClickListener;

import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the remote control screen: three included switch cards, a click listener on circleButton,
 * several icons and a pager, driven by isVisible and the view model's controls-visible and
 * nav-status fields.
 */
public final class RemoteControlBinding extends AndroidMainBinding implements ClickHandler {

    /**
     * Include table for 19 view slots; the static block places three item_switch_control cards at
     * slots 13 to 15 of the root at index 0.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(19);

    /**
     * Ids of views without binding tags, mapped to slots 16 to 18.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces it with 0x100 before any pass
     * runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Taken from slot 8 in this class instead of being passed up to the base class.
     */
    public final ImageView iconView;

    /**
     * Forwards clicks to onClick() with id 1; set once in the constructor.
     */
    public final ClickListener muteClickListener;

    static {
        includes.setIncludes(0, new String[]{"item_switch_control", "item_switch_control", "item_switch_control"}, new int[]{13, 14, 15}, new int[]{2131558665, 2131558665, 2131558665});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363732, 16);
        sViewsWithIds.put(2131362243, 17);
        sViewsWithIds.put(2131362114, 18);
    }

    public RemoteControlBinding(View view) {
        // mapBindings walks the tagged layout once and fills a 19-slot array, which the private
        // constructor hands out by index.
        this(view, mapBindings(null, view, 19, includes, sViewsWithIds));
    }

    // Takes the views mapped once from the tagged layout.
    private RemoteControlBinding(View view, Object[] views) {
        // The slot order must match the include and id tables: the cards come from 13, 14 and 15,
        // and slots 16 to 18 from sViewsWithIds.
        super(null, view, (EllipseButton) views[18], (TextStateBinding) views[15], (ImageView) views[11], (CircleButton) views[7], (ImageView) views[9], (TextStateBinding) views[13], (TextStateBinding) views[14], (ImageView) views[2], (EllipseButton) views[17], (ImageView) views[10], (ImageView) views[3], (ImageView) views[5], (TextView) views[6], (View) views[16], (View) views[4], (ViewPager2) views[1], (View) views[12]);
        ViewDataBinding cardOneView = this.cardOne;
        if (cardOneView != null) {
            // Registers the included card with this binding; skipped when its slot came back null.
            setContainedBinding(cardOneView);
        }

        // Each setTag(null) drops the layout tag that mapBindings read, once the view has been
        // picked up.
        this.imageOne.setTag(null);

        this.circleButton.setTag(null);

        this.imageTwo.setTag(null);

        ViewDataBinding cardTwoView = this.cardTwo;
        if (cardTwoView != null) {
            setContainedBinding(cardTwoView);
        }

        ViewDataBinding cardThreeView = this.cardThree;
        if (cardThreeView != null) {
            setContainedBinding(cardThreeView);
        }

        this.imageThree.setTag(null);

        this.imageFour.setTag(null);

        this.icVoice.setTag(null);

        this.imageSix.setTag(null);

        ((ConstraintLayout) views[0]).setTag(null);

        this.iconView = (ImageView) views[8];
        this.iconView.setTag(null);

        this.titleText.setTag(null);

        this.viewTwo.setTag(null);

        this.pager.setTag(null);

        this.viewThree.setTag(null);

        // Stores this binding as the root view's tag.
        setRootTag(view);
        // Assigned before invalidateAll() marks bit 0x100, the bit under which executeBindings() hands this listener to
        // circleButton.
        this.muteClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void executeBindings() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both inputs are read once into locals, so one pass uses one snapshot.
        Boolean bool = this.isVisible;
        AndroidViewModel viewModel = this.viewModel;
        // 0x120 = 0x100 (full rebind) | 0x20. isVisible false hides iconView (8 = GONE), true
        // shows it (0 = VISIBLE).
        long j1 = j & 0x120L;

        int iconVisibility;
        if (j1 != 0L) {
            // safeUnbox maps a null isVisible to false, so the icon stays hidden until a true
            // value arrives.
            boolean firstLoad = safeUnbox(bool);
            if (j1 != 0L) {
                // Bits 32768 and above go only into the local copy and sit outside every mask
                // tested below.
                j |= firstLoad ? 65536L : 32768L;
            }
            if (!firstLoad) {
                iconVisibility = 8;
            } else {
                iconVisibility = 0;
            }
        } else {
            iconVisibility = 0;
        }
        int controlsVisibility;
        int navState;
        boolean stateOne;
        boolean stateZero;
        boolean stateTwo;
        // 0x198 covers both field blocks; a pass raised only by 0x20 skips them, and the defaults
        // are never written because masks 0x190 and 0x188 also miss.
        if ((0x198L & j) != 0L) {
            long j2 = j & 0x188L;
            if (j2 != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    // With no view model the field is null, which unregisters slot 3 and reads as
                    // false, so the controls are hidden.
                    field = viewModel.getShowSpotlight();
                } else {
                    field = null;
                }
                // Field id 3 becomes bit 8 in onFieldChange(), which is part of 0x188.
                updateRegistration(3, field);
                // Example: showSpotlight true gives 0 (VISIBLE) for the four views below; false or
                // null gives 8 (GONE).
                boolean visible = safeUnbox(field != null ? (Boolean) field.get() : null);
                if (j2 != 0L) {
                    j |= visible ? 262144L : 131072L;
                }
                if (!visible) {
                    controlsVisibility = 8;
                } else {
                    controlsVisibility = 0;
                }
            } else {
                controlsVisibility = 0;
            }
            long j3 = j & 0x190L;
            if (j3 != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getStatusControlNav();
                } else {
                    field = null;
                }
                // Field id 4 becomes bit 16 in onFieldChange(), which is part of 0x190.
                updateRegistration(4, field);
                // A null field or value unboxes to 0, so it reads as state 0.
                navState = safeUnbox(field != null ? (Integer) field.get() : null);
                // Example: navState 2 selects cardTwo only and moves the pager to page 2; a value
                // outside 0 to 2 selects no card but is still passed to the pager.
                stateTwo = navState == 2;
                stateOne = navState == 1;
                stateZero = navState == 0;
                if (j3 != 0L) {
                    j |= stateTwo ? 1024L : 512L;
                }
                if ((j & 0x190L) != 0L) {
                    j |= stateOne ? 4096L : 2048L;
                }
                if ((j & 0x190L) != 0L) {
                    j |= stateZero ? 16384L : 8192L;
                }
            } else {
                stateOne = false;
                navState = 0;
                stateZero = false;
                stateTwo = false;
            }
        } else {
            stateOne = false;
            navState = 0;
            controlsVisibility = 0;
            stateZero = false;
            stateTwo = false;
        }
        // Here only invalidateAll() sets bit 0x100, so the fixed icons, titles and click listener are applied
        // once per full rebind, not on field changes.
        if ((0x100L & j) != 0L) {
            this.cardOne.setImageRes(2131231770);
            this.cardOne.setTextRes(2132017927);
            adapters.BindingAdapters.addPressEffect(this.imageOne);
            adapters.BindingAdapters.setImageRes(this.imageOne, 2131231200);
            this.circleButton.setOnClickListener(this.muteClickListener);
            adapters.BindingAdapters.addPressEffect(this.imageTwo);
            adapters.BindingAdapters.setImageRes(this.imageTwo, 2131231232);
            this.cardTwo.setImageRes(2131231812);
            this.cardTwo.setTextRes(2132017957);
            this.cardThree.setImageRes(2131231817);
            this.cardThree.setTextRes(2132018183);
            adapters.BindingAdapters.loadImage(this.imageThree, 2131231825);
            adapters.BindingAdapters.addPressEffect(this.imageThree, this.icVoice, 5);
            adapters.BindingAdapters.addPressEffect(this.imageFour);
            adapters.BindingAdapters.setImageRes(this.imageFour, 2131231282);
            adapters.BindingAdapters.loadImage(this.icVoice, 2131231505);
        }
        if ((j & 0x190L) != 0L) {
            // The states don't follow card order: cardOne shows state 0, cardThree state 1 and
            // cardTwo state 2.
            this.cardOne.setSelected(stateZero);
            this.cardTwo.setSelected(stateTwo);
            this.cardThree.setSelected(stateOne);
            adapters.BindingAdapters.setCurrentPage(this.pager, navState);
        }
        if ((0x188L & j) != 0L) {
            this.imageSix.setVisibility(controlsVisibility);
            this.titleText.setVisibility(controlsVisibility);
            this.viewTwo.setVisibility(controlsVisibility);
            this.viewThree.setVisibility(controlsVisibility);
        }
        if ((j & 0x120L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        // The included cards run their own pass after this binding's, on every pass, whether or
        // not a bit was set here.
        executeBindingsOn(this.cardTwo);
        executeBindingsOn(this.cardThree);
        executeBindingsOn(this.cardOne);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // This binding's own flags are checked first under the lock; after that, any card with
        // pending work makes the answer true.
        boolean v0_1 = true;
        if (this.cardTwo.hasPendingBindings()) {
            return v0_1;
        }
        if (this.cardThree.hasPendingBindings()) {
            return v0_1;
        }
        if (this.cardOne.hasPendingBindings()) {
            return v0_1;
        }

        return false;
    }

    /**
     * Overwrites the flags with 0x100 instead of OR-ing; every mask in executeBindings() contains that bit, so
     * everything is reapplied. The request then cascades to the cards.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        // Each card gets its own full rebind, so an invalidation reaches the whole included tree.
        this.cardTwo.invalidateAll();
        this.cardThree.invalidateAll();
        this.cardOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean onFieldChange(int i, Object object, int v2) {
        // Field id n with change id 0 sets bit 1<<n for n from 0 to 4 and returns true; any other
        // change id, or an id above 4, returns false. executeBindings() registers only ids 3 and
        // 4, and bits 1, 2 and 4 fall outside every mask there, so raising them only triggers the
        // card passes.
        switch (i) {
            case 0: {
                if (v2 != 0) {
                    break;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                }
                return true;
            }
            case 1: {
                if (v2 != 0) {
                    break;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                }
                return true;
            }
            case 2: {
                if (v2 != 0) {
                    break;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                }
                return true;
            }
            case 3: {
                if (v2 != 0) {
                    break;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                }
                return true;
            }
            case 4: {
                if (v2 != 0) {
                    break;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(int v1) {
        // The id argument is ignored: any click sends a short mute key press, and nothing is sent
        // while fragment is null.
        BaseControlAndroidFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MUTE, false, true, Remotemessage.RemoteDirection.SHORT);
        }
    }

    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included card as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardTwo.setLifecycleOwner(lifecycleOwner);
        this.cardThree.setLifecycleOwner(lifecycleOwner);
        this.cardOne.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Drives the control screen: six buttons send remote key codes through the fragment held in
 * listener, and two view-model ObservableFields set the visibility of the included button panel
 * and of the dividers. The static tables tell mapBindings which of the 12 view slots come from ids
 * and where the included layout sits. A field change arrives in onFieldChange(), sets a dirty bit
 * and requests a rebind. executeBindings() then reads the model, re-registers the observed fields
 * and applies only the parts whose masks match, and the included FourButtonBinding shares this
 * binding's invalidation, pending check, pass and lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import callback.ClickHandler;
import callback.ClickListener;

import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;
import androidx.databinding.ViewDataBinding;

public final class ControlAndroidBinding extends SonyControlBinding2 implements ClickHandler {

    /**
     * Describes the one include: slot 9 receives the binding of the included layout found inside
     * the view in slot 0.
     */
    public static final IncludedLayouts INCLUDES;

    /**
     * Maps view ids to slots in the 12-entry array; slots not listed here, apart from the include
     * at 9, are located by mapBindings itself.
     */
    public static final SparseIntArray viewIds;

    static {
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"layout_abcd"}, new int[]{9}, new int[]{2131558669});
        viewIds = new SparseIntArray();
        viewIds.put(2131362342, 10);
        viewIds.put(R.id.button_mute, 11);
    }

    public final ClickListener listenerBack;

    public final ClickListener listenerSettings;

    public final ClickListener listenerMenu;

    public final ClickListener listenerInfo;

    public final ClickListener listenerBackKey;

    public final ClickListener listenerInput;

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x20
     * before any pass.
     */
    public long mDirtyFlags = -1L;

    public ControlAndroidBinding(View itemView) {
        this(itemView, mapBindings(null, itemView, 12, INCLUDES, viewIds));
    }

    private ControlAndroidBinding(View itemView, Object[] views) {
        // By position, slot 11 (R.id.button_mute) becomes buttonMenu, slot 2 becomes buttonMute
        // and slot 10 becomes controlSN. buttonMenu gets no listener and no tag reset below.
        super(null, itemView, (CircleButton) views[11], (CircleButton) views[3], (CircleButton) views[4], (CircleButton) views[5],
                (CircleButton) views[6], (CircleButton) views[1], (CircleButton) views[2], (ControlSamSung) views[10], (FourButtonBinding) views[9],
                (View) views[7], (View) views[8]);
        this.buttonSettings.setTag(null);
        this.buttonBack.setTag(null);
        this.buttonHome.setTag(null);
        this.buttonVolumeUp.setTag(null);
        this.buttonVolumeDown.setTag(null);
        this.buttonMute.setTag(null);
        // Attaching the included binding as contained makes its rebind requests go through this
        // binding.
        FourButtonBinding binding = this.includedControl;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ConstraintLayout layout = (ConstraintLayout) views[0];
        layout.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(itemView);
        // Ids 1–6 select the cases in onClick(). Listeners are created after setRootTag() and before invalidateAll().
        listenerBack = new ClickListener(this, 6);
        listenerSettings = new ClickListener(this, 4);
        listenerMenu = new ClickListener(this, 1);
        listenerInfo = new ClickListener(this, 5);
        listenerBackKey = new ClickListener(this, 3);
        listenerInput = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void onClick(int viewType) {
        BaseControlAndroidFragment ctrlFragment;
        switch (viewType) {
            case 1:
                ctrlFragment = this.listener;
                if (ctrlFragment != null) {
                    ctrlFragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MENU, true, false,
                            Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 2:
                ctrlFragment = this.listener;
                if (ctrlFragment != null) {
                    ctrlFragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_SETTINGS, true, false,
                            Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 3:
                ctrlFragment = this.listener;
                if (ctrlFragment != null) {
                    ctrlFragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_BACK, false, true,
                            Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 4:
                ctrlFragment = this.listener;
                if (ctrlFragment != null) {
                    ctrlFragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_BACK, true, false,
                            Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 5:
                ctrlFragment = this.listener;
                if (ctrlFragment != null) {
                    ctrlFragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_INFO, true, false,
                            Remotemessage.RemoteDirection.SHORT);
                }
                break;
            case 6:
                ctrlFragment = this.listener;
                if (ctrlFragment != null) {
                    ctrlFragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_TV_INPUT, true, false,
                            Remotemessage.RemoteDirection.SHORT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that lands during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseConnectTVViewModel viewModel = this.viewModel;
        int progressBarVisibility = 0;
        int button9BackKey = 0;
        if ((0x2dL & dirty) != 0L) {
            int divider;
            // Loading group, reached when bit 0x1 is set by onFieldChange() or on a full refresh
            // (0x20). Example: if isLoading holds true the result is 0 (VISIBLE); false, a null
            // value or a null view model gives 8 (GONE).
            if ((dirty & 0x29L) != 0L) {
                ObservableField loading = null;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                }
                // Slot 0 pairs with case 0 in onFieldChange(), which sets bit 0x1 on change.
                updateRegistration(0, loading);
                boolean loadingChecked = safeUnbox(loading != null ? (Boolean) loading.get() : null);
                if ((dirty & 0x29L) != 0L) {
                    dirty |= loadingChecked ? 128L : 64L;
                }
                divider = loadingChecked ? 0 : 8;
            } else {
                divider = 0;
            }
            // Spotlight group, reached when bit 0x4 is set or on a full refresh. Only this group
            // writes dividerBottom, so it can change without touching the views of the loading
            // group.
            if ((dirty & 0x2cL) != 0L) {
                ObservableField viewState = null;
                if (viewModel != null) {
                    viewState = viewModel.getShowSpotlight();
                }
                // Slot 2 pairs with case 2 in onFieldChange(), which sets bit 0x4.
                updateRegistration(2, viewState);
                boolean readyChecked = safeUnbox(viewState != null ? (Boolean) viewState.get() : null);
                if ((dirty & 0x2cL) != 0L) {
                    dirty |= readyChecked ? 512L : 256L;
                }
                button9BackKey = readyChecked ? 0 : 8;
            }
            // divider stays 0 when only the spotlight group ran, but progressBarVisibility is
            // applied only under the 0x29 mask, so that default is never written.
            progressBarVisibility = divider;
        }
        // The listener objects never change after construction, so they are attached only on a
        // full refresh. By id, buttonSettings sends BACK (id 3), buttonBack sends BACK (id 4),
        // buttonHome sends INFO, buttonVolumeUp sends TV_INPUT, buttonVolumeDown sends MENU and
        // buttonMute sends SETTINGS.
        if ((0x20L & dirty) != 0L) {
            this.buttonSettings.setOnClickListener(this.listenerBackKey);
            this.buttonBack.setOnClickListener(this.listenerSettings);
            this.buttonHome.setOnClickListener(this.listenerInfo);
            this.buttonVolumeUp.setOnClickListener(this.listenerBack);
            this.buttonVolumeDown.setOnClickListener(this.listenerMenu);
            this.buttonMute.setOnClickListener(this.listenerInput);
        }
        if ((0x29L & dirty) != 0L) {
            // The root of the included panel and the top divider share one visibility, shown while
            // isLoading is true.
            this.includedControl.getRoot().setVisibility(progressBarVisibility);
            this.dividerTop.setVisibility(progressBarVisibility);
        }
        if ((dirty & 0x2cL) != 0L) {
            this.dividerBottom.setVisibility(button9BackKey);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views are set.
        executeBindingsOn(this.includedControl);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller that flushes
        // this binding also flushes the panel.
        if (this.includedControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which matches every mask in executeBindings(). The included binding is reset as well,
            // so both redraw together.
            mDirtyFlags = 32L;
        }
        this.includedControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                ObservableField isLoading = (ObservableField) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    result = true;
                }
                break;
            case 1:
                FourButtonBinding includedControl = (FourButtonBinding) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    result = true;
                }
                break;
            case 2:
                ObservableField buttonVisible = (ObservableField) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    result = true;
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includedControl.setLifecycleOwner(owner);
    }
}

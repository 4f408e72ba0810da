/*
 * Binds the cast screen to a CastViewModel, a device name and a device id, and drives three
 * included layouts' bindings in the same pass. The long dirtyFlags mask is the shared state:
 * invalidateAll and onFieldChange set bits under the object lock, and executeBindings takes and
 * clears the mask, then updates only the views whose bits are set. Read together, the masks treat
 * 0x4 as the state flow, 0x10 as the loading observable, 0x20 as the view model, 0x40 as the
 * device name, 0x80 as the device id and 0x100 as a full invalidation. The included bindings are
 * invalidated, given the lifecycle owner, checked for pending work and executed along with this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;

public final class CastScreenBinding extends CastControlBinding3 {
    /**
     * Sized for the eight slots that mapBindings fills in the constructor; slot 0 is the root,
     * whose includes are set below.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) hosts three includes whose bindings land in slots 4, 5 and 6; the
        // private constructor casts those slots to the three sub-binding types.
        sIncludes.setIncludes(0, new String[] { "layout_toolbar_cast_audio", "layout_control_audio", "banner_ads" }, new int[] { 4, 5, 6 }, new int[] { 2131558688, 2131558676, 2131558466 });
        sViewsWithIds = new SparseIntArray();
        // A view found by id rather than by binding tag, stored in slot 7 and passed last to the
        // superclass.
        sViewsWithIds.put(2131363789, 7);
    }

    /**
     * All bits start set, but the constructor's invalidateAll then overwrites the mask with 0x100.
     */
    public long dirtyFlags = -1L;

    public CastScreenBinding(final View view) {
        // mapBindings walks the view tree once and returns the eight slots that the private
        // constructor unpacks.
        this(view, ViewDataBinding.mapBindings(null, view, 8, sIncludes, sViewsWithIds));
    }

    private CastScreenBinding(final View view, final Object[] array) {
        // Slot order decides which view lands in which superclass field: slots 1, 2 and 3 are the
        // icon image, the Lottie view and the status text, slots 4 to 6 are the included bindings
        // and slot 7 is the id-mapped view.
        super(null, view, (ImageView)array[1], (ShimmerLayoutBinding)array[6], (CastControlsBinding)array[5], (LottieAnimationView)array[2], (IconTextBinding2)array[4], (TextView)array[3], (View)array[7]);
        // Clearing the tag that mapBindings used to find this view keeps it from being read as a
        // binding tag again.
        this.iconView.setTag(null);
        final ViewDataBinding controlButton = this.controlButton;
        if (controlButton != null) {
            // Marks this binding as the container of the included one, so the child's rebind
            // requests go through this binding; the null check covers an include that mapBindings
            // did not fill.
            setContainedBinding(controlButton);
        }
        final ViewDataBinding progressBar = this.progressBar;
        if (progressBar != null) {
            setContainedBinding(progressBar);
        }
        this.animationView.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        final ViewDataBinding animationHolder = this.animationHolder;
        if (animationHolder != null) {
            setContainedBinding(animationHolder);
        }
        this.statusText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        this.setRootTag(view);
        // Schedules the first full bind; without it no view gets a value until some input changes.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CastViewModel viewModel = this.viewModel;
        final String deviceName = this.deviceName;
        final String deviceId = this.deviceId;
        float alpha = 0.0f;
        boolean loading;
        ConnectivityObserver.StatusNetwork statusNetwork;
        // 0x134 combines full invalidation, the view model, the loading observable and the state
        // flow, the only inputs that feed statusNetwork or loading; otherwise both keep their
        // defaults.
        if ((0x134L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x124L) != 0x0L) {
                StateFlow networkFlow;
                if (viewModel != null) {
                    networkFlow = viewModel.getGetState();
                }
                else {
                    networkFlow = null;
                }
                // Re-registers local field 2 on the current view model's flow, or drops the
                // registration when there is none, so each new flow value reaches onFieldChange
                // and sets bit 0x4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, networkFlow);
                if (networkFlow != null) {
                    // Only the flow's current value is read here; with no view model the status
                    // stays null and is passed to setNetworkStatus as null.
                    statusNetwork = (ConnectivityObserver.StatusNetwork) networkFlow.getValue();
                }
                else {
                    statusNetwork = null;
                }
            }
            else {
                statusNetwork = null;
            }
            final long loadingDirty = dirtyFlags & 0x130L;
            if (loadingDirty != 0x0L) {
                ObservableBoolean observableBoolean;
                if (viewModel != null) {
                    observableBoolean = viewModel.isLoading();
                }
                else {
                    observableBoolean = null;
                }
                // Registers the view model's loading observable as local field 4, so its changes
                // set bit 0x10 through onFieldChange.
                this.updateRegistration(4, observableBoolean);
                if (observableBoolean != null) {
                    loading = observableBoolean.get();
                }
                else {
                    loading = false;
                }
                if (loadingDirty != 0x0L) {
                    dirtyFlags |= loading ? 1024L : 512L;
                }
                // Example: loading true gives the icon alpha 0.5 and starts the animation; false,
                // or no observable at all, gives 1.0.
                alpha = loading ? 0.5f : 1.0f;
            }
            else {
                loading = false;
            }
        }
        else {
            statusNetwork = null;
            loading = false;
        }
        final long titleDirty = dirtyFlags & 0x140L;
        if ((dirtyFlags & 0x180L) != 0x0L) {
            // Runs on bit 0x80 or a full invalidation; the device id itself is handed to loadUrl
            // as the icon source.
            BindingAdapters.loadUrl(deviceId, this.iconView);
        }
        if ((0x130L & dirtyFlags) != 0x0L) {
            // setAlpha exists only from API level 11, so older builds skip the dimming but still
            // get the animation call.
            if (getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(alpha);
            }
            BindingAdapters.playAnimation(this.animationView, loading);
        }
        if ((0x120L & dirtyFlags) != 0x0L) {
            this.progressBar.setViewModel(viewModel);
        }
        if ((0x100L & dirtyFlags) != 0x0L) {
            // The type is a constant, so it is pushed only on a full invalidation.
            this.animationHolder.setType(1);
        }
        if (titleDirty != 0x0L) {
            this.animationHolder.setTitle(deviceName);
        }
        // Uses the same mask as the flow lookup above, so statusNetwork has been freshly read
        // whenever this runs.
        if ((dirtyFlags & 0x124L) != 0x0L) {
            BindingAdapters.setNetworkStatus(this.statusText, statusNetwork);
        }
        // Each included binding runs its own pending work after this binding's views are set; a
        // child with nothing pending does nothing.
        executeBindingsOn(this.animationHolder);
        executeBindingsOn(this.progressBar);
        executeBindingsOn(this.controlButton);
    }

    /**
     * True when this mask or any of the three included bindings still has work; the lock guards
     * only the read of the own mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.animationHolder.hasPendingBindings()) {
            return true;
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        if (this.controlButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 rather than ORing it, and every mask in executeBindings includes 0x100, so the
     * next pass refreshes every view; the children are invalidated before the rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.animationHolder.invalidateAll();
        this.progressBar.invalidateAll();
        this.controlButton.invalidateAll();
        this.requestRebind();
    }

    /**
     * No variable id is accepted; every call returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    // Each local field marks its own dirty bit when the whole object changed (field id 0).
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Local field ids follow the registrations: 4 is the loading observable and 2 the state
        // flow from executeBindings, while 0, 1 and 3 hold included bindings; returning true tells
        // the library to request a rebind.
        switch (localFieldId) {
            // An unknown id changes nothing.
            default: {
                return false;
            }
            case 4: {
                final ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                final ShimmerLayoutBinding shimmerLayoutBinding = (ShimmerLayoutBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                final Object flowObservable = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final IconTextBinding2 iconTextBinding = (IconTextBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                final CastControlsBinding castControlsBinding = (CastControlsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    /**
     * Passes the owner on so the included bindings observe with the same lifecycle; the StateFlow
     * registration in executeBindings collects within the owner's lifecycle.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.animationHolder.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
        this.controlButton.setLifecycleOwner(lifecycleOwner);
    }
}

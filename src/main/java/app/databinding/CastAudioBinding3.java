/*
 * Binds a cast-audio screen made of three included child bindings (toolbar, control bar and
 * banner), a status icon and text, and an animation driven by a loading flag. The private
 * constructor maps nine views, links the children and calls invalidateAll, which sets dirty bit
 * 128 and requests a rebind. Observed values mark bits through onFieldChange. executeBindings
 * reads and clears those bits, recomputes only the values whose masks match, then runs each child.
 * After construction, mDirtyFlags is read and written under synchronized(this), so a change raised
 * during a pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver.StatusNetwork;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.StateFlow;

public final class CastAudioBinding3 extends CastBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        IncludedLayouts includes = new IncludedLayouts(9);
        sIncludes = includes;
        // The three included layouts sit inside the view at slot 0 and fill slots 5, 6 and 7. The
        // ninth slot, 8, comes from the id map below.
        includes.setIncludes(0, new String[]{"layout_toolbar_cast_audio", "layout_control_audio", "banner_ads"}, new int[]{5, 6, 7}, new int[]{2131558688, 2131558676, 2131558466});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363789, 8);
    }

    public CastAudioBinding3(View view) {
        this(view, mapBindings(null, view, 9, sIncludes, sViewsWithIds));
    }

    // Views and included bindings mapped from the layout, indexed as in sIncludes and sViewsWithIds
    private CastAudioBinding3(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (ShimmerLayoutBinding) bindings[7], (CastControlsBinding) bindings[6], (LottieAnimationView) bindings[2], (ImageView) bindings[1], (IconTextBinding2) bindings[5], (TextView) bindings[4], (View) bindings[8]);
        this.mDirtyFlags = -1;
        this.iconView.setTag(null);
        // The null checks mean setContainedBinding is only called on an included binding that was
        // actually found.
        ViewDataBinding bindingInternal = this.remoteIconView;
        if (bindingInternal != null) {
            setContainedBinding(bindingInternal);
        }
        ViewDataBinding bindingInternal2 = this.castStateView;
        if (bindingInternal2 != null) {
            setContainedBinding(bindingInternal2);
        }
        this.castAnimation.setTag(null);
        this.statusIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding bindingInternal3 = this.castControlView;
        if (bindingInternal3 != null) {
            setContainedBinding(bindingInternal3);
        }
        this.statusText.setTag(null);
        setRootTag(view);
        // Replaces the starting -1 with 128, so the first pass runs every branch of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.castControlView.setLifecycleOwner(lifecycleOwner);
        this.castStateView.setLifecycleOwner(lifecycleOwner);
        this.remoteIconView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused through this generic path, so it always reports false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        switch (i) {
            case 0:
                CastControlsBinding castControlsBinding = (CastControlsBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    z = true;
                }
                return z;
            case 1:
                IconTextBinding2 iconTextBinding2 = (IconTextBinding2) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
                return z;
            case 2:
                StateFlow statusFlow = (StateFlow) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    z = true;
                }
                return z;
            case 3:
                ShimmerLayoutBinding shimmerLayoutBinding = (ShimmerLayoutBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                    z = true;
                }
                return z;
            case 4:
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                    z = true;
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own pending, the answer falls to the three children, checked in
        // order until one reports work.
        return this.castControlView.hasPendingBindings() || this.castStateView.hasPendingBindings() || this.remoteIconView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any finer bits. This is harmless because 128 alone
            // is contained in every mask that executeBindings tests.
            this.mDirtyFlags = 128;
        }
        this.castControlView.invalidateAll();
        this.castStateView.invalidateAll();
        this.remoteIconView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that lands after this
            // point sets a fresh bit and schedules another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CastViewModel castViewModel = this.castViewModel;
        String str = this.castDeviceName;
        int i = 0;
        ObservableBoolean observableBoolean = null;
        StatusNetwork connectivityObserver$StatusNetwork;
        boolean z;
        if ((j & 180) != 0) {
            // 164 is 128 + 32 + 4. The status flow is re-read after a full invalidate, when bit 32
            // (present in every mask that reads castViewModel) is set, or when the flow itself
            // emits.
            if ((j & 164) != 0) {
                StateFlow statusFlow;
                if (castViewModel != null) {
                    statusFlow = castViewModel.getGetState();
                } else {
                    statusFlow = null;
                }
                // Registering under slot 2 replaces any earlier flow in that slot, so a new view
                // model's flow takes over and its emissions arrive as onFieldChange case 2.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, statusFlow);
                if (statusFlow != null) {
                    connectivityObserver$StatusNetwork = (StatusNetwork) statusFlow.getValue();
                } else {
                    connectivityObserver$StatusNetwork = null;
                }
            } else {
                connectivityObserver$StatusNetwork = null;
            }
            long j2 = j & 176;
            if (j2 != 0) {
                if (castViewModel != null) {
                    observableBoolean = castViewModel.isLoading();
                }
                // 176 is 128 + 32 + 16. The loading flag is observed in slot 4, and a null view
                // model or null flag counts as not loading.
                updateRegistration(4, observableBoolean);
                if (observableBoolean != null) {
                    z = observableBoolean.get();
                } else {
                    z = false;
                }
                if (j2 != 0) {
                    j |= !z ? 512 : 256;
                }
                // 8 is View.GONE. While loading, iconView is hidden and playAnimation receives
                // true. Otherwise i stays 0 (VISIBLE) and playAnimation receives false.
                if (z) {
                    i = 8;
                }
            } else {
                z = false;
            }
        } else {
            connectivityObserver$StatusNetwork = null;
            z = false;
        }
        // 192 is 128 + 64, and bit 64 gates only the device-name label.
        long j3 = j & 192;
        if ((j & 176) != 0) {
            this.iconView.setVisibility(i);
            adapters.BindingAdapters.playAnimation(this.castAnimation, z);
        }
        // The static images and the control binding's icon setting are applied only on a full
        // invalidate, since no observed change sets bit 128.
        if ((j & 128) != 0) {
            adapters.BindingAdapters.loadImage(this.iconView, AppCompatResources.getDrawable(this.iconView.getContext(), 2131231766));
            adapters.BindingAdapters.loadImage(this.statusIcon, AppCompatResources.getDrawable(this.statusIcon.getContext(), 2131231084));
            this.castControlView.setIconRes(1);
        }
        if ((j & 160) != 0) {
            this.castStateView.setViewModel(castViewModel);
        }
        if (j3 != 0) {
            this.castControlView.setLabel(str);
        }
        if ((j & 164) != 0) {
            adapters.BindingAdapters.setNetworkStatus(this.statusText, connectivityObserver$StatusNetwork);
        }
        // Children run last, so they see the label, icon and view model just passed to them.
        executeBindingsOn(this.castControlView);
        executeBindingsOn(this.castStateView);
        executeBindingsOn(this.remoteIconView);
    }
}

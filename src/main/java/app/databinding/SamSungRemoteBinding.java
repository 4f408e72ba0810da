/*
 * Concrete binding for AbstractSamSungBinding. It observes two things: the included
 * FourButtonBinding (local id 0) and the view model's isLoading ObservableField (local id 1);
 * changes set dirty bits that executeBindings() turns into view updates. The enabled field drives
 * icon visibility on five CircleButtons, and isLoading drives whether the included layout and
 * rootView are shown. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * included binding. executeBindings() ends by running the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Dirty bits: 1 means the included layout changed, 2 an isLoading change and 16 a full rebind;
 * masks in executeBindings() also test bits 4 and 8.
 */
public final class SamSungRemoteBinding extends AbstractSamSungBinding {
    /**
     * Describes the one include in the layout, set up in the static block below;
     * AbstractSamSungBinding.bind() passes it to mapBindings.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * Views come in directly, so mDirtyFlags stays 0 and invalidateAll() is not called here.
     */
    public SamSungRemoteBinding(DataBindingComponent dataBindingComponent, View view, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4, CircleButton circleButton5, CircleButton circleButton6, CircleButton circleButton7, CircleButton circleButton8, CircleButton circleButton9, CircleButton circleButton10, CircleButton circleButton11, CircleButton circleButton12, FourButtonBinding fourButtonBinding, View view2) {
        super(dataBindingComponent, view, circleButton, circleButton2, circleButton3, circleButton4, circleButton5, circleButton6, circleButton7, circleButton8, circleButton9, circleButton10, circleButton11, circleButton12, fourButtonBinding, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in both masks, 20 = 16 | 4 and 26 = 16 | 8 | 2, so every block runs.
            this.mDirtyFlags = 16L;
        }
        // A full rebind of this layout also fully rebinds the included one.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // 0.
        return includedLayout.hasPendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passes the same owner to the included binding so both use one lifecycle.
        super.setLifecycleOwner(owner);
        includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        // Local id 0 is the included layout and id 1 the isLoading field registered in executeBindings().
        if (i8 == 0) {
            return _onFieldChange$includedLayout((FourButtonBinding) obj, i9);
        }
        if (i8 != 1) {
            return false;
        }
        return _onFieldChange$viewModel((ObservableField) obj, i9);
    }

    private boolean _onFieldChange$includedLayout(FourButtonBinding fourButtonBinding, int i8) {
        // Only field id 0 is treated as a change.
        if (i8 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is in neither mask, so an included-layout change leads only to the
            // executeBindingsOn call at the end of executeBindings().
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean _onFieldChange$viewModel(ObservableField observableField, int i8) {
        if (i8 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is in mask 26, so the next pass re-reads isLoading and resets the two
            // visibilities.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j8;
        boolean z7;
        // Starts as 0 (VISIBLE) and becomes 8 only when mask 26 applies and isLoading is false.
        int i8 = 0;
        synchronized (this) {
            j8 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean bool = enabled;
        BaseConnectTVViewModel baseConnectTVViewModel = viewModel;
        if ((j8 & 20) != 0) {
            // A null enabled value unboxes to false.
            z7 = safeUnbox(bool);
        } else {
            z7 = false;
        }
        if ((j8 & 26) != 0) {
            ObservableField observableField;
            if (baseConnectTVViewModel != null) {
                observableField = baseConnectTVViewModel.isLoading();
            } else {
                observableField = null;
            }
            // Registers isLoading under local id 1 for onFieldChange. With a null view model, a
            // null is passed, which drops the earlier registration.
            updateRegistration(1, observableField);
            Boolean bool2 = observableField != null ? (Boolean) observableField.get() : null;
            boolean v = safeUnbox(bool2);
            if ((j8 & 26) != 0) {
                if (v) {
                    j8 |= 64;
                } else {
                    j8 |= 32;
                }
            }
            // Example: isLoading true keeps 0, so the views are shown; false, or a null field,
            // gives 8 (GONE).
            if (!v) {
                i8 = 8;
            }
        }
        if ((j8 & 20) != 0) {
            // Applied to circleButton4, 5, 6, 9 and 10 only; the other seven buttons are not
            // affected by enabled.
            CircleButton.applyIconVisibility(circleButton4, z7);
            CircleButton.applyIconVisibility(circleButton5, z7);
            CircleButton.applyIconVisibility(circleButton6, z7);
            CircleButton.applyIconVisibility(circleButton9, z7);
            CircleButton.applyIconVisibility(circleButton10, z7);
        }
        if ((26 & j8) != 0) {
            // The included layout's root and rootView are shown or hidden together.
            includedLayout.getRoot().setVisibility(i8);
            rootView.setVisibility(i8);
        }
        // Runs after this binding's own updates, so the included binding executes on every pass,
        // whatever bits were set.
        executeBindingsOn(includedLayout);
    }

    static {
        // Declares the included layout at slot 7 inside the root (index 0).
        sIncludes.setIncludes(0, new String[]{"layout_abcd"}, new int[]{7}, new int[]{2131558669});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids for slots 8 to 14. Slots 1 to 6 come from binding tags and slot 7 from the include.
        sparseIntArray.put(2131362231, 8);
        sViewsWithIds.put(2131362160, 9);
        sViewsWithIds.put(2131362212, 10);
        sViewsWithIds.put(2131362113, 11);
        sViewsWithIds.put(2131362131, 12);
        sViewsWithIds.put(2131362099, 13);
        sViewsWithIds.put(2131362088, 14);
    }
}

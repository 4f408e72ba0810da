package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import adapters.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public final class SearchBarBinding extends VisibleStateBinding {
    /**
     * Keys are view ids and values are slots in the mapped view array. Slots 3 to 6 hold views
     * bound by id only.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131363699, 3);
        sViewsWithIds.put(2131362685, 4);
        sViewsWithIds.put(2131362406, 5);
        sViewsWithIds.put(2131363229, 6);
    }

    /**
     * The observable is registered in slot 0 before it is stored, so later changes reach the
     * callback below and set bit 1.
     */
    @Override
    public final void setVisibleState(ObservableBoolean visibleState) {
        updateRegistration(0, visibleState);
        this.visibleState = visibleState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ObservableBoolean visibleState = this.visibleState;
        // Bit 1 is the state and bit 2 a full rebind. Either one recomputes the visibility.
        final long stateDirty = dirtyFlags & 0x3L;
        int visibility = 0;
        if (stateDirty != 0x0L) {
            boolean visibilityState;
            if (visibleState != null) {
                visibilityState = visibleState.get();
            }
            else {
                visibilityState = false;
            }
            if (stateDirty != 0x0L) {
                dirtyFlags |= !visibilityState ? 8L : 4L;
            }
            // A null or false state hides the hint with GONE (8), while true leaves it VISIBLE
            // (0).
            if (!visibilityState) {
                visibility = 8;
            }
        }
        // Only invalidateAll sets bit 2, so the icon binding runs only on a full rebind.
        if ((0x2L & dirtyFlags) != 0x0L) {
            BindingAdapters.setImageRes(this.searchIcon, 2131231855);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.hintText.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Only slot 0 is observed, and any other slot reports no change. A field id of 0 means the
     * whole object changed.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final ObservableBoolean observableBoolean = (ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, final View root, final ConstraintLayout rootLayout,
            final EditText searchInput, final ImageView clearIcon, final ImageView searchIcon, final TextView hintText) {
        super(bindingComponent, root, rootLayout, searchInput, clearIcon, searchIcon, hintText);
    }
}

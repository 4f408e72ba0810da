package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout holding a single fragment container. There is nothing to bind: executeBindings() only
 * clears the pending bits.
 */
public final class FragmentContainerBinding3 extends FragmentContainerBinding2 {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // The container takes slot 1 in the array built from the root view.
        viewsWithIds.put(R.id.fragmentIPContainer, 1);
    }

    /**
     * Constructs the FragmentContainerBinding3 class.
     *
     * @param component         The data binding component.
     * @param root              The root view for data binding.
     * @param fragmentContainer The fragment container view.
     */
    public FragmentContainerBinding3(@Nullable DataBindingComponent component,
                                     @NonNull View root,
                                     @NonNull FragmentContainerView fragmentContainer) {
        super(component, root, fragmentContainer);
    }

    /**
     * Clears the bits without applying anything, so hasPendingBindings() returns false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Marks the binding dirty; hasPendingBindings() reports true until the next executeBindings().
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

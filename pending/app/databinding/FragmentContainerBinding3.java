package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zalvevel.remotecontrol.tv.R;

/**
 * Binding for a layout holding a single fragment container. There is nothing to bind: f() only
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
    public FragmentContainerBinding3(@Nullable P0.f_2 component,
                                     @NonNull View root,
                                     @NonNull FragmentContainerView fragmentContainer) {
        super(component, root, fragmentContainer);
    }

    /**
     * Clears the bits without applying anything, so m() returns false afterwards.
     */
    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        // Marks the binding dirty; m() reports true until the next f().
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        t();
    }
}

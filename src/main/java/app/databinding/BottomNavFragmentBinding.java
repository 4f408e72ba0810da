/*
 * Concrete binding for the bottom-navigation pager layout, with no variables and nothing to bind.
 * dirtyFlags only records whether a pass is pending: invalidateAll() sets it and requests a
 * rebind, and executeBindings() clears it. viewIdIndex supplies the id-to-slot table used by
 * BottomNavPagerBinding.bind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView;

import androidx.databinding.DataBindingComponent;

public final class BottomNavFragmentBinding extends BottomNavPagerBinding {
    /**
     * Static id-to-slot table, filled once in the static block and read by mapBindings().
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot 1 becomes viewPager and slot 2 becomes bottomNav in BottomNavPagerBinding.bind().
        viewIdIndex.put(2131363785, 1);
        viewIdIndex.put(2131362041, 2);
    }

    public long dirtyFlags;

    public BottomNavFragmentBinding(DataBindingComponent component, View itemView,
                                    CurvedBottomNavigationView curvedBottomNavigationView, ViewPager2 viewPager2) {
        super(component, itemView, curvedBottomNavigationView, viewPager2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 1, so hasPendingBindings() is true until the next executeBindings().
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, and clearing the flags is what makes hasPendingBindings() return
            // false afterward.
            this.dirtyFlags = 0;
        }
    }
}

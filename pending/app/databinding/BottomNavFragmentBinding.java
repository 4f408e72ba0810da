package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView;

import P0.f_2;

public final class BottomNavFragmentBinding extends BottomNavPagerBinding {
    /**
     * Maps view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131363785, 1);
        viewIdIndex.put(2131362041, 2);
    }

    public long dirtyFlags;

    public BottomNavFragmentBinding(f_2 component, View itemView,
                                    CurvedBottomNavigationView curvedBottomNavigationView, ViewPager2 viewPager2) {
        super(component, itemView, curvedBottomNavigationView, viewPager2);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Replaces any pending bits with 1, so m() is true until the next f().
            dirtyFlags = 0x1;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView;

import P0.f_2;
import P0.r_2;

public abstract class BottomNavPagerBinding extends r_2 {
    public static final int defaultId = 0;
    public final CurvedBottomNavigationView bottomNav;
    public final ViewPager2 viewPager;

    /**
     * Callers pass the navigation view before the pager. Subclasses add the dirty-flag handling.
     */
    public BottomNavPagerBinding(f_2 dataBindingComponent, View view,
                                 CurvedBottomNavigationView curvedBottomNavigationView, ViewPager2 viewPager2) {
        super(view, 0, dataBindingComponent);
        this.bottomNav = curvedBottomNavigationView;
        this.viewPager = viewPager2;
    }
}

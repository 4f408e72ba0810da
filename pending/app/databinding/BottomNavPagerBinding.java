package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavPagerBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final CurvedBottomNavigationView bottomNav;
    public final ViewPager2 viewPager;

    /**
     * Callers pass the navigation view before the pager. Subclasses add the dirty-flag handling.
     */
    public BottomNavPagerBinding(DataBindingComponent dataBindingComponent, View view,
                                 CurvedBottomNavigationView curvedBottomNavigationView, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, 0);
        this.bottomNav = curvedBottomNavigationView;
        this.viewPager = viewPager2;
    }
}

/*
 * Holds the bottom navigation view and the ViewPager2 of the activity_home layout, and builds its
 * binding. inflate() inflates the layout and hands the root to bind(). bind() maps the views with
 * BottomNavFragmentBinding's id table, constructs that subclass and marks it for a first pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavPagerBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final CurvedBottomNavigationView bottomNav;
    public final ViewPager2 viewPager;

    public BottomNavPagerBinding(DataBindingComponent dataBindingComponent, View view,
                                 CurvedBottomNavigationView curvedBottomNavigationView, ViewPager2 viewPager2) {
        // Reserves 0 local observable fields, so nothing here is observed.
        super(dataBindingComponent, view, 0);
        this.bottomNav = curvedBottomNavigationView;
        this.viewPager = viewPager2;
    }

    public static BottomNavPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomNavPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point and is handled below, so parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BottomNavPagerBinding bind(View view) {
        // The array has three slots, and the two ids in the subclass table land at 1 and 2.
        Object[] bindings = mapBindings(null, view, 3, null, BottomNavFragmentBinding.viewIdIndex);
        // The constructor takes the bottom nav before the pager, so slot 2 is passed first.
        BottomNavFragmentBinding binding = new BottomNavFragmentBinding(null, view,
                (CurvedBottomNavigationView) bindings[2], (ViewPager2) bindings[1]);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}

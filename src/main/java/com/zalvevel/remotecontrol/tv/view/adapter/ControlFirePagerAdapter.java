/*
 * Supplies two pages to a ViewPager2: position 0 shows NavControlFireFragment and any other
 * position shows TouchPadFireFragment. Each fragment is created on first request and the same
 * instance is returned afterwards, so the adapter holds at most one of each.
 */
package com.zalvevel.remotecontrol.tv.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.NavControlFireFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.TouchPadFireFragment;

public final class ControlFirePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public ControlFirePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first requests still construct a
     * single instance.
     */
    public final kotlin.Lazy navControlFragment$delegate = kotlin.LazyKt.lazy(NavControlFireFragment::new);
    public final kotlin.Lazy touchPadFragment$delegate = kotlin.LazyKt.lazy(TouchPadFireFragment::new);


    @Override
    public final Fragment createFragment(int i) {
        // Any position other than 0, including an out-of-range one, falls through to the touch pad
        // page.
        return i == 0 ? (NavControlFireFragment) navControlFragment$delegate.getValue() :
                (TouchPadFireFragment) touchPadFragment$delegate.getValue();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}

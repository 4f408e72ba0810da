/*
 * Supplies three pages to a ViewPager2 in this order: the control pad, the touch pad and the
 * number pad. Each page fragment is created lazily on first request and then reused.
 */
package com.zalvevel.remotecontrol.tv.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ControlAndroidFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.NumberAndroidFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.TouchPadAndroidFragment;

public final class PagerAndroidAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public PagerAndroidAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * The fields are declared in control, number, touch order, but the pages appear as control,
     * touch pad, number; createFragment sets the order.
     */
    public final kotlin.Lazy controlAndroidFragment$delegate = kotlin.LazyKt.lazy(ControlAndroidFragment::new);
    public final kotlin.Lazy numberAndroidFragment$delegate = kotlin.LazyKt.lazy(NumberAndroidFragment::new);
    public final kotlin.Lazy touchAndroidFragment$delegate = kotlin.LazyKt.lazy(TouchPadAndroidFragment::new);

    @Override
    public final Fragment createFragment(int i) {
        // Worked through: position 0 gives ControlAndroidFragment, 1 gives
        // TouchPadAndroidFragment, and 2 or any other value gives NumberAndroidFragment.
        return i != 0 ? i != 1 ? (NumberAndroidFragment) numberAndroidFragment$delegate.getValue() : (TouchPadAndroidFragment) touchAndroidFragment$delegate.getValue() : (ControlAndroidFragment) controlAndroidFragment$delegate.getValue();
    }

    @Override
    public final int getItemCount() {
        // Three positions, 0 to 2, each reaching a distinct branch in createFragment.
        return 3;
    }
}

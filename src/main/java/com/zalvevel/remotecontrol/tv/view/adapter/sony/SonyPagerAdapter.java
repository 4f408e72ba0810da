/*
 * Maps the three pages of a ViewPager2 to Sony-theme fragments: 0 is the control pad, 1 the
 * touchpad and anything else the number pad. Fragments are created lazily, once each, and reused
 * for every later request of their position.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.sony;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.ControlSonyFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.NumberSonyFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.TouchPadSonyFragment;

import kotlin.Lazy;

public final class SonyPagerAdapter extends FragmentStateAdapter {
    /**
     * Field order differs from page order: the number pad is declared second but shown third.
     */
    public final Lazy controlFragment =
            kotlin.LazyKt.lazy(ControlSonyFragment::new);

    public final Lazy numberFragment =
            kotlin.LazyKt.lazy(NumberSonyFragment::new);

    public final Lazy touchPadFragment =
            kotlin.LazyKt.lazy(TouchPadSonyFragment::new);

    public SonyPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                return (ControlSonyFragment) controlFragment.getValue();
            }
            case 1: {
                return (TouchPadSonyFragment) touchPadFragment.getValue();
            }
            default: {
                return (NumberSonyFragment) numberFragment.getValue();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // With three pages, ViewPager2 asks createFragment only for positions 0, 1 and 2.
        return 3;
    }
}

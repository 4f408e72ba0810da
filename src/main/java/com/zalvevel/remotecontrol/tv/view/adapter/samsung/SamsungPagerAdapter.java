/*
 * Supplies the three pages of a ViewPager2 remote screen in the Samsung theme: the control pad at
 * position 0, the touchpad at 1 and the number pad otherwise. Each fragment is built on its first
 * request through a Kotlin lazy holder, and the same instance is handed back on later requests.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.samsung;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.ControlSamsungFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.NumberSamsungFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.TouchpadSamsungFragment;

import kotlin.Lazy;

public final class SamsungPagerAdapter extends FragmentStateAdapter {

    /**
     * Builds the fragment only on the first getValue call; later calls get that same instance.
     */
    public final Lazy controlFragment =
            kotlin.LazyKt.lazy(ControlSamsungFragment::new);

    public final Lazy touchPadFragment =
            kotlin.LazyKt.lazy(TouchpadSamsungFragment::new);

    public final Lazy numberFragment =
            kotlin.LazyKt.lazy(NumberSamsungFragment::new);

    public SamsungPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                return (ControlSamsungFragment) controlFragment.getValue();
            }
            case 1: {
                return (TouchpadSamsungFragment) touchPadFragment.getValue();
            }
            // Catches position 2 and any value past it, so the switch never returns null.
            default: {
                return (NumberSamsungFragment) numberFragment.getValue();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}

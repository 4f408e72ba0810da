/*
 * Feeds a three-page ViewPager2 with Vidaa-theme fragments. Position 0 gives the control pad, 1
 * the touchpad and any other position the number pad. Each fragment is held in a Kotlin lazy, so
 * it is constructed on first use and then reused.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.sony;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.ControlVidaaFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.NumberVidaaFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.TouchPadVidaaFragment;

import kotlin.Lazy;

public final class VidaaPagerAdapter extends FragmentStateAdapter {

    /**
     * Nothing is constructed along with the adapter; getValue creates the fragment on the first
     * call only.
     */
    public final Lazy controlFragment =
            kotlin.LazyKt.lazy(ControlVidaaFragment::new);

    public final Lazy numberFragment =
            kotlin.LazyKt.lazy(NumberVidaaFragment::new);

    public final Lazy touchPadFragment =
            kotlin.LazyKt.lazy(TouchPadVidaaFragment::new);

    public VidaaPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                return (ControlVidaaFragment) controlFragment.getValue();
            }
            case 1: {
                return (TouchPadVidaaFragment) touchPadFragment.getValue();
            }
            // Default case: position 2, or any out-of-range value, returns the number pad.
            default: {
                return (NumberVidaaFragment) numberFragment.getValue();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}

/*
 * Supplies three pages to a ViewPager2 owned by a FragmentActivity: big buttons, touch pad and
 * number pad. Each page fragment is created lazily on first request and then reused.
 */
package com.zalvevel.remotecontrol.tv.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgNumberFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgTouchPadFragment;

public final class ControlLGPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Takes the host's support fragment manager and lifecycle, so the pages are managed by the
     * activity.
     */
    public ControlLGPagerAdapter(FragmentActivity host) {
        super(host.getSupportFragmentManager(), host.getLifecycle());
    }

    public final kotlin.Lazy bigButtonFragment$delegate = kotlin.LazyKt.lazy(LgBigButtonFragment::new);
    public final kotlin.Lazy touchPadFragment$delegate = kotlin.LazyKt.lazy(LgTouchPadFragment::new);
    public final kotlin.Lazy numberFragment$delegate = kotlin.LazyKt.lazy(LgNumberFragment::new);


    @Override
    public final Fragment createFragment(int i) {
        // Worked through: position 0 gives LgBigButtonFragment, 1 gives LgTouchPadFragment and 2
        // gives LgNumberFragment. Any other value falls back to the same LgBigButtonFragment
        // instance that position 0 returns.
        return i != 0 ? i != 1 ? i != 2 ? (LgBigButtonFragment) bigButtonFragment$delegate.getValue() : (LgNumberFragment) numberFragment$delegate.getValue() :
                (LgTouchPadFragment) touchPadFragment$delegate.getValue()
                : (LgBigButtonFragment) bigButtonFragment$delegate.getValue()
                ;
    }

    @Override
    public final int getItemCount() {
        // Matches positions 0 to 2 in createFragment; raising the count without adding a branch
        // would show the big button page again.
        return 3;
    }
}

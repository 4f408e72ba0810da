package com.zalvevel.remotecontrol.tv.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.p_2;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.NavControlFireFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.TouchPadFireFragment;

public final class ControlFirePagerAdapter extends c3.f_2 {
    public ControlFirePagerAdapter(f0_2 fragmentManager, p_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Each page fragment is created on first request and the same instance is reused afterwards.
     */
    public final tc.c_2 navControlFragment$delegate = kotlin.LazyKt.lazy(ControlFirePagerAdapter$navControlFireFragment$2.INSTANCE);
    public final tc.c_2 touchPadFragment$delegate = kotlin.LazyKt.lazy(ControlFirePagerAdapter$touchPadFireFragment$2.INSTANCE);


    /**
     * Position 0 is the nav page; any other position returns the touchpad. getItemCount limits
     * positions to 0 and 1.
     */
    @Override
    public final Fragment c(int i) {
        return i == 0 ? (NavControlFireFragment) navControlFragment$delegate.getValue() :
                (TouchPadFireFragment) touchPadFragment$delegate.getValue();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}

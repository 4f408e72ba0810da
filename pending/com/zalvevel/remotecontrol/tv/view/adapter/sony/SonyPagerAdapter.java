package com.zalvevel.remotecontrol.tv.view.adapter.sony;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.p_2;

import c3.f_2;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.ControlSonyFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.NumberSonyFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.TouchPadSonyFragment;

import tc.c_2;

/**
 * Pager with three fixed Sony pages: 0 control, 1 touchpad, 2 number pad.
 */
public final class SonyPagerAdapter extends f_2 {
    /**
     * Each page reads its own field, so a position always returns the same fragment instance.
     */
    public final c_2 controlFragment =
            kotlin.a.a(PagerSonyAdapter$controlSonyFragment$2.b);

    public final c_2 numberFragment =
            kotlin.a.a(PagerSonyAdapter$numberSonyFragment$2.b);

    public final c_2 touchPadFragment =
            kotlin.a.a(PagerSonyAdapter$touchPadSonyFragment$2.b);

    public SonyPagerAdapter(f0_2 fragmentManager, p_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment c(int position) {
        switch (position) {
            case 0: {
                return (ControlSonyFragment) controlFragment.getValue();
            }
            case 1: {
                return (TouchPadSonyFragment) touchPadFragment.getValue();
            }
            // Position 2 and any other value fall through to the number pad.
            default: {
                return (NumberSonyFragment) numberFragment.getValue();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Must match the cases in c(): positions 0 to 2.
        return 3;
    }
}

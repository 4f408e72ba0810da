package com.zalvevel.remotecontrol.tv.view.adapter.sony;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.p_2;

import c3.f_2;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.ControlVidaaFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.NumberVidaaFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.TouchPadVidaaFragment;

import tc.c_2;

/**
 * Pager with three fixed Vidaa pages: 0 control, 1 touchpad, 2 number pad.
 */
public final class VidaaPagerAdapter extends f_2 {

    /**
     * Each page reads its own field, so a position always returns the same fragment instance.
     */
    public final c_2 controlFragment =
            kotlin.a.a(PagerVidaaAdapter$controlVidaaFragment$2.b);

    public final c_2 numberFragment =
            kotlin.a.a(PagerVidaaAdapter$numberVidaaFragment$2.b);

    public final c_2 touchPadFragment =
            kotlin.a.a(PagerVidaaAdapter$touchpadVidaaFragment$2.b);

    public VidaaPagerAdapter(f0_2 fragmentManager, p_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment c(int position) {
        switch (position) {
            case 0: {
                return (ControlVidaaFragment) controlFragment.getValue();
            }
            case 1: {
                return (TouchPadVidaaFragment) touchPadFragment.getValue();
            }
            // Position 2 and any other value fall through to the number pad.
            default: {
                return (NumberVidaaFragment) numberFragment.getValue();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Must match the cases in c(): positions 0 to 2.
        return 3;
    }
}

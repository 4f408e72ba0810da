package com.zalvevel.remotecontrol.tv.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgNumberFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgTouchPadFragment;

public final class ControlLGPagerAdapter extends c3.f_2 {
    public ControlLGPagerAdapter(H_2 host) {
        super(host.s(), host.f);
    }

    /**
     * Fragments are built lazily on first use and the same instance is returned on later requests.
     */
    public final tc.c_2 bigButtonFragment$delegate = kotlin.LazyKt.lazy(ControlLGPagerAdapter$lgBigButtonFragment$2.INSTANCE);
    public final tc.c_2 touchPadFragment$delegate = kotlin.LazyKt.lazy(ControlLGPagerAdapter$lgTouchPadFragment$2.INSTANCE);
    public final tc.c_2 numberFragment$delegate = kotlin.LazyKt.lazy(ControlLGPagerAdapter$lgNumberFragment$2.INSTANCE);


    /**
     * 0 and any out-of-range position give the big-button page, 1 the touchpad, 2 the number pad;
     * keep in step with getItemCount of 3.
     */
    @Override
    public final Fragment c(int i) {
        return i != 0 ? i != 1 ? i != 2 ? (LgBigButtonFragment) bigButtonFragment$delegate.getValue() : (LgNumberFragment) numberFragment$delegate.getValue() :
                (LgTouchPadFragment) touchPadFragment$delegate.getValue()
                : (LgBigButtonFragment) bigButtonFragment$delegate.getValue()
                ;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}

package com.zalvevel.remotecontrol.tv.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.p_2;

import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ControlAndroidFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.NumberAndroidFragment;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.TouchPadAndroidFragment;

public final class PagerAndroidAdapter extends c3.f_2 {
    public PagerAndroidAdapter(f0_2 fragmentManager, p_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Created lazily on first request; declaration order here differs from page order.
     */
    public final tc.c_2 controlAndroidFragment$delegate = kotlin.LazyKt.lazy(PagerAndroidAdapter$controlAndroidFragment$2.INSTANCE);
    public final tc.c_2 numberAndroidFragment$delegate = kotlin.LazyKt.lazy(PagerAndroidAdapter$numberAndroidFragment$2.INSTANCE);
    public final tc.c_2 touchAndroidFragment$delegate = kotlin.LazyKt.lazy(PagerAndroidAdapter$touchAndroidFragment$2.INSTANCE);

    /**
     * Pages are control (0), touchpad (1), number pad (2); any other position also returns the
     * number pad. Keep in step with getItemCount.
     */
    @Override
    public final Fragment c(int i) {
        return i != 0 ? i != 1 ? (NumberAndroidFragment) numberAndroidFragment$delegate.getValue() : (TouchPadAndroidFragment) touchAndroidFragment$delegate.getValue() : (ControlAndroidFragment) controlAndroidFragment$delegate.getValue();
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}

/*
 * Callback that, when its a method is invoked, creates a
 * SplashActivity$loadDefaultData$1$taskConsentAds$1$1$1$1$1$1 task from the stored activity and
 * consent manager and launches it through kotlinx.coroutines.a.e.
 */
package com.zalvevel.remotecontrol.tv.view.activity;

import Pc.F_2;

import Uc.l_2;

import androidx.lifecycle.g_2;
import androidx.lifecycle.q_2;

public final class SplashConsentCallback implements d5.b_2 {

    public final SplashActivity activity;
    public final xc.b_2 consentManager;

    /**
     * Both references are held for the callback's lifetime so that each launched task can reach
     * the activity and consent manager later.
     */
    public SplashConsentCallback(SplashActivity splashActivity, xc.b_2 consentManager) {
        this.activity = splashActivity;
        this.consentManager = consentManager;
    }

    @Override
    public final void a(d5.a consentStatus) {
        q_2 scope = g_2.g(this.activity);
        Wc.d_2 defaultDispatcher = F_2.a;
        // A fresh task object is built on every call, so repeated callbacks each launch a separate
        // run.
        kotlinx.coroutines.a.e(scope, l_2.a_4, null, new SplashActivity$loadDefaultData$1$taskConsentAds$1$1$1$1$1$1(this.activity, this.consentManager, null), 2);
    }
}

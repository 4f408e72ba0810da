/*
 * Logs a consent form error under the tag GoogleMobileAdsConsent, then launches a
 * SplashActivity$loadDefaultData$1$taskConsentAds$1$1$1$1 task with the stored activity and
 * consent manager. The follow-up task therefore starts whether or not an error object is supplied.
 */
package com.zalvevel.remotecontrol.tv.view.activity;

import Pc.F_2;

import android.util.Log;

import androidx.lifecycle.g_2;

import com.google.android.ump.FormError;

public final class SplashConsentFormErrorHandler {

    public final SplashActivity activity;
    public final xc.b_2 consentManager;

    public SplashConsentFormErrorHandler(SplashActivity splashActivity, xc.b_2 consentManager) {
        this.activity = splashActivity;
        this.consentManager = consentManager;
    }

    /**
     * Null input is accepted: both the code and the message then print as null, giving "Form
     * Error=null ++++ null".
     */
    public final void handleFormError(FormError formError) {
        Integer num;
        if (formError != null) {
            num = Integer.valueOf(formError.getErrorCode());
        } else {
            num = null;
        }
        String message = null;
        if (formError != null) {
            message = formError.getMessage();
        }
        Log.d("GoogleMobileAdsConsent", "Form Error=" + num + " ++++ " + message);
        // The launch always runs after logging, so a null error and a real error lead to the same
        // follow-up task.
        kotlinx.coroutines.a.e(g_2.g(this.activity), F_2.b, null, new SplashActivity$loadDefaultData$1$taskConsentAds$1$1$1$1(this.activity, this.consentManager, null), 2);
    }
}

/*
 * Runs an action behind an interstitial ad. With no ad loaded, the action runs at once. Otherwise
 * the loading dialog is shown and the ad follows.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import kotlinx.coroutines.delay

suspend fun BaseActivity.runShowAds(action: () -> Unit) {
    if (InterstitialAdManager.getInstance().isAdLoaded.not()) {
        action()
        return
    } else loadAdsDialog.value.show()
    // The loading dialog stays on screen for 1.5 seconds before the ad is requested.
    delay(1500L)
    InterstitialAdManager.showAds(
        {
            action()
            // The dialog is dismissed only after the action has run inside the ad callback.
            loadAdsDialog.value.dismiss()
        }, this, InterstitialAdManager.getInstance()
    )
}

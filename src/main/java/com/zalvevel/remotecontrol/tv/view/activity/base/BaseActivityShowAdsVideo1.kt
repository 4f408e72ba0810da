/*
 * Loads and shows a rewarded ad, using the ad id stored under the id_ads_reward preference. The
 * loading dialog stays up while the ad loads.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.utils.loadAndShowRewardedAd

internal suspend fun BaseActivity.runShowAdsVideo(onReward: (Boolean) -> Unit) {
    val idRewardStr: String = AppPreferences.get("", "id_ads_reward")
    // A timeout only closes the dialog. A load closes it, calls onReward(true) and saves the
    // current time in milliseconds under TIME_LAST.
    loadAndShowRewardedAd(
        this,
        idRewardStr,
        onStart = {
            loadAdsDialog.value.show()
        },
        onTimeout = {
            loadAdsDialog.value.dismiss()
        },
        onLoaded = {
            loadAdsDialog.value.dismiss()
            onReward(true)
            AppPreferences.put(System.currentTimeMillis(),
                "TIME_LAST")
        }
    )
}

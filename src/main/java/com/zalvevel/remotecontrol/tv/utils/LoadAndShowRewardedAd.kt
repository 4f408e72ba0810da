/*
 * Loads a rewarded ad within a 5-second limit and shows it. It reports through the callbacks in
 * order: onStart first, then either onTimeout or onLoaded.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.withTimeoutOrNull

suspend fun loadAndShowRewardedAd(
    context: Context,
    adUnitId: String,
    onStart: () -> Unit,
    onTimeout: () -> Unit,
    onLoaded: () -> Unit,
) {

    onStart()
    val rewardedAd = withTimeoutOrNull(5000L) {
        loadRewardedAdResult(context, adUnitId)
    }
    if (rewardedAd == null) {
        Log.e("RewardedAd", "Ad loading timed out")
        // This branch is also reached when the loader itself returns null, not only on timeout.
        onTimeout()
    } else {
        // Ad loaded successfully
        onLoaded()
        rewardedAd.show(context as Activity) {
            // User earned reward
        }
        rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // onTimeout also serves as the closing signal after the user dismisses the shown
                // ad.
                onTimeout()
            }
        }
    }
}

/*
 * Turns the callback-based RewardedAd.load into a suspend call whose result is whatever
 * RewardedAdLoadListener resumes the continuation with.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loadRewardedAdResult(context: Context, adUnitId: String): RewardedAd? {
    return suspendCancellableCoroutine { continuation ->
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            RewardedAdLoadListener(continuation)
        )

        // Cancellation, such as a withTimeoutOrNull expiry, only logs here, and nothing here stops
        // the load.
        continuation.invokeOnCancellation {
            Log.e("RewardedAd", "Ad loading cancelled")
        }
    }
}

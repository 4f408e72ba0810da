/*
 * Adapts the rewarded ad load callback to the suspended coroutine in loadAndShowRewardedAd; each
 * callback resumes that continuation.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CancellableContinuation

class RewardedAdLoadListener(private val loadCallback: CancellableContinuation<RewardedAd?>) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("RewardedAd", "Failed to load ad: ${error.message}")
        // Resuming with null makes the caller take its load-failure path.
        loadCallback.resume(null) { }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        val rewardedAd = ad
        Log.d("RewardedAd", "Ad loaded successfully")
        loadCallback.resume(rewardedAd) { }
    }
}

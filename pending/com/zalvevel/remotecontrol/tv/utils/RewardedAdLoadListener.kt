package com.zalvevel.remotecontrol.tv.utils

import Z4.j
import android.util.Log
import com.google.android.gms.internal.ads.Eb_2
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the coroutine once: with null when loading fails, or with the ad when it loads.
 */
class RewardedAdLoadListener(private val loadCallback: CancellableContinuation<Eb_2?>) : b5.a() {
    override fun y(error: j) {
        Log.e("RewardedAd", "Failed to load ad: ${error.b}")
        loadCallback.resume(null) { }
    }

    override fun z(ad: Any) {
        // Throws ClassCastException if the loaded object is not an Eb_2.
        val rewardedAd = ad as Eb_2
        Log.d("RewardedAd", "Ad loaded successfully")
        loadCallback.resume(rewardedAd) { }
    }
}

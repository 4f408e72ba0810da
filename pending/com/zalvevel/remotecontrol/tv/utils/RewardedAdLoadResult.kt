package com.zalvevel.remotecontrol.tv.utils

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.ads.Eb_2
import f3.j
import kotlinx.coroutines.suspendCancellableCoroutine
import Z4.e_2

internal suspend fun loadRewardedAdResult(context: Context, adUnitId: String): Eb_2? {
    return suspendCancellableCoroutine { continuation ->
        val adRequest = e_2(j(23))
        Eb_2.a(
            context,
            adUnitId,
            adRequest,
            RewardedAdResultCallback(continuation)
        )

        continuation.invokeOnCancellation {
            Log.e("RewardedAd", "Ad loading cancelled")
        }
    }
}

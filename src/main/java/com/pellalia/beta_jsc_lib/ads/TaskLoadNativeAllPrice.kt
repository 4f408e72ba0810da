package com.pellalia.beta_jsc_lib.ads

import android.content.Context

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Loads the last ad unit id of the list after a short delay.
private suspend fun taskLoadNativeAllPrice(
    adUnitIdNativeList: ArrayList<String>,
    context: Context,
    delayLoadAd: () -> Unit
): Pair<String, NativeAd?>? {
    // An empty list returns null at once, with no delay.
    val adUnitId = adUnitIdNativeList.lastOrNull() ?: return null
    // Waits 500 ms before requesting; cancelling the coroutine here skips the load.
    delay(500L)
    val adUnit = withContext(Dispatchers.IO) {
        NativeAdsManager.loadNativeCore(context, adUnitId, delayLoadAd)
    }
    // The id is returned even when the ad is null.
    return adUnitId to adUnit
}

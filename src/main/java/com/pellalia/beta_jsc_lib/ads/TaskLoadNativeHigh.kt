package com.pellalia.beta_jsc_lib.ads

import android.content.Context

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Tries every ad unit id except the last one in order and returns the first loaded ad.
private suspend fun taskLoadNativeHigh(
    adUnitIdNativeList: ArrayList<String>,
    context: Context,
    delayLoadAd: () -> Unit
): Pair<String, NativeAd?>? {
    // Stops before the last id; a list of one or zero items tries nothing.
    for (i in 0 until adUnitIdNativeList.size - 1) {
        val adUnitId = adUnitIdNativeList[i]
        val adUnit = withContext(Dispatchers.IO) {
            NativeAdsManager.loadNativeCore(context, adUnitId, delayLoadAd)
        }
        // Later ids are tried only after earlier ones return null.
        if (adUnit != null) return adUnitId to adUnit
    }
    // Null means every tried id failed, or none was tried.
    return null
}

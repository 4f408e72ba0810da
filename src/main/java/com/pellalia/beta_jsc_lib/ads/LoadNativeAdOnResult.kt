/*
 * Finishes a native ad load: a non-null ad is stored under these ids, removeItemNativeAdsLoading
 * runs for them on IO, then onResult gets the ad or null.
 */
package com.pellalia.beta_jsc_lib.ads

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadNativeAdOnResult(
    adUnitIdNative: Array<String>,
    onResult: (NativeAd?) -> Unit = {},
    adUnit: NativeAd?,
    it: String
) {
    if (adUnit != null) NativeAdsManager.addNativeAds(adUnitIdNative.toList(), adUnit)
    withContext(Dispatchers.IO) {
        NativeAdsManager.removeItemNativeAdsLoading(
            ids = adUnitIdNative.toList()
        )
    }
    // Runs last, on the main thread, so the callback sees the ad only after it is stored and the
    // loading entry is removed.
    withContext(Dispatchers.Main) {
        onResult(adUnit)
    }
}

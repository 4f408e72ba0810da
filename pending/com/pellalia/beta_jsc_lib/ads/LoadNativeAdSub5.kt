/*
 * Passes adUnit and it to the loader NativeAdsManager finds for these ids; does nothing if none is
 * found.
 */
package com.pellalia.beta_jsc_lib.ads

import com.google.android.gms.ads.nativead.NativeAd

private suspend fun loadNativeAdSub5(adUnitIdNative: Array<String>, adUnit: NativeAd, it: String) {
    NativeAdsManager.findLoader(adUnitIdNative.toList())?.let { handle ->
        handle(adUnit, it)
    }
}

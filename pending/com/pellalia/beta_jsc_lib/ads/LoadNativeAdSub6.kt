/*
 * Calls the loader found for these ids with no ad and the last id; an empty array throws there.
 */
package com.pellalia.beta_jsc_lib.ads

private suspend fun loadNativeAdSub6(adUnitIdNative: Array<String>) {
    NativeAdsManager.findLoader(adUnitIdNative.toList())?.let { handle ->
        handle(null, adUnitIdNative.last())
    }
}

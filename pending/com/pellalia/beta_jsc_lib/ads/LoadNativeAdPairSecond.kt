/*
 * Looks up the manager's result for these ids and applies it to the paired view.
 */
package com.pellalia.beta_jsc_lib.ads

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView

internal class LoadNativeAdPairSecond(
    private val sourceIds: Array<out String>,
    private val pair: Pair<((Boolean) -> Unit)?, TemplateView?>
) {
    suspend operator fun invoke() {
        // A null result returns early and leaves the callback untouched.
        val nativeAd = NativeAdsManager.getResult(sourceIds.toList()) ?: return
        nativeAd(pair.second, pair.first)
    }
}

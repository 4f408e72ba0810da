/*
 * Handles the outcome of one native ad load for one view. A loaded ad is styled, bound and shown,
 * and media is reported for the last source id. A missing ad hides the view. Either way, a
 * background coroutine records the result and clears the ids' loading entry.
 */
package com.pellalia.beta_jsc_lib.ads

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import style.TemplateStyle

internal class LoadNativeAdCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val templateView: TemplateView,
    private val sourceIds: Array<out String>
) : (NativeAd?) -> Unit {
    override fun invoke(nativeAd: NativeAd?) {
        // On success the callback gets true once (below); on failure it gets false once (here).
        if (nativeAd == null) callback?.invoke(false)
        if (nativeAd != null) {
            templateView.visibility = View.VISIBLE
            // The callback fires before the ad is bound to the view.
            callback?.invoke(true)
            templateView.setStyles(TemplateStyle())
            templateView.setNativeAd(nativeAd)
            templateView.visibility = View.VISIBLE
            // Uses the last id, so ["a","b"] gives "b" and an empty array gives null.
            val sourceId = if (sourceIds.isEmpty()) null else sourceIds[sourceIds.size - 1]
            CoroutineScope(Dispatchers.IO).launch {
                NativeAdsManager.eventMedia(sourceId)
            }
        } else {
            templateView.visibility = View.GONE
        }
        // Runs for both outcomes, so the loading entry is cleared even when no ad arrived.
        CoroutineScope(Dispatchers.IO).launch {
            if (nativeAd != null) {
                NativeAdsManager.addNativeAds(
                    sourceIds.toList(),
                    nativeAd
                )
            }
            withContext(Dispatchers.IO) {
                NativeAdsManager.removeItemNativeAdsLoading(sourceIds.toList())
            }
        }
    }
}

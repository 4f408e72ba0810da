/*
 * Suspends while loading a native ad into the adapter holder's template view, passing three unit
 * ids read from AppPreferences in the order native_high, native_medium, then native.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import prefs.AppPreferences
import com.pellalia.beta_jsc_lib.ads.AdsManager

class AppNativeAdsLoader(private val holder: AppAdapter.NativeAdsViewHolder) {
    suspend fun run() {
        val templateView = holder.binding.templateView
        val adsUnitId= arrayOf(
            AppPreferences.get<String>("", "native_high"),
            AppPreferences.get<String>("", "native_medium"),
            AppPreferences.get<String>("", "native")
        )
        AdsManager.loadNativeAd(templateView, adsUnitId)
    }
}

/*
 * Suspends while loading a native ad into the item holder's template view, using the single unit
 * id read from the native preference key.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.device_ir

import prefs.AppPreferences
import com.pellalia.beta_jsc_lib.ads.AdsManager

class DeviceIRItemNativeLoader(private val holder: DeviceIRAdapter.ItemAdsNativeViewHolder) {
    suspend fun run() {
        val templateView = holder.binding.templateView
        val adsIds = arrayOf(AppPreferences.get<String>("", "native"))
        AdsManager.loadNativeAd(templateView, adsIds)
    }
}

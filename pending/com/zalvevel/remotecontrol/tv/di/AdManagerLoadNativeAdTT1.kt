/*
 * On a successful TT1 native ad load, logs it, passes the ad to nativeAdTT1 through j, and only
 * then calls onLoaded.
 */
package com.zalvevel.remotecontrol.tv.di

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

internal class AdManagerLoadNativeAdTT1(
    private val adManager: AdManager,
    private val onLoaded: () -> Unit
) : (NativeAd) -> Unit {

    override operator fun invoke(ad: NativeAd) {
        Log.d("load_ads", "loadNativeTT1: success")
        adManager.nativeAdTT1.j(ad)
        onLoaded()
    }
}

/*
 * On a successful full native ad load, logs it and passes the ad to AdManager's nativeAdFull
 * through j.
 */
package com.zalvevel.remotecontrol.tv.di

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

internal class AdManagerLoadNativeAdFull(
    private val adManager: AdManager,
) : (NativeAd) -> Unit {

    override operator fun invoke(ad: NativeAd) {
        Log.d("load_ads", "loadNativeFull: success")
        adManager.nativeAdFull.j(ad)
    }
}

/*
 * On a successful LG native ad load, logs it and passes the ad to AdManager's nativeAdLg through
 * j.
 */
package com.zalvevel.remotecontrol.tv.di

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

internal class AdManagerLoadNativeAdLg(
    private val adManager: AdManager,
) : (NativeAd) -> Unit {

    override operator fun invoke(ad: NativeAd) {
        Log.d("load_ads", "loadNativeAdLg: success")
        adManager.nativeAdLg.j(ad)
    }
}

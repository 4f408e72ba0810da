/*
 * On a successful TT4 native ad load, logs it and passes the ad to AdManager's nativeAdTT4 through
 * j.
 */
package com.zalvevel.remotecontrol.tv.di

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

internal class AdManagerLoadNativeAdTT4(
    private val adManager: AdManager,
) : (NativeAd) -> Unit {

    override operator fun invoke(ad: NativeAd) {
        Log.d("load_ads", "loadNativeTT4: success")
        adManager.nativeAdTT4.j(ad)
    }
}

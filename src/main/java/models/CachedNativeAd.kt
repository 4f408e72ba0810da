package models

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad kept for reuse under every ad unit id of the request that loaded it; time is
 * when it was saved (0 marks an ad that never expires).
 */
class CachedNativeAd(
    val keys: List<String>,
    val ad: NativeAd,
    val time: Long = System.currentTimeMillis()
)

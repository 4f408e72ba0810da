package models

import com.google.android.gms.ads.nativead.NativeAd

/** A preloaded native ad for one ad unit id, handed out once. */
class NativeAdCacheEntry(val adUnitId: String, val ad: NativeAd?)

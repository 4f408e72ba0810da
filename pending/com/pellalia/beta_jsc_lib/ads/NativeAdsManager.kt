package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import prefs.AppPreferences
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

internal object NativeAdsManager {

    /**
     * Order of sources: saved ad, then single-use cache entry, then a fresh load; null when the id
     * is empty or requests are off.
     */
    suspend fun loadNativeCore(context: Context, adUnitId: String, callback: () -> Unit): NativeAd? {
        if (adUnitId.isEmpty()) {
            Log.e(NativeAdsManager::class.java.simpleName, "loadNativeCore: Can't Load Ads")
            return null
        }

        // Defaults to false, so ads stay off until the config says otherwise.
        val remoteConfigInterstitialAds = AppPreferences.get(false, "can_request_ads") as Boolean
        if (!remoteConfigInterstitialAds) {
            Log.e(NativeAdsManager::class.java.simpleName, "loadNativeCore: Can't Load Ads")
            return null
        }

        val savedAdsResult = getSavedNativeAd(adUnitId)
        if (savedAdsResult != null) {
            val timestamp = savedAdsResult.time
            Log.d(NativeAdsManager::class.java.simpleName, "Result From Save $timestamp :: ${isTimeValid(timestamp)}")
            // A time of 0 marks a saved ad that never expires.
            if ((savedAdsResult.time != 0L && isTimeValid(savedAdsResult.time)) || savedAdsResult.time == 0L) {
                return savedAdsResult.ad
            }
        }

        val cachedAd = getCachedNativeAd(adUnitId)
        if (cachedAd != null && cachedAd.ad != null) {
            Log.d(NativeAdsManager::class.java.simpleName, "Get From Cache")
            // Cache entries are handed out once and then dropped.
            removeNativeAdsCache(adUnitId)
            return cachedAd.ad
        }

        Log.d(NativeAdsManager::class.java.simpleName, "Begin Load: $adUnitId")
        // Timeout in ms, default 60000; null on timeout.
        val loadedAd = withTimeoutOrNull((AppPreferences.get(60_000L, "timeout_load_native") as Number).toLong()) {
            nativeLoaded(context, adUnitId, callback)
        }

        // On timeout an expired saved ad is still returned; a fresh load replaces it.
        return if (loadedAd == null) savedAdsResult?.ad
        else if (savedAdsResult != null) {
            removeNativeAds(adUnitId)
            loadedAd
        } else loadedAd
    }

    suspend fun removeNativeAds(adUnitId: String) {
        mutex.withLock {
            cachedNativeAds.removeIf { CachedNativeAdKeyFilter(adUnitId).invoke(it) }
        }
    }

    suspend fun removeNativeAdsCache(adUnitId: String) {
        mutex.withLock {
            nativeAdCache.removeIf { NativeAdCacheKeyFilter(adUnitId).invoke(it) }
        }
    }

    suspend fun removeItemNativeAdsLoading(ids: List<String>): Boolean {
        mutex.withLock {
            Log.d(NativeAdsManager::class.java.simpleName,"removeItemNativeAdsLoading ID: ${ids.joinToString()}")
            // Drops every entry sharing any id; true if something was removed.
            return loadingAdItems.removeIf { it.ids.any { id -> ids.contains(id) } }
        }
    }
}

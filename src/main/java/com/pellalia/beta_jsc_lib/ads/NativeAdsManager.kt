/*
 * Keeps native ads from the Google Mobile Ads SDK in two in-memory stores and hands them to
 * callers. loadNativeCore looks first in the reusable saved ads, then in the single-use preload
 * cache, and only then loads from the network through nativeLoaded. nativeLoaded turns the SDK's
 * listener callbacks into a suspend result, and its callers bound it with a configurable timeout.
 * preloadNativeAd fills the single-use cache ahead of time, and addNativeAds stores an ad under
 * several ids. Every list access takes the one Mutex, and both load paths require the
 * "can_request_ads" preference to be true.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.atomic.AtomicBoolean
import model.LoadingEntry
import models.CachedNativeAd
import models.NativeAdCacheEntry
import prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Being an object, every caller shares the same mutex and lists.
 */
internal object NativeAdsManager {
    // Guards the three lists below.
    private val mutex = Mutex()
    // Ads shown once and kept for reuse under their ids while isTimeValid.
    private val cachedNativeAds = ArrayList<CachedNativeAd>()
    // Ads preloaded by preloadNativeAd, each handed out once.
    private val nativeAdCache = ArrayList<NativeAdCacheEntry>()
    // Loads in flight, by the ids of their request.
    private val loadingAdItems = ArrayList<LoadingEntry>()
    // Set once any native request has been made.
    val isNativeRequested = AtomicBoolean(false)

    /**
     * An ad saved under several ids is found through any one of them; the entry is not removed.
     */
    suspend fun getSavedNativeAd(adUnitId: String): CachedNativeAd? =
        mutex.withLock { cachedNativeAds.firstOrNull(CachedNativeAdKeyFilter(adUnitId)) }

    /**
     * Lookup only; loadNativeCore removes the entry when it hands the ad out.
     */
    suspend fun getCachedNativeAd(adUnitId: String): NativeAdCacheEntry? =
        mutex.withLock { nativeAdCache.firstOrNull(NativeAdCacheKeyFilter(adUnitId)) }

    /** Saves an ad under the request's ids, in place of any saved one for them. */
    suspend fun addNativeAds(adUnitIds: List<String>, nativeAd: NativeAd) {
        // Removal runs before the lock is taken here, since removeNativeAds locks the same
        // non-reentrant Mutex and would suspend forever if called inside it.
        adUnitIds.forEach { removeNativeAds(it) }
        mutex.withLock { cachedNativeAds.add(CachedNativeAd(adUnitIds, nativeAd)) }
    }

    /** Records a load for these ids; entries older than 30 s are dropped first. */
    suspend fun addItemNativeAdsLoading(adUnitIds: List<String>) {
        mutex.withLock {
            loadingAdItems.removeIf { IsLoadingExpired(it) }
            loadingAdItems.add(LoadingEntry(adUnitIds))
        }
    }

    fun eventMedia(adUnitId: String?) {
        Log.d(NativeAdsManager::class.java.simpleName, "Native ad shown: $adUnitId")
    }

    /** Loads an ad for the id into the single-use cache unless one is there already. */
    suspend fun preloadNativeAd(context: Context, adUnitId: String) {
        if (adUnitId.isEmpty() || !AppPreferences.get(false, "can_request_ads")) return
        if (getCachedNativeAd(adUnitId) != null) return
        // The preference is cast to Number, so an Int or a Long both convert; the default is 60
        // 000 ms.
        val ad = withTimeoutOrNull((AppPreferences.get(60_000L, "timeout_load_native") as Number).toLong()) {
            // A timeout and a failed load both give null, and then nothing is cached.
            nativeLoaded(context, adUnitId) {}
        } ?: return
        mutex.withLock { nativeAdCache.add(NativeAdCacheEntry(adUnitId, ad)) }
    }

    /**
     * Returns the saved ad, then a preloaded one, then a freshly loaded one; callback runs only
     * when a network load starts.
     */
    suspend fun loadNativeCore(context: Context, adUnitId: String, callback: () -> Unit): NativeAd? {
        if (adUnitId.isEmpty()) {
            Log.e(NativeAdsManager::class.java.simpleName, "loadNativeCore: Can't Load Ads")
            return null
        }

        val remoteConfigInterstitialAds = AppPreferences.get(false, "can_request_ads") as Boolean
        if (!remoteConfigInterstitialAds) {
            Log.e(NativeAdsManager::class.java.simpleName, "loadNativeCore: Can't Load Ads")
            return null
        }

        val savedAdsResult = getSavedNativeAd(adUnitId)
        if (savedAdsResult != null) {
            val timestamp = savedAdsResult.time
            Log.d(NativeAdsManager::class.java.simpleName, "Result From Save $timestamp :: ${isTimeValid(timestamp)}")
            // A time of 0 counts as never expiring; otherwise the ad must be younger than 1 800
            // 000 ms, so one saved 20 minutes ago (1 200 000 ms) is reused.
            if ((savedAdsResult.time != 0L && isTimeValid(savedAdsResult.time)) || savedAdsResult.time == 0L) {
                return savedAdsResult.ad
            }
        }

        val cachedAd = getCachedNativeAd(adUnitId)
        if (cachedAd != null && cachedAd.ad != null) {
            Log.d(NativeAdsManager::class.java.simpleName, "Get From Cache")
            // Removes every cache entry for this id, not just the one returned.
            removeNativeAdsCache(adUnitId)
            return cachedAd.ad
        }

        Log.d(NativeAdsManager::class.java.simpleName, "Begin Load: $adUnitId")
        // The freshly loaded ad is returned but not stored by this method.
        val loadedAd = withTimeoutOrNull((AppPreferences.get(60_000L, "timeout_load_native") as Number).toLong()) {
            nativeLoaded(context, adUnitId, callback)
        }

        // If the load fails or times out, an expired saved ad is still returned as a fallback; if
        // a new ad arrives, the stale saved one is dropped.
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
            // True when at least one in-flight entry shares any id with ids; the lock is released
            // as the inline withLock returns.
            return loadingAdItems.removeIf { it.ids.any { id -> ids.contains(id) } }
        }
    }

    suspend fun nativeLoaded(context: Context, native_id: String, onLoading: () -> Unit): NativeAd? {

        // Switches to the main thread so the loader is built and its callbacks run there.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<NativeAd?> { continuation ->
                onLoading()

                val adLoader = AdLoader.Builder(context, native_id)
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                            .build()
                    )
                    .withAdListener(
                        object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.d(
                                    NativeAdsManager::class.java.simpleName,
                                    "native ad failed to load: ${adError.code}"
                                )
                                // The isActive check keeps a late failure from resuming a
                                // coroutine that a timeout has already cancelled.
                                if (continuation.isActive) {
                                    continuation.resume(null) { }
                                }
                            }

                            override fun onAdLoaded() {
                                Log.d(NativeAdsManager::class.java.simpleName, "native ad Loaded: ${native_id}")
                            }


                        }
                    )
                    .forNativeAd { ad ->
                        if (continuation.isActive) {
                            continuation.resume(ad) { }
                        } else {
                            // An ad arriving after the caller gave up is destroyed so it is not
                            // left alive unused.
                            ad.destroy()
                            continuation.resume(null) { t ->
                                Log.e(
                                    NativeAdsManager::class.java.simpleName,
                                    "nativeLoaded: ${t.message}"
                                )
                            }
                        }
                    }
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())

                // Runs when the waiting coroutine is cancelled, for instance by withTimeoutOrNull
                // in the callers.
                continuation.invokeOnCancellation {
                    Log.e(this@NativeAdsManager::class.java.simpleName, "loadNativeCore: InvokeOnCancellation")
                    if (continuation.isActive) {
                        continuation.resume(null) { }
                    }
                }
            }
        }

    }

    // A saved ad stays valid for half an hour
    fun isTimeValid(time: Long): Boolean {
        // The limit is (3600 × 1000) / 2 = 1 800 000 ms; a time in the future gives a negative
        // difference and so counts as valid.
        return (System.currentTimeMillis() - time) < ((3600 * 1000) / 2)
    }
}

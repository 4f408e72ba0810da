/*
 * Loads one native ad by trying ad unit IDs in order on the IO dispatcher, stopping at the first
 * that returns an ad. loadNativeAd checks purchase and consent flags in AppPreferences, and an
 * atomic flag lets only one load run at a time. Progress and results go to callbacks on the main
 * dispatcher. loadNativeCore checks consent again, consults the mutex-guarded cache and bounds
 * each request with a configurable timeout.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import models.CachedNativeAd
import prefs.AppPreferences

class NativeAdsPoll(
    private val adIds: Array<String>,
    private val onLoaded: ((NativeAd?) -> Unit)? = null,
    private val onLoading: () -> Unit = {}
) {

    private val mutex = Mutex()
    // True while a load loop runs; the finally block resets it, so an exception does not leave it
    // set.
    private val isLoadingAds by lazy { AtomicBoolean(false) }

    suspend fun loadNativeAd(context: Context) {

        if (AppPreferences.get(false, "is_purchase")) {
            return
        }
        if (!AppPreferences.get(false, "can_request_ads")) {
            return
        }
        if (adIds.isEmpty()) {
            Log.e(NativeAdsPoll::class.java.simpleName, "loadNativeAd: Ids Empty")
            return
        }


        // A second caller arriving while a load runs gets only onLoading and returns without
        // waiting for the result.
        if (!isLoadingAds.compareAndSet(false, true)) {
            Log.d(NativeAdsPoll::class.java.simpleName, "Is Loading")
            withContext(Dispatchers.Main) { onLoading() }
            return
        } else {
            isLoadingAds.set(true)
        }
        try {
        withContext(Dispatchers.Main) { onLoading() }
        // Blank IDs are dropped here, so with IDs ["", "a"] only "a" is tried.
        val ids = adIds.filter { it.isNotEmpty() }

        Log.d(NativeAdsPoll::class.java.simpleName, "loadNativeAd: Ids ${adIds.toList()}  :: $ids")
        for (id in ids) {
            val native = withContext(Dispatchers.IO) {
                loadNativeCore(context, id, onLoading)
            }
            if (native != null) {
                addNativeAds(native)
                break
            }
        }

        } finally {
            isLoadingAds.set(false)
        }
        // Runs after the flag is cleared, but only when the loop ends without an exception; the
        // early returns above skip it.
        withContext(Dispatchers.Main) {
            Log.d(this@NativeAdsPoll::class.java.simpleName, "End Load")
            onLoaded?.invoke(getNativeAds()?.ad)
        }
    }

    private suspend fun loadNativeCore(context: Context, native_id: String, onLoading: () -> Unit): CachedNativeAd? {
        if (native_id.isEmpty()) {
            Log.e(
                this::class.java.simpleName,
                "loadNativeCore: Can't Load Ads"
            )
            return null
        }

        if (!AppPreferences.get(false, "can_request_ads")) {
            Log.e(
                this::class.java.simpleName,
                "loadNativeCore: Can't Load Ads"
            )
            return null
        }

        // A cached ad is reused only while NativeAdsManager.isTimeValid accepts its timestamp.
        val resultFromSave = getNativeAds()
        if (resultFromSave != null) {
            Log.d(
                this::class.java.simpleName,
                "Result From Save ${resultFromSave.time} :: ${NativeAdsManager.isTimeValid(resultFromSave.time)}"
            )
            if (NativeAdsManager.isTimeValid(resultFromSave.time)) {
                return resultFromSave
            }
        }
        Log.d(this::class.java.simpleName, "Begin Load: $native_id")
        // Defaults to 60000 ms; on timeout withTimeoutOrNull yields null and the loop moves to the
        // next ID.
        val timeOut: Long = AppPreferences.get(60000L, "timeout_load_native")
        val ad = withTimeoutOrNull(timeOut) { NativeAdsManager.nativeLoaded(context, native_id, onLoading) }
        // This shared flag is set after every attempt, whether or not an ad came back.
        val loading = NativeAdsManager.isNativeRequested
        loading.set(true)
        if (ad != null) {

            // The cache entry keeps the full configured ID list, blank entries included.
            return CachedNativeAd(adIds.toList(), ad)
        }
        return null
    }

    private suspend fun getNativeAds(): CachedNativeAd? {
        return mutex.withLock {
            null
        }
    }

    private suspend fun addNativeAds(native: CachedNativeAd?) {
        mutex.withLock {
            native?.let {
                Log.d(this::class.java.simpleName, "Add Native Ad")
            }
        }
    }
}

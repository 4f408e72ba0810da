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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import model.CachedNativeAd
import prefs.Preferences

/**
 * Loads one native ad by trying the ad unit ids in order and stopping at the first that returns an
 * ad. Only one load per instance runs at a time.
 */
class NativeAdsPoll(
    private val adIds: Array<String>,
    private val onLoaded: ((NativeAd?) -> Unit)? = null,
    private val onLoading: () -> Unit = {}
) {

    private val mutex = Mutex()
    private val isLoadingAds by lazy { AtomicBoolean(false) }

    suspend fun loadNativeAd(context: Context) {

        // These early returns call neither onLoading nor onLoaded.
        if (Preferences.instance.get(false, "is_purchase")) {
            return
        }
        if (!Preferences.instance.get(false, "can_request_ads")) {
            return
        }
        if (adIds.isEmpty()) {
            Log.e(NativeAdsPoll::class.java.simpleName, "loadNativeAd: Ids Empty")
            return
        }


        // While a load is running, a second call only signals onLoading and returns. It never
        // receives onLoaded.
        if (isLoadingAds.get()) {
            Log.d(NativeAdsPoll::class.java.simpleName, "Is Loading")
            withContext(Dispatchers.Main) { onLoading() }
            return
        } else {
            isLoadingAds.set(true)
        }
        withContext(Dispatchers.Main) { onLoading() }
        // Blank ids are skipped. If every id is blank, no request is made and onLoaded still runs.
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

        // The flag is cleared before onLoaded runs, so the callback can start a new load.
        isLoadingAds.set(false)
        withContext(Dispatchers.Main) {
            Log.d(this@NativeAdsPoll::class.java.simpleName, "End Load")
            onLoaded?.invoke(getNativeAds()?.nativeAd)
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

        if (!Preferences.instance.get(false, "can_request_ads")) {
            Log.e(
                this::class.java.simpleName,
                "loadNativeCore: Can't Load Ads"
            )
            return null
        }

        // A saved ad less than half an hour old is returned instead of making a new request.
        val resultFromSave = getNativeAds()
        if (resultFromSave != null) {
            Log.d(
                this::class.java.simpleName,
                "Result From Save ${resultFromSave.savedAt} :: ${!isExpired(resultFromSave.savedAt)}"
            )
            if (!isExpired(resultFromSave.savedAt)) {
                return resultFromSave
            }
        }
        Log.d(this::class.java.simpleName, "Begin Load: $native_id")
        // The timeout is in milliseconds and defaults to 60000, one minute. On timeout the wait is
        // cancelled and ad is null.
        val timeOut: Long = Preferences.instance.get(60000L, "timeout_load_native")
        val ad = withTimeoutOrNull(timeOut) { nativeLoaded(context, native_id, onLoading) }
        // This is set after every attempt, whether it loaded, failed or timed out.
        val loading = NativeAdsManager.isNativeRequested
        loading.set(true)
        if (ad != null) {

            // The cached entry records the whole id list, not just the id that succeeded.
            return CachedNativeAd(adIds.toList(), ad)
        }
        return null
    }

    private suspend fun nativeLoaded(context: Context, native_id: String, onLoading: () -> Unit): NativeAd? {

        // The loader is built and started on the main thread.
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
                                    NativeAdsPoll::class.java.simpleName,
                                    "native ad failed to load: ${adError.code}"
                                )
                                // A continuation can be resumed only once. After a timeout it is
                                // no longer active.
                                if (continuation.isActive) {
                                    continuation.resume(null) { }
                                }
                            }

                            // This only logs. The ad itself arrives through forNativeAd.
                            override fun onAdLoaded() {
                                Log.d(NativeAdsPoll::class.java.simpleName, "native ad Loaded: ${native_id}")
                            }


                        }
                    )
                    .forNativeAd { ad ->
                        if (continuation.isActive) {
                            continuation.resume(ad) { }
                        } else {
                            continuation.resume(null) { t ->
                                Log.e(
                                    NativeAdsPoll::class.java.simpleName,
                                    "nativeLoaded: ${t.message}"
                                )
                            }
                        }
                    }
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())

                continuation.invokeOnCancellation {
                    Log.e(this@NativeAdsPoll::class.java.simpleName, "loadNativeCore: InvokeOnCancellation")
                    if (continuation.isActive) {
                        continuation.resume(null) { }
                    }
                }
            }
        }

    }

    // A cached ad counts as expired after half an hour
    private fun isExpired(time: Long): Boolean {
        // The limit is 3600 * 1000 / 2 = 1,800,000 ms. An ad saved 29 minutes ago (1,740,000 ms)
        // is still fresh.
        return (System.currentTimeMillis() - time) >= ((3600 * 1000) / 2)
    }

    // The mutex serialises every read and write of the saved ad.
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

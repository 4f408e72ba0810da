package com.pellalia.beta_jsc_lib.ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("StaticFieldLeak")
object AdsManager {
    // Consent Information
    lateinit var consentInformation: ConsentInformation

    // Atomic flags (thread-safe)
    private val isMobileAdsInit: AtomicBoolean by lazy { AtomicBoolean(false) }
    private val isOpenAdsShowing: AtomicBoolean by lazy { AtomicBoolean(false) }

    // Mutex for concurrent access
    private val mutexAddData by lazy { Mutex() }

    // Native ad polls, keyed by their ad unit IDs
    private val nativeAdsPolls = HashMap<List<String>, NativeAdsPoll>()

    // region MobileAds Initialization
    private suspend fun initializeMobileAdsSdk(context: Context): Boolean = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            MobileAds.initialize(context) {
                continuation.resume(true) { }
            }
        }
    }
    // endregion

    // region Consent Request
    /**
     * Initializes the Mobile Ads SDK (giving up after a timeout) and reports the result on the main thread
     */
    @Keep
    suspend fun endConsent(
        context: Context,
        onResult: ((Boolean) -> Unit)?
    ) {
        withContext(Dispatchers.IO) {
            // The wait is capped at 10 s; a timeout yields false. It only abandons the wait: a
            // later resume on the cancelled continuation is ignored.
            val isSuccess = withTimeoutOrNull(10000L) {
                initializeMobileAdsSdk(context)
            } ?: false

            // consentInformation must be assigned before this call, or reading it throws
            // UninitializedPropertyAccessException.
            Log.w("TAG", "consentRequest = ${consentInformation.canRequestAds()}")

            // onResult always runs on the main thread, whether initialization succeeded or timed
            // out.
            withContext(Dispatchers.Main) {
                onResult?.invoke(isSuccess)
            }
        }
    }
    // endregion

    // region Native Ads Polls
    private suspend fun getNativeAdsPoll(vararg adUnitIds: String): NativeAdsPoll? =
        mutexAddData.withLock {
            // Arrays compare by identity, so the IDs are copied into a List to key by content; the
            // same IDs in a different order map to a different poll.
            nativeAdsPolls[adUnitIds.toList()]
        }

    private suspend fun addNativeAdsPoll(vararg adUnitIds: String) {
        // The early unlocked-result check skips the lock when the poll already exists; getOrPut
        // under the lock still creates at most one poll per key if two callers pass this check
        // together.
        if (getNativeAdsPoll(*adUnitIds) != null) return
        mutexAddData.withLock {
            nativeAdsPolls.getOrPut(adUnitIds.toList()) { NativeAdsPoll(*adUnitIds) }
        }
    }
    // endregion

    // region Interstitial Ads
    /**
     * Loads interstitial ad
     *
     * @param context Application context
     * @param adUnitIds Array of ad unit IDs to use
     * @param callback Callback when ad loading is complete (true) or failed (false)
     */
    @Keep
    suspend fun loadInterAds(
        context: Context,
        vararg adUnitIds: String,
        callback: (Boolean) -> Unit = {}
    ) {
        withContext(Dispatchers.Main) {
            InterstitialAdManager.load(context, callback, *adUnitIds)
        }
    }

    /**
     * Loads native ad
     *
     * @param context Application context
     * @param adUnitIds Array of ad unit IDs to use
     * @param callback Callback when ad loading is complete
     */
    @Keep
    suspend fun loadNativeAd(
        context: Context,
        vararg adUnitIds: String,
        callback: (NativeAd) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Get or create a new native ad poll
            var nativeAdPreload = getNativeAdsPoll(*adUnitIds)

            if (nativeAdPreload != null) {
                // Use existing ad poll
                nativeAdPreload.apply {
                    // The poll keeps one callback; each call replaces the previous caller's
                    // callback, so only the latest caller receives the next ad.
                    this.callback = { callback(it) }
                }
                nativeAdPreload.loadNativeAd(context)
            } else {
                // Create new ad poll
                addNativeAdsPoll(*adUnitIds)
                nativeAdPreload = getNativeAdsPoll(*adUnitIds)

                nativeAdPreload?.apply {
                    this.callback = { callback(it) }
                } ?: return@withContext

                nativeAdPreload.loadNativeAd(context)
            }
        }
    }

    /**
     * Shows interstitial ad with the specified parameters
     * 
     * @param context Application context
     * @param adUnitIds Array of ad unit IDs to use
     * @param timeout Timeout (null for default)
     * @param callbackShowAdsLoaded Callback when ad is loaded
     * @param callbackShowAdsFailed Callback when ad fails to load
     * @param callbackShowAdsComplete Callback when ad is completed or dismissed
     */
    @Keep
    suspend fun showInterstitialAd(
        context: Context,
        vararg adUnitIds: String,
        timeout: Long? = null,
        callbackShowAdsLoaded: (() -> Unit),
        callbackShowAdsFailed: (() -> Unit),
        callbackShowAdsComplete: ((Boolean) -> Unit),
    ) {
        withContext(Dispatchers.IO) {
            InterstitialAdManager.show(
                context,
                timeout,
                callbackShowAdsLoaded,
                callbackShowAdsFailed,
                callbackShowAdsComplete,
                *adUnitIds
            )
        }
    }
    // endregion
}

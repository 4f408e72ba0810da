/*
 * Loads and shows Google Mobile Ads interstitials, and holds helpers that fill native templates
 * and banners. Each path that can request an ad first checks the "is_purchase" preference, and all
 * but the native loads also check consent. The loads gather these checks on IO and then call
 * InterstitialAd.load on the main thread with an InterstitialLoadCallback. showAds applies the
 * show gap and either shows the held ad through a FullScreenCallback that runs the finish action,
 * or asks loadAds for a new ad and finishes at once. The ad slot, the loading flag and the two
 * timestamps live on the instance getInstance shares.
 */
package com.pellalia.beta_jsc_lib.ads

import app.ads.ConsentManager
import app.ads.FullScreenCallback
import app.ads.InterstitialLoadCallback
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView
import prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one interstitial slot and the timing that limits how often it is loaded and shown.
 */
class InterstitialAdManager {
    /**
     * The ad waiting to be shown. While it is non-null, loadAds requests nothing.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Keeps loadAds calls from overlapping. It is raised on the main thread before the IO checks,
     * so a second call made meanwhile sees it set.
     */
    var isLoading = false
    /**
     * showAds compares the time since this value with "time_show_ads" to space out shows.
     */
    var loadTimeMillis: Long = 0L
    /**
     * loadAds waits "time_load_ads" ms after this value before it loads again.
     */
    var showTimeMillis: Long = 0L
    // Ads loaded by loadAdsWithId, keyed by their ad unit id.
    val pendingRequests = HashMap<String, InterstitialAd>()
    val isAdLoaded get() = interstitialAd != null


    fun loadAds(activity: Activity) {
        // The checks and the unit id lookup run on IO in parallel, and the load starts back on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // This snapshot is taken before the flag is raised, so only a call that found it false
            // may go on to load.
            val alreadyLoading = isLoading
            isLoading = true
            val canLoad = async(Dispatchers.IO) {
                if (interstitialAd == null && ConsentManager.getInstance(activity).consentInformation.canRequestAds()) {
                    if (alreadyLoading) {
                        false
                    } else {
                        if (AppPreferences.get(false, "is_purchase")){
                            return@async false
                        }else{
                            // Example: an ad shown 4000 ms ago, with the default gap of 10000 ms,
                            // gives 4000 >= 10000, which is false, so nothing loads.
                            val currentTime = System.currentTimeMillis()
                            val lastShowTime = currentTime - showTimeMillis
                            lastShowTime >= AppPreferences.get(10000L, "time_load_ads")
                        }

                    }
                } else {
                    false
                }
            }
            val idAd = async<String>(Dispatchers.IO) {
                AppPreferences.get("", "unit_inter_ads")
            }
            if (!canLoad.await()) {
                // Only the call that raised the flag lowers it. A call that found a load already
                // running leaves the flag set.
                if (!alreadyLoading) isLoading = false
                return@launch
            }
            val adId = idAd.await()
            isLoading = true
            Log.d("NorleTor", "Ads load new")
            // The callback gets this manager but no finish action.
            InterstitialAd.load(
                activity,
                adId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this@InterstitialAdManager)
            )
        }
    }

    /**
     * Like loadAds, but for a given unit and without the loading flag, the held-ad check or the
     * time gap. If loading is not allowed, onLoadFinish is not called.
     */
    fun loadAdsWithId(onLoadFinish: () -> Unit, activity: Activity, adUnitId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val canLoad = async(Dispatchers.IO) {
                val canAd = ConsentManager.getInstance(activity).consentInformation.canRequestAds() && !AppPreferences.get(false, "is_purchase")
                canAd
            }
            val idAd = async(Dispatchers.IO) {
                adUnitId
            }
            val adId = idAd.await()
            if (!canLoad.await()) return@launch
            InterstitialAd.load(
                activity,
                adId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this@InterstitialAdManager, onLoadFinish, adId = adUnitId),
            )

        }
    }

    /** Shows the held ad under showAds' rules; onFinish runs whether or not it shows. */
    fun showInterstitialAd(activity: Activity, onFinish: () -> Unit) {
        showAds(onFinish, activity, this)
    }

    companion object {
        /**
         * Created on the first getInstance call and shared after that.
         */
        private val singleton by lazy { InterstitialAdManager() }

        // True while a native ad load started by loadNative runs.
        @JvmField
        var isNativeLoading = false

        /**
         * After consent: records whether ads may be requested ("can_request_ads", which the native
         * loads check) and preloads the start screens' native ads (language, first and fourth
         * onboarding pages, full-screen page) into the native manager's single-use cache.
         */
        fun preloadNative(activity: Activity) {
            // This is stored before the purchase check, so it is recorded for purchasers too.
            AppPreferences.put(ConsentManager.getInstance(activity).consentInformation.canRequestAds(), "can_request_ads")
            if (AppPreferences.get(false, "is_purchase")) return
            CoroutineScope(Dispatchers.IO).launch {
                // The unit id for each key is read from preferences and passed in this order.
                for (key in listOf("id_ads_lang", "id_ads_tt1", "ads_native_full", "id_ads_tt4")) {
                    NativeAdsManager.preloadNativeAd(activity, AppPreferences.get("", key))
                }
            }
        }

        /**
         * Fills templateView with a native ad of unit id: shimmer while it loads, then the ad, or,
         * with no ad (or for a purchaser, who never loads one), the template goes GONE and callback
         * gets false.
         */
        fun loadNative(callback: ((Boolean) -> Unit)?, templateView: TemplateView, id: String) {
            // The handler is built before the purchase check, so both paths report through it.
            val onResult = LoadNativeAdCallback(callback, templateView, arrayOf(id))
            if (AppPreferences.get(false, "is_purchase")) {
                onResult(null)
                return
            }
            // Raised before the launch and lowered once loadNativeCore returns, whether or not it
            // returns an ad.
            isNativeLoading = true
            CoroutineScope(Dispatchers.Main).launch {
                // Marks the unit as in flight in the native manager before the IO load starts.
                NativeAdsManager.addItemNativeAdsLoading(listOf(id))
                val nativeAd = withContext(Dispatchers.IO) {
                    NativeAdsManager.loadNativeCore(templateView.context, id, HideShimmerAction(templateView))
                }
                isNativeLoading = false
                onResult(nativeAd)
            }
        }

        /**
         * loadNative without a callback; id defaults to the app's native unit. defaultMask is the
         * default-argument mask the callers pass along (4); it changes nothing.
         */
        fun loadNativeWithDefaults(
            templateView: TemplateView,
            id: String = AppPreferences.get("", "unit_native_ads"),
            defaultMask: Int = 0
        ) {
            loadNative(null, templateView, id)
        }

        fun loadNativeTemplate(templateView: TemplateView, id: String) {
            loadNative(null, templateView, id)
        }

        /**
         * Loads a banner of the app's banner unit into container, with shimmer showing meanwhile.
         * With no ad, or for a purchaser or without consent, the container and shimmer go GONE.
         */
        fun loadBanner(container: ViewGroup, shimmer: ShimmerFrameLayout, adSize: AdSize) {
            // The purchase flag is checked first, so consent is queried only for non-purchasers.
            val canLoad = !AppPreferences.get(false, "is_purchase") &&
                ConsentManager.getInstance(container.context).consentInformation.canRequestAds()
            if (!canLoad) {
                container.visibility = View.GONE
                shimmer.visibility = View.GONE
                return
            }
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
            val adView = AdView(container.context)
            adView.setAdUnitId(AppPreferences.get("", "unit_banner_ads"))
            adView.setAdSize(adSize)
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    // Clearing first keeps a later onAdLoaded from adding a view that already has
                    // this parent.
                    container.removeAllViews()
                    container.addView(adView)
                    container.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("NorleTor", "Banner failed to load: ${error.message}")
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    container.visibility = View.GONE
                }
            })
            adView.loadAd(AdRequest.Builder().build())
        }

        fun getInstance() = singleton

        // True while an interstitial is on screen, so the app-open ad does not show over it.
        var isConsentChecked = false

        /**
         * If an ad is held and adUnitId is given but differs from the held ad's, nothing is shown.
         * The default unit is reloaded and onLoadFinish runs at once.
         */
        fun loadAndShowAds(
            onLoadFinish: () -> Unit,
            activity: Activity,
            interstitialAdsManager: InterstitialAdManager,
            adUnitId: String? = null,
        ) {
            // The permission check and the unit id run in parallel on IO. For a purchaser, or
            // without consent, nothing runs, onLoadFinish included.
            CoroutineScope(Dispatchers.Main).launch {
                val canLoad =
                    async(Dispatchers.IO) {
                        !AppPreferences.get(false, "is_purchase") && ConsentManager.getInstance(activity).consentInformation.canRequestAds()
                    }
                val idAd = async<String>(Dispatchers.IO) {
                    // A given adUnitId takes the place of the stored default.
                    adUnitId ?: AppPreferences.get("", "unit_inter_ads")
                }
                val adId = idAd.await()
                if (!canLoad.await()) return@launch
                Log.d("NorleTor",
                    "Load ad ==> GoogleMobileAdsConsentManager=" + ConsentManager.getInstance(activity).consentInformation.canRequestAds()
                )
                // A held ad is used before any new load, and it goes through showAds, so the time
                // gap still applies.
                interstitialAdsManager.interstitialAd?.let {
                    if (adUnitId != null) {
                        if (it.adUnitId == adUnitId) {
                            showAds(onLoadFinish, activity, interstitialAdsManager)
                        } else {
                            // Because an ad is held, loadAds' own check keeps it from requesting
                            // another.
                            interstitialAdsManager.loadAds(activity)
                            onLoadFinish()

                        }
                    } else {
                        showAds(onLoadFinish, activity, interstitialAdsManager)
                    }
                    return@launch
                }
                Log.d("NorleTor", "Ads load new")
                // With no ad held, the callback receives onLoadFinish and activity.
                InterstitialAd.load(
                    activity,
                    adId,
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback(interstitialAdsManager, onLoadFinish, activity)
                )
            }
        }

        /**
         * Decides whether the held ad may show now. onLoadFinish is called directly, or is passed
         * to the full-screen callback when the ad is shown.
         */
        fun showAds(
            onLoadFinish: () -> Unit,
            activity: Activity,
            interstitialAdsManager: InterstitialAdManager,
            isForceShow: Boolean = false
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                val currentAd = interstitialAdsManager.interstitialAd
                val currentAdId =
                    currentAd?.adUnitId ?: "Null"
                Log.d("NorleTor", "Can Show Adsmod With ID= $currentAdId")
                // With no dispatcher given, this runs on the main scope. isForceShow skips only
                // the time gap, not the purchase check.
                val canShow = async {
                    if (!AppPreferences.get(false, "is_purchase")) {
                        if (isForceShow) {
                            return@async true
                        } else {
                            // Example: an ad loaded 20000 ms ago, with the default of 30000 ms,
                            // gives false. The ad is kept, loadAds finds it held and requests
                            // nothing, and onLoadFinish runs at once.
                            val currentTime = System.currentTimeMillis()
                            val lastShowTime = currentTime - interstitialAdsManager.loadTimeMillis
                            return@async lastShowTime >= AppPreferences.get(30000L, "time_show_ads")
                        }
                    } else {
                        return@async false
                    }
                }

                if (canShow.await()) {
                    val adToShow = interstitialAdsManager.interstitialAd
                    if (adToShow != null) {
                        val fullContent = FullScreenCallback(adToShow, interstitialAdsManager, null) {
                            onLoadFinish()
                        }
                        // The callback is attached before show so that the ad's full-screen events
                        // reach it.
                        adToShow.fullScreenContentCallback = fullContent
                        interstitialAdsManager.interstitialAd?.show(activity)
                    } else {
                        // With no ad held, loadAds may request one, and the caller continues at
                        // once.
                        interstitialAdsManager.loadAds(activity)
                        onLoadFinish()
                    }


                } else {
                    interstitialAdsManager.loadAds(activity)
                    onLoadFinish()
                }

            }
        }
    }
}

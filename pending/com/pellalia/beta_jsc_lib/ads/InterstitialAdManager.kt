package com.pellalia.beta_jsc_lib.ads

import app.ads.ConsentManager
import app.ads.FullScreenCallback
import adhelper.ManagerLoadCallback
import android.app.Activity
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.ads.Ck
import com.google.android.gms.internal.ads.R8_2
import com.zalvevel.remotecontrol.tv.view.activity.HomeActivity
import Z4.e_2
import f3.j
import app.ads.bridge.s_2
import j5.g_2
import k5.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AdsInterstitialManager {
    var interstitialAd: a? = null
    private var isLoading = false
    var loadTimeMillis: Long = 0L
    var showTimeMillis: Long = 0L


    /**
     * Skips loading when an ad is already held, a load is in flight, consent does not allow ad
     * requests, or "is_purchase" is set. Otherwise at least the "time_load_ads" interval (10000
     * passed) must have passed since showTimeMillis. For example, a show 4000 ms ago means no
     * load.
     */
    fun loadAds(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch {
            val canLoad = async(Dispatchers.IO) {
                if (interstitialAd == null && ConsentManager.getInstance(activity).consentInformation.canRequestAds()) {
                    if (isLoading) {
                        false
                    } else {
                        if (AppPreferences.get(false, "is_purchase")){
                            return@async false
                        }else{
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
            // The ad unit id is fetched alongside the check but is used only if the check passes.
            if (!canLoad.await()) return@launch
            val adId = idAd.await()
            // Set before the request so that later calls see a load in progress and do not start a
            // parallel one.
            isLoading = true
            Log.d("NorleTor", "Ads load new")
            a.a(
                activity,
                adId,
                e_2(j(23)),
                ManagerLoadCallback(this@AdsInterstitialManager)
            )
        }
    }

    /**
     * Checks only consent and "is_purchase". It ignores a held ad, isLoading and the interval, and
     * never sets isLoading.
     */
    fun loadAdsWithId(onLoadFinish: () -> Unit, activity: HomeActivity, adUnitId: String) {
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
            a.a(
                activity,
                adId,
                e_2(j(23)),
                Ck(
                    onLoadFinish,
                    this@AdsInterstitialManager,
                    adUnitId,
                ),
            )

        }
    }

    /**
     * If an ad is held and adUnitId is given but differs from the held ad's d, nothing is shown.
     * The default unit is reloaded and onLoadFinish runs at once.
     */
    fun loadAndShowAds(
        onLoadFinish: () -> Unit,
        activity: Activity,
        interstitialAdsManager: AdsInterstitialManager,
        adUnitId: String? = null,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val canLoad =
                async(Dispatchers.IO) {
                    !AppPreferences.get(false, "is_purchase") && ConsentManager.getInstance(activity).consentInformation.canRequestAds()
                }
            val idAd = async<String>(Dispatchers.IO) {
                adUnitId ?: AppPreferences.get("", "unit_inter_ads")
            }
            val adId = idAd.await()
            if (!canLoad.await()) return@launch
            Log.d("NorleTor",
                "Load ad ==> GoogleMobileAdsConsentManager=" + ConsentManager.getInstance(activity).consentInformation.canRequestAds()
            )
            interstitialAdsManager.interstitialAd?.let {
                if (adUnitId != null) {
                    // The unchecked cast throws ClassCastException if the held ad is not an R8_2.
                    if ((it as R8_2).d == adUnitId) {
                        showAds(onLoadFinish, activity, interstitialAdsManager)
                    } else {
                        interstitialAdsManager.loadAds(activity)
                        onLoadFinish()

                    }
                } else {
                    showAds(onLoadFinish, activity, interstitialAdsManager)
                }
                return@launch
            }
            Log.d("NorleTor", "Ads load new")
            a.a(
                activity,
                adId,
                e_2(j(23)),
                InterstitialLoadCallback(onLoadFinish, activity, interstitialAdsManager)
            )
        }
    }

    /**
     * isForceShow skips only the interval check, never the "is_purchase" check. The interval is
     * measured from loadTimeMillis with 30000 passed. For example, an ad loaded 20000 ms ago is
     * not shown, and a reload is requested.
     */
    fun showAds(
        onLoadFinish: () -> Unit,
        activity: Activity,
        interstitialAdsManager: AdsInterstitialManager,
        isForceShow: Boolean = false
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val currentAd = interstitialAdsManager.interstitialAd
            val currentAdId =
                currentAd?.let { (it as R8_2).d } ?: "Null"
            Log.d("NorleTor", "Can Show Adsmod With ID= $currentAdId")
            // Runs on Main because no dispatcher is given.
            val canShow = async {
                if (!AppPreferences.get(false, "is_purchase")) {
                    if (isForceShow) {
                        return@async true
                    } else {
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
                    // If registering the callback throws, the error is only logged and the ad is
                    // still shown.
                    try {
                        val client = (adToShow as R8_2).c
                        if (client != null) {
                            client.a3(s_2(fullContent))
                        }
                    } catch (ex: RemoteException) {
                        g_2.k("#007 Could not call remote method.", ex)
                    }
                    interstitialAdsManager.interstitialAd?.b(activity)
                } else {
                    interstitialAdsManager.loadAds(activity)
                    onLoadFinish()
                }


            } else {
                // Every path that shows nothing still calls onLoadFinish, so the caller always
                // continues.
                interstitialAdsManager.loadAds(activity)
                onLoadFinish()
            }

        }
    }
}

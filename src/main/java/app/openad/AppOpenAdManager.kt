package app.openad

import android.app.Activity
import android.util.Log
import app.ads.ConsentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import prefs.AppPreferences
import java.util.Date

class AppOpenAdManager {

    lateinit var consentHelper: ConsentManager
    var appOpenAd: AppOpenAd? = null
    var isLoadingAd = false
    var isShowingAd = false
    var loadTime: Long = 0
    var lastShowTime = 0L

    /**
     * Request an ad.
     */
    fun loadAd(activity: Activity, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?) {
        // Purchasers never load ads. onFailed still runs so the caller's flow continues.
        if (AppPreferences.get(false, "is_purchase") as Boolean) {
            onFailed?.invoke()
            return
        }

        // Do not load ad if there is an unused ad (younger than four hours) or one is already loading.
        if (isLoadingAd || (appOpenAd != null && Date().time - loadTime < 14400000L)) {
            // onFailed also fires when a fresh ad is already cached or a load is in flight.
            // Callers must treat it as "nothing new loaded", not as an error.
            onFailed?.invoke()
            return
        } else {
            // Create a new request.
            isLoadingAd = true
            val adRequest = AdRequest.Builder().build()

            val id: String = AppPreferences.get("", "unit_open_ads") as String
            val loadCallback = AppOpenLoadCallback(this, activity, onLoaded, onFailed)

            AppOpenAd.load(activity, id, adRequest, loadCallback)
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity, listener: AdCompleteListener) {
        if (AppPreferences.get(false, "is_purchase") as Boolean) {
            listener.onAdComplete()
            return
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd
            || System.currentTimeMillis() - lastShowTime < 12000
            || InterstitialAdManager.isConsentChecked
        ) {
            Log.d("AppOpenManager", "The app open ad is already showing.")
            listener.onAdComplete()
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (appOpenAd == null || Date().time - loadTime >= 14400000L) {
            Log.d("AppOpenManager", "The app open ad is not ready yet.")
            listener.onAdComplete()
            if (consentHelper.consentInformation.canRequestAds()) {
                loadAd(activity, null, null)
            }


            return
        }

        Log.d("AppOpenManager", "Will show ad.")
        // The callback is attached before show(activity) so it is in place when showing starts.
        appOpenAd?.fullScreenContentCallback = IncomingRequest(this, activity, listener)
        // This is set before the show call, so onActivityStarted skips the ad's own activity and a
        // second foreground event won't show again.
        isShowingAd = true
        appOpenAd?.show(activity)
    }
}

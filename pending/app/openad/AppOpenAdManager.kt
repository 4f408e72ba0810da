package app.openad

import android.app.Activity
import android.util.Log
import I5.r_2
import app.ads.ConsentManager
import com.google.android.gms.internal.ads.B6
import com.google.android.gms.internal.ads.a7_2
import com.google.android.gms.internal.ads.g5
import com.google.android.gms.internal.ads.q5
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import f3.j
import java.util.Date

class AppOpenAdManager {

    lateinit var consentHelper: ConsentManager
    var appOpenAd: g5? = null
    var isLoadingAd = false
    var isShowingAd = false
    var loadTime: Long = 0
    var lastShowTime = 0L

    /**
     * Request an ad.
     */
    fun loadAd(activity: Activity, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?) {
        // Purchasers never load ads. onFailed still runs so the caller's flow continues.
        if (B9.c_2.a.l(false, "is_purchase") as Boolean) {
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
            val request = j(23)
            val adRequest = Z4.e_2(request)

            val id: String = B9.c_2.a.l("", "unit_open_ads") as String
            val loadCallback = AppOpenLoadCallback(this, activity, onLoaded, onFailed)

            // Load the ad, on the background executor when that is enabled.
            r_2.d("#008 Must be called on the main UI thread.")
            B6.a(activity)
            if (a7_2.d.p() as Boolean) {
                val flag = B6.Ca
                if (f5.r_2.d.c.a(flag) as Boolean) {
                    // The background path returns here, so the main-thread load below runs only
                    // when both checks are off.
                    j5.a.b.execute(Hb.b_2(activity, id, adRequest, loadCallback, 4, false))
                    return
                }
            }
            q5(activity, id, adRequest.a, 3, loadCallback).d()
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity, listener: AdCompleteListener) {
        if (B9.c_2.a.l(false, "is_purchase") as Boolean) {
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
        // The callback is attached before b(activity) so it is in place when showing starts.
        appOpenAd?.let { it.b.b = IncomingRequest(this, activity, listener) }
        // This is set before the show call, so onActivityStarted skips the ad's own activity and a
        // second foreground event won't show again.
        isShowingAd = true
        appOpenAd?.b(activity)
    }
}

package app.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager

/**
 * With an adId the ad is kept in pendingRequests under that id, otherwise in the interstitialAd
 * slot. With an activity a loaded ad is shown at once; onLoadFinish runs when nothing is shown.
 */
class InterstitialLoadCallback(
    val manager: InterstitialAdManager,
    val onLoadFinish: (() -> Unit)? = null,
    val activity: Activity? = null,
    val adId: String? = null
): InterstitialAdLoadCallback() {

    /**
     * isLoading is cleared on both outcomes, so it never stays set after a load ends (loads with an
     * adId never set it).
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("NorleTor", "onAdFailedToLoad=${error.message}")
        // A failed load leaves no stale ad.
        if (adId == null) {
            manager.interstitialAd = null
            manager.isLoading = false
        }
        onLoadFinish?.invoke()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        if (adId != null) {
            manager.pendingRequests[adId] = interstitialAd
        } else {
            manager.interstitialAd = interstitialAd
            manager.isLoading = false
        }
        Log.d("NorleTor", "Adsmod onAdLoaded")
        if (activity != null) {
            InterstitialAdManager.showAds(onLoadFinish ?: {}, activity, manager)
        } else {
            onLoadFinish?.invoke()
        }
    }
}

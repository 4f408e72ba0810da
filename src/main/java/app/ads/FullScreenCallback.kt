/*
 * Updates InterstitialAdManager as an interstitial moves through full-screen events. Showing sets
 * isConsentChecked; dismissal or a failed show clears it, stamps the times, drops the used ad and
 * then runs callback. With an adId the ad is removed from pendingRequests; without one, the
 * interstitialAd slot is emptied.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager

class FullScreenCallback(
    val ad: InterstitialAd?,
    val manager: InterstitialAdManager,
    val adId: String?,
    val callback: Function0<Unit>
): FullScreenContentCallback() {

    /**
     * Yields "Null" when ad or its ad unit id is null.
     */
    private val idName: String inline get() = ad?.adUnitId ?: "Null"

    override fun onAdDismissedFullScreenContent() {
        Log.d("NorleTor", "onAdDismissedFullScreenContent ID= $idName")
        InterstitialAdManager.isConsentChecked = false
        // Only dismissal updates loadTimeMillis; a failed show stamps showTimeMillis alone.
        manager.loadTimeMillis = System.currentTimeMillis()
        manager.showTimeMillis = System.currentTimeMillis()
        if(adId != null) {
            manager.pendingRequests.remove(adId)
        } else {
            manager.interstitialAd = null
        }
        // callback runs last, so whatever it starts already sees the ad dropped and
        // isConsentChecked cleared.
        callback.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Log.d("NorleTor", "onAdFailedToShowFullScreenContent ID= $idName")
        InterstitialAdManager.isConsentChecked = false
        manager.showTimeMillis = System.currentTimeMillis()
        if(adId != null) {
            manager.pendingRequests.remove(adId)
        } else {
            manager.interstitialAd = null
        }
        callback.invoke()
    }

    override fun onAdShowedFullScreenContent() {
        InterstitialAdManager.isConsentChecked = true
        Log.d("NorleTor", "onAdShowedFullScreenContent ID= $idName")
    }
}

package app.ads

import android.util.Log
import com.google.android.gms.internal.ads.R8_2
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager

class FullScreenCallback(
    val ad: k5.a?,
    val manager: InterstitialAdManager,
    val adId: String?,
    val callback: Function0<Unit>
): Z2.a() {

    /**
     * Yields "Null" when ad or its d is null; a non-null ad that is not R8_2 throws
     * ClassCastException.
     */
    private val idName: String inline get() = (ad as R8_2?)?.d ?: "Null"

    override fun s() {
        Log.d("NorleTor", "onAdDismissedFullScreenContent ID= $idName")
        InterstitialAdManager.isConsentChecked = false
        // Dismissal restarts both timestamps, while a failed show resets only showTimeMillis.
        manager.loadTimeMillis = System.currentTimeMillis()
        manager.showTimeMillis = System.currentTimeMillis()
        // With an adId only that pending entry is dropped; without one the interstitialAd slot is
        // cleared.
        if(adId != null) {
            manager.pendingRequests.remove(adId)
        } else {
            manager.interstitialAd = null
        }
        // Runs after both dismissal and show failure.
        callback.invoke()
    }

    override fun t(error: Z4.a) {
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

    override fun u() {
        // Set while shown; both exit paths reset it to false.
        InterstitialAdManager.isConsentChecked = true
        Log.d("NorleTor", "onAdShowedFullScreenContent ID= $idName")
    }
}

package app.ads

import Z4.j
import android.util.Log
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager

class InterstitialLoadCallback(
    val manager: InterstitialAdManager
): b5.a() {

    /**
     * isLoading is cleared on both outcomes, so it never stays set after a load ends.
     */
    override fun y(error: j) {
        Log.d("NorleTor", "onAdFailedToLoad=${error.b}")
        // A failed load leaves no stale ad.
        manager.interstitialAd = null
        manager.isLoading = false
    }

    override fun z(interstitialAd: k5.a) {
        manager.interstitialAd = interstitialAd
        manager.isLoading = false
        Log.d("NorleTor", "Adsmod onAdLoaded")
    }
}

package app.openad

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Follows one app-open ad on screen: once it is closed or fails to show, the ad is used up, the
 * listener continues the app's flow and the next ad is requested.
 */
class IncomingRequest(
    private val manager: AppOpenAdManager,
    private val activity: Activity,
    private val listener: AdCompleteListener,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.lastShowTime = System.currentTimeMillis()
        done()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        done()
    }

    private fun done() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        listener.onAdComplete()
        manager.loadAd(activity, null, null)
    }
}

/*
 * Receives the result of an ad request started by AppOpenAdManager.loadAd. It writes the ad, its
 * load time and the cleared loading flag back into that manager before running the caller's
 * callbacks.
 */
package app.openad

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(
    val appOpenAdManager: AppOpenAdManager,
    val activity: Activity,
    val onLoaded: (() -> Unit)?,
    val onFailed: (() -> Unit)?
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        appOpenAdManager.appOpenAd = appOpenAd
        appOpenAdManager.isLoadingAd = false
        appOpenAdManager.loadTime = Date().time
        Log.d("AppOpenManager", "onAdLoaded.")
        onLoaded?.invoke()
        // When onFailed is given, a loaded ad is shown at once, and onFailed runs when
        // showAdIfAvailable reports completion, whether or not the ad appeared.
        onFailed?.also { onDone ->
            appOpenAdManager.showAdIfAvailable(activity, object : AdCompleteListener {
                override fun onAdComplete() {
                    onDone.invoke()
                }
            })
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        appOpenAdManager.isLoadingAd = false
        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.message)
        onFailed?.invoke()
    }
}

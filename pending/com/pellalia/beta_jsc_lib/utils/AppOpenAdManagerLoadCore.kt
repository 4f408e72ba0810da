/*
 * Loads an app open ad for the given ad unit on the main dispatcher, then suspends until the
 * continuation is resumed with a Boolean result.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun AppOpenAdManager.loadCore(adUnitId: String, activity: Activity): Boolean {
    // Switching to Dispatchers.Main starts AppOpenAd.load on the main thread, whatever dispatcher
    // the caller uses.
    return withContext(Dispatchers.Main) {
        // The continuation goes to AppOpenLoadCallback with this manager, ad unit and activity,
        // and the caller stays suspended until it is resumed.
        suspendCancellableCoroutine { cont -> AdRequest.Builder().build().also { adRequest ->
            AppOpenAd.load(
                activity,
                adUnitId,
                adRequest,
                AppOpenLoadCallback(this@loadCore, adUnitId, activity, cont)
            )

            cont.invokeOnCancellation {
                if (cont.isActive) {
                    cont.resume(false) {}
                }
            }
        } }
    }
}

/*
 * Waits 5000 ms, or five seconds, then asks the manager to load an ad.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import kotlinx.coroutines.delay

suspend fun AppOpenAdManager.scheduleLoadAfterDelay(activity: Activity) {
    delay(5000L)
    loadAd(activity)
}

/*
 * Forwards an ad load request from the application to its appOpenAdManager.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity

internal suspend fun MyApplication.loadAd(activity: Activity) {
    appOpenAdManager.loadAd(activity)
}

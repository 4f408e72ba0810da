/*
 * Returns a suspend lambda that starts a fresh ad load for the activity.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity

internal fun AppOpenAdManager.onAdDismissed(activity: Activity): suspend () -> Unit = { loadAd(activity) }

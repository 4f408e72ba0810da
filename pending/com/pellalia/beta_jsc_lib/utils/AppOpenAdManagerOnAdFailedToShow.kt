/*
 * Supplies a suspend lambda which, when invoked, reloads an ad for the activity.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity

internal fun AppOpenAdManager.onAdFailedToShow(activity: Activity): suspend () -> Unit = { loadAd(activity) }

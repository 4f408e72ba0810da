package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.delay
import prefs.AppPreferences

// Tries the high, medium and default ad units in turn until one loads.
suspend fun AppOpenAdManager.loadAd(activity: Activity) {
    Log.d("AppOpenManager", "loadAd Begin")
    // Returns early when purchased, when ads may not be requested, or when an ad is already
    // available.
    if (AppPreferences.get(false, "is_purchase") == true) return
    if (AppPreferences.get(false, "can_request_ads") == false) return
    if (isAdAvailable()) return

    if (!isLoadingAd.compareAndSet(false, true)) return

    isLoadingAd.set(true)
    try {

    // High
    if (loadCore((AppPreferences.get("", "open_high_unit_ads") as String), activity)) {
        isLoadingAd.set(false)
        return
    }
    // Waits one second before trying the next fallback unit.
    delay(1000L)

    // Medium
    if (loadCore((AppPreferences.get("", "open_medium_unit_ads") as String), activity)) {
        isLoadingAd.set(false)
        return
    }
    delay(1000L)

    // Default
    loadCore((AppPreferences.get("", "unit_open_ads") as String), activity)
    } finally {
        // Cleared whatever the default unit returns, so later calls can try again.
        isLoadingAd.set(false)
    }
}

/*
 * Lowers the stored click-control count after the rewarded ad flow, by 10 for tier-1 locales and
 * by 5 otherwise.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.analytics.AnalyticsLogger
import prefs.AppPreferences

object DialogAdsLocaleCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val isLocaleTier1: Boolean = AppPreferences.get(false, "locale_tier1") as Boolean
        if (isLocaleTier1) {
            // Example: a stored count of 12 with the tier-1 flag set becomes 2.
            AppPreferences.put(AppPreferences.get(1, "count_click_control") as Int - 10, "count_click_control")
        } else {
            AppPreferences.put(AnalyticsLogger.getClickControlCount() - 5, "count_click_control")
        }
    }
}

/*
 * Suspending variant of checkIapWeek: waits 200 ms without blocking the thread, then sets
 * check_iap_week, saves the device, dismisses the dialog and finishes connecting.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun FragmentDevice.checkIapWeekDelayed() {
    delay(200L)
    AppPreferences.put(true, "check_iap_week")
    Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$device")
    AppPreferences.put(device, "device")
    dialog?.dismiss()
    FragmentDevice.finishConnect(this)
}

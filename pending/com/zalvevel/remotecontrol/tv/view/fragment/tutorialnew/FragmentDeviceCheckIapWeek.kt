/*
 * Sets the check_iap_week flag, stores the fragment's device under the "device" key, closes any
 * open dialog, then finishes connecting.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import android.util.Log

internal fun FragmentDevice.checkIapWeek() {
    AppPreferences.put(true, "check_iap_week")
    Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$device")
    AppPreferences.put(device, "device")
    dialog?.dismiss()
    FragmentDevice.finishConnect(this)
}

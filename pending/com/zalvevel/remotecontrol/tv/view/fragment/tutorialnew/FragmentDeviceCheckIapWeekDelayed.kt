package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import tracking.ConnectEventLogger
import storage.ConfigStore
import android.util.Log
import kotlinx.coroutines.delay

/**
 * Same steps as checkIapWeek after a 200 ms pause, so it must run in a coroutine.
 */
internal suspend fun FragmentDevice.checkIapWeekDelayed() {
    delay(200L)
    ConfigStore.putBoolean(true, "check_iap_week")
    Log.d(ConnectEventLogger::class.java.simpleName, "saveDevice=$device")
    ConfigStore.putObject("device", device)
    dialog?.dismiss()
    FragmentDevice.finishConnect(this)
}

/*
 * Finishes a connection on the fragment's lifecycle scope, with a path chosen by device type. A
 * Samsung device waits 1000 ms, runs the success step, waits 200 ms, stores the device under the
 * key "device" and navigates. Any other type runs the success step, waits 200 ms, dismisses the
 * connect dialog if one exists and navigates without storing the device.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FragmentDeviceListenLiveData11(private val fragment: FragmentDevice): (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (fragment.device.typeDevices == TypeDevices.SAMSUNG) {
            fragment.lifecycleScope.launch {
                delay(1000)
                fragment.onConnectSuccess()
                delay(200)
                val device = fragment.device
                Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$device")
                AppPreferences.put(device, "device")
                FragmentDevice.navigateNext(fragment)
            }
        } else {
            fragment.lifecycleScope.launch {
                fragment.onConnectSuccess()
                delay(200)
                fragment.connectDialog?.dismiss()
                FragmentDevice.navigateNext(fragment)
            }
        }
    }
}

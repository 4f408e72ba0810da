/*
 * Handles a connection result for the fragment's device. On success it runs the fragment's success
 * step, waits 200 ms, saves the device and navigates on. On failure it passes the device name to
 * the view model's refusal handler.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FragmentDeviceInitDialogConnect1(private val fragment: FragmentDevice): (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        Log.e("TAG:::", "initDialogConnect: $isConnected")
        if (isConnected) {
            fragment.lifecycleScope.launch {
                fragment.onConnectSuccess()
                delay(200)
                val device = fragment.device
                Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$device")
                // The device is stored under the key "device" before navigation, so it is saved
                // before the next screen starts.
                AppPreferences.put(device, "device")
                FragmentDevice.navigateNext(fragment)
            }
        } else {
            fragment.deviceViewModel().handleConnectRefused(fragment.device.name)
        }
    }
}

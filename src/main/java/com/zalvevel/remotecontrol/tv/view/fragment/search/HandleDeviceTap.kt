/*
 * Compares the tapped device with the view model's current device by name, then by ip and port.
 * Every branch reaches connectDevice. Only a different name goes through a dialog first.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.util.Log
import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.dialog.BasicDialog

suspend fun ListDeviceFragment.handleDeviceTap(it: Any) {

    val currentDevice = deviceViewModel.getCurrentDevice()
    val clickedDevice = it as Device

    if (currentDevice == null) {
        // With no current device, the tap connects straight away.
        ListDeviceFragment.connectDevice(this, clickedDevice)
    } else if (currentDevice.name != clickedDevice.name) {
        // For a differently named device, the dialog callback does the connecting and ignores its
        // value.
        BasicDialog(requireContext(), {
            ListDeviceFragment.connectDevice(this, clickedDevice)
        },
            getString(R.string.dialog_device_connection_desc),
            "${getString(R.string.dialog_device_connection_desc_2)} ${clickedDevice.name}",
            getString(R.string.action_cancel),
            getString(R.string.action_ok),
            true
        ).show()
    }
    else if (currentDevice.ip != clickedDevice.ip || currentDevice.port != clickedDevice.port){
        // The same name on a new address, such as port 8001 versus 8002, reconnects without
        // asking.
        ListDeviceFragment.connectDevice(this, clickedDevice)
    }
    else{
        // Same name, ip and port: selectedDevice equals the tapped device here and is marked
        // connected and saved under "device".
        deviceViewModel.updateStateConnect(selectedDevice.name, true)
        Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$selectedDevice")
        AppPreferences.put(selectedDevice, "device")
        ListDeviceFragment.connectDevice(this, clickedDevice)
    }
}

/*
 * Connects to a newly discovered device only when its IP matches the stored current device, and
 * records it as connectedDevice for later calls.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.util.Log
import app.cast.CastDeviceListener
import com.connectsdk.device.ConnectableDevice

/**
 * Handle when a new device is added to discovery.
 */
internal suspend fun CastViewModel.onDeviceAddedCheck(device: ConnectableDevice) {
    val currentDevice = getCurrentDevice()
    if (device.ipAddress == currentDevice?.ip) {
        Log.d(
            tag,
            "onDeviceAdded: ${device.isConnected}:: ${device.serviceId} :: ${device.isConnectable}:: ${device.capabilities} :: $device"
        )
        // An existing Chromecast connection takes priority, so the new device is ignored.
        if (connectedDevice?.serviceId == "Chromecast") return
        // Both checks are substring matches, one on the capability list text and one on the
        // device's own text.
        if (device.capabilities.toString()
                .contains("MediaPlayer") || device.toString().contains("DLNA")
        ) {
            device.addListener(CastDeviceListener(this))
            device.connect()
            connectedDevice = device
        }
    }
}

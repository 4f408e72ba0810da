/*
 * Copies the device with the given type and its stored token into selectedDevice, then connects
 * that copy.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

internal suspend fun ListDeviceFragment.connectWithTypeAsync(device: Device, it: TypeDevices) {
    val scannedDevice = deviceViewModel.getDeviceByName(device.name)
    // If no stored device has this name, the copy gets an empty token.
    val token = scannedDevice?.token ?: ""
    selectedDevice = device.copy(token = token, typeDevices = it)
    ListDeviceFragment.connectDevice(this, selectedDevice)
}

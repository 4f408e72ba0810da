/*
 * Replaces the fragment's device with a copy holding the new type and the stored token, then
 * passes it to updateDevice.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

@Suppress("FunctionName")
internal suspend fun FragmentDevice.FragmentDeviceUpdateDevice(device: Device,type: TypeDevices) {
    // An unknown name or null token gives an empty token.
    val token = viewModel.findDeviceByName(device.name)?.token ?: ""
    this@FragmentDeviceUpdateDevice.device = device.copy(token = token, typeDevices = type)
    updateDevice(this@FragmentDeviceUpdateDevice.device)
}

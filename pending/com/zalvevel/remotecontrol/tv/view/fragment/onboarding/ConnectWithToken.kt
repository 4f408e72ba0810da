/*
 * Replaces the fragment's device with a copy carrying the given type and its stored token, then
 * connects that copy.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

internal suspend fun DeviceTutorialFragment.connectWithToken(
    device: Device,
    typeDevice: TypeDevices
) {
    // An unknown device or a missing token gives an empty string.
    val token = deviceViewModel.getDeviceByName(device.name)?.token.orEmpty()
    this.device = device.copy(
        typeDevices = typeDevice,
        token = token
    )
    connectDevice(this.device)
}

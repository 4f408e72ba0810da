/*
 * Restarts connectSequentially over the TV model list for this device and callback after a close.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

internal suspend fun OtherConnectViewModel.connectAfterClose(
    typeDevices: TypeDevices,
    device: Device,
    eventServer: ((TypeDevices) -> Unit)?
) {
    // The second argument is 5 for SAMSUNG and 6 for every other type.
    connectSequentially(
        getTvModels(),
        if (typeDevices == TypeDevices.SAMSUNG) 5 else 6,
        device,
        eventServer
    )
}

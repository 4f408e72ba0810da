/*
 * Runs when the Vizio probe returns a status other than 200: restarts connectSequentially over the
 * TV models with argument 2.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

internal suspend fun OtherConnectViewModel.connectWithVizioStep3(
    eventServer: ((TypeDevices) -> Unit)?,
    deviceModel: Device
) {
    connectSequentially(
        getTvModels(),
        2,
        deviceModel,
        eventServer
    )
}

/*
 * A callable that runs when a connection succeeds: it stores a copy of the device tagged with the
 * detected type, then passes that type to the callback.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

internal class ConnectSuccessAction(
    val callback: ((TypeDevices) -> Unit)?,
    val viewModel: OtherConnectViewModel,
    val device: Device,
    val devices: TypeDevices
) : () -> Unit {
    override fun invoke() {
        // If the callback is null, nothing happens, and the device is not inserted either.
        callback?.apply {
            val newDeviceModel = device.copy(typeDevices = devices)
            OtherConnectViewModel.insertDevice(viewModel, newDeviceModel)
            this(devices)
        }
    }
}

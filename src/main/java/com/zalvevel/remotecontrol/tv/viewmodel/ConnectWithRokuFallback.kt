/*
 * Continues after an I/O failure in the Roku probe by calling connectSequentially with the list
 * from getTvModels, the value 1, the device and the callback.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.connectWithRokuFallback(
    callback: ((TypeDevices) -> Unit)?,
    device: Device,
    viewModel: OtherConnectViewModel
) {
    viewModel.connectSequentially(viewModel.getTvModels(), 1, device, callback)

}

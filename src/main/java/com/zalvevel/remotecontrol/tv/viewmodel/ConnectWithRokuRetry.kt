/*
 * Continues after a non-200 Roku reply exactly as the fallback does, calling connectSequentially
 * with the TV model list and 1.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.connectWithRokuRetry(
    callback: ((TypeDevices) -> Unit)?,
    device: Device,
    viewModel: OtherConnectViewModel
) {
    viewModel.connectSequentially(viewModel.getTvModels(), 1, device, callback)

}

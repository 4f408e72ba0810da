/*
 * Tries a device as a Samsung TV by building a WebSocket URL, creating a client tagged SAMSUNG
 * that holds the callback, and then opening the socket. Any exception, including a bad URI, leads
 * instead to connectSequentially with the value 5.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.CoroutineScope
import java.net.URI

internal suspend fun CoroutineScope.requestSamsungConnection(
    callback: ((TypeDevices) -> Unit)?,
    device: Device,
    viewModel: OtherConnectViewModel
) {
    try {
        val url = viewModel.buildWebSocketUrl(viewModel, device)

        val uri = URI(url)

        viewModel.createWebSocketClient(callback, device, TypeDevices.SAMSUNG, viewModel, uri)
        OtherConnectViewModel.connectSocket(viewModel, device)

    } catch (e: Exception) {
        viewModel.connectSequentially(viewModel.getTvModels(), 5, device, callback)
    }
}

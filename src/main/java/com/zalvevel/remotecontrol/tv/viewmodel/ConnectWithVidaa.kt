/*
 * Probes a device with an HTTP GET. A 200 or 404 reply stores a copy of the device typed VIDAA and
 * reports VIDAA. Other statuses and I/O failures move to the main dispatcher and continue with the
 * VIDAA retry or fallback.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun CoroutineScope.requestVidaaConnection(
    url: String,
    callback: ((TypeDevices) -> Unit)?,
    viewModel: OtherConnectViewModel,
    device: Device
): Unit? {
    // A malformed url throws MalformedURLException here, outside the try, so it propagates to the
    // caller.
    val clientUrl = URL(url)

    val connection = FirebasePerfUrlConnection.instrument(clientUrl.openConnection()) as HttpURLConnection
    try {
        connection.requestMethod = "GET"
        // Connecting and reading the status are each bounded to 5000 ms.
        connection.connectTimeout = 5000
        connection.readTimeout = 5000

        // Reading the status sends the request, so a refused connection or an expired timeout
        // surfaces as the IOException handled below.
        val statusCode = connection.responseCode

        // Treat 200 and 404 as a successful/likely VIDAA endpoint
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            // If the callback is null, nothing is stored and the function returns null rather than
            // Unit.
            return callback?.let {
                OtherConnectViewModel.insertDevice(viewModel, device.copy(typeDevices = TypeDevices.VIDAA))
                it(TypeDevices.VIDAA)
            }
        } else {
            // Non-success status, fallback to retry
            withContext(Dispatchers.Main) {
                connectWithVidaaRetry(callback, device, viewModel)
            }
        }
    } catch (e: IOException) {
        // IOException, fallback to retry
        withContext(Dispatchers.Main) {
            connectWithVidaaFallback(callback, device, viewModel)
        }
    } finally {
        // Runs only after any withContext handoff above has returned.
        connection.disconnect()
    }
    return Unit
}

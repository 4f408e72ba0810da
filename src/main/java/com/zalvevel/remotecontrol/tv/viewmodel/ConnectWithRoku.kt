/*
 * Probes a device with an HTTP GET. A 200 reply stores a copy of the device typed ROKU and reports
 * ROKU through the callback. Any other status or an I/O failure continues, on the main dispatcher,
 * with the Roku retry or fallback.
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

internal suspend fun CoroutineScope.requestRokuConnection(
    url: String,
    callback: ((TypeDevices) -> Unit)?,
    viewModel: OtherConnectViewModel,
    device: Device
): Unit? {
    // A malformed url throws here, outside the try, so it reaches the caller instead of the
    // fallback.
    val clientUrl = URL(url)

    val connection = FirebasePerfUrlConnection.instrument(clientUrl.openConnection()) as HttpURLConnection
    try {
        connection.requestMethod = "GET"
        // Connecting and reading the response are each bounded to 5000 ms.
        connection.connectTimeout = 5000
        connection.readTimeout = 5000

        // Reading responseCode sends the request, so a refused connection or a timeout throws
        // IOException here and is caught below.
        val responseCode = connection.responseCode
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // With a null callback the let block is skipped, so the device is not stored and null
            // is returned.
            return callback?.let {
                OtherConnectViewModel.insertDevice(viewModel, device.copy(typeDevices = TypeDevices.ROKU))
                it(TypeDevices.ROKU)
            }
        } else {
            withContext(Dispatchers.Main) {
                connectWithRokuRetry(callback, device, viewModel)
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            connectWithRokuFallback(callback, device, viewModel)
        }
    } finally {
        connection.disconnect()
    }
    return Unit
}

/*
 * Sends a GET to a Vizio endpoint and acts on the result. HTTP 200 stores the device as VIZIO and
 * notifies the callback. Any other status falls back through step 3, and an IOException falls back
 * through step 4, both on the main dispatcher. The connection is always disconnected in finally.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.AllowAllHostnameVerifier
import app.analytics.TrustAllManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

suspend fun OtherConnectViewModel.connectWithVizio(
    urlString: String,
    eventServer: ((TypeDevices) -> Unit)?,
    deviceModel: Device
) {
    // URL(urlString) runs before the try, so a malformed string throws straight out, without a
    // fallback or a disconnect.
    val connection = FirebasePerfUrlConnection.instrument(URL(urlString).openConnection()) as HttpURLConnection
    try {
        connection.requestMethod = "GET"
        connection.connectTimeout = 5000
        // Connecting and reading each time out after 5000 ms, and a timeout takes the IOException
        // path.
        connection.readTimeout = 5000

        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())

        if (connection is HttpsURLConnection) {
            connection.sslSocketFactory = sslContext.socketFactory
            connection.hostnameVerifier = AllowAllHostnameVerifier()
        }

        val response = connection.responseCode

        if (response == HttpURLConnection.HTTP_OK) {
            // The insert runs inside also, before the callback receives VIZIO. A null callback
            // skips both.
            eventServer?.invoke(TypeDevices.VIZIO.also {
                OtherConnectViewModel.insertDevice(this, deviceModel.copy(typeDevices = it))
            })
        } else {
            withContext(Dispatchers.Main) {
                connectWithVizioStep3(eventServer, deviceModel)
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            connectWithVizioStep4(eventServer, deviceModel)
        }
    } finally {
        connection.disconnect()
    }
}

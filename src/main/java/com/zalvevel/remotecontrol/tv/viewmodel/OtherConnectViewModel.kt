/*
 * Connects to a TV by running brand-specific connection attempts from a fixed, ordered list,
 * starting at an index chosen from a stored preference. connectSequentially runs one entry. The
 * Fire and LG steps here pass control on by calling it again with a later index when they fail,
 * and running past the end posts NoClientState. The Fire step probes an HTTP URL. The LG step and
 * the Samsung URL builder feed a secure WebSocket client, kept in webSocketClient, which
 * connectSocket then opens. A Fire match records the device through insertDevice and reports its
 * TypeDevices to the caller's callback.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.TrustAllManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.server.AndroidRemoteTv
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import encoding.Base64Encoder
import network.AllowAllHostnameVerifier
import okhttp3.OkHttpClient
import prefs.AppPreferences
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import net.elvilio.state.DisconnectedState
import net.elvilio.state.NoClientState

class OtherConnectViewModel(application: Application, handle: SavedStateHandle) : BaseConnectTVViewModel(application, handle) {

    val webSocketServer = AndroidListener(this, 1)
    val logTag = "TAG::"
    val androidRemoteTv by lazy { AndroidRemoteTv(application) }
    var webSocketClient: OtherConnectWebSocketClient? = null
    var selectedDevice: Device? = null
    /**
     * Starts true and is set to false by insertDevice once a device has been matched.
     */
    private val isAvailable = AtomicBoolean(true)

    // Connection attempts in order; each one falls through to the next on failure.
    private val tvModelList: List<suspend (Device, ((TypeDevices) -> Unit)?) -> Unit> by lazy {
        // Index order matters because callers resume by position: 0 Roku, 1 Vizio, 2 Fire, 3
        // Vidaa, 4 Samsung, 5 Lg, 6 Sony, 7 ConnectSdk.
        listOf(
            ConnectWithRokuReference(this)::invoke, ConnectWithVizioReference(this)::invoke,
            ConnectWithFireReference(this)::invoke, ConnectWithVidaaReference(this)::invoke,
            ConnectWithSamsungReference(this)::invoke, ConnectWithLgReference(this)::invoke,
            ConnectWithSonyReference(this)::invoke, ConnectWithConnectSdkReference(this)::invoke,
        )
    }

    fun getTvModels() = tvModelList

    suspend fun connectSequentially(
        tvModels: List<suspend (Device, ((TypeDevices) -> Unit)?) -> Unit>,
        index: Int,
        device: Device,
        callback: ((TypeDevices) -> Unit)?
    ) {
        // With the eight entries above, index 8 or more means every attempt has been used up, so
        // no further attempt runs.
        if (index >= tvModels.size) {
            postStateConnectTV(NoClientState)
            return
        }
        // The wrapper lambda is never null, even when callback is null, so an attempt always gets
        // a callback but reports nothing onward in that case.
        tvModels[index](device) { type ->
            callback?.invoke(type)
        }
    }

    suspend fun requestFireConnection(
        url: String,
        callback: ((TypeDevices) -> Unit)?,
        viewModel: OtherConnectViewModel,
        device: Device
    ) {
        withContext(Dispatchers.IO) {
            // Opening the connection happens before the try, so an exception thrown here goes to
            // the caller instead of falling through to the next attempt.
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // When callback is null, a 200 response neither saves the device nor reports a
                    // type.
                    callback?.let {
                        insertDevice(viewModel, device.copy(typeDevices = TypeDevices.FIRE))
                        it.invoke(TypeDevices.FIRE)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // A non-200 response skips ahead to index 3, the entry right after Fire.
                        connectSequentially(tvModelList, 3, device, callback)
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    connectSequentially(tvModelList, 3, device, callback)
                }
            } finally {
                // Runs on both success and failure, so the connection is released whichever branch
                // was taken.
                connection.disconnect()
            }
        }
    }

    fun createWebSocketClient(
        callback: ((TypeDevices) -> Unit)?,
        device: Device,
        typeDevices: TypeDevices,
        webSocketListener: OtherConnectViewModel,
        webSocketUri: URI
    ) {
        Log.d(logTag, "-----------------createWebSocketClient: " + webSocketUri + " " + typeDevices)
        // Replaces the stored client, and connectSocket connects whichever client is stored at the
        // time it runs.
        webSocketClient = OtherConnectWebSocketClient(callback, device, typeDevices, webSocketListener, webSocketUri)
    }

    fun buildWebSocketUrl(field: OtherConnectViewModel, device: Device): String {
        val appName = field.getApplication<Application>().getString(R.string.applicationName)
        val dataName: ByteArray = appName.toByteArray(Charsets.UTF_8)
        // The application name goes into the query string in Base64, not as raw text.
        val applicationName = Base64Encoder.encodeBytes(
            dataName
        )
        // An empty device token falls back to the stored "TOKEN_SS" preference. If that is null
        // too, the token parameter is left out of the URL.
        val tk: String? = device.token.takeIf { it.isNotEmpty() } ?: AppPreferences.get(
            null,
            "TOKEN_SS"
        ) as String?
        return "wss://${device.ip}:8002/api/v2/channels/samsung.remote.control?name=${applicationName}${
            if (tk != null) "&token=$tk" else ""
        }"
    }

    suspend fun requestLgConnection(
        callback: ((TypeDevices) -> Unit)?,
        device: Device,
        viewModel: OtherConnectViewModel
    ) {
        withContext(Dispatchers.IO) {
            try {
                val webSocketURI = URI("wss://${device.ip}:${device.port}")
                createWebSocketClient(callback, device, TypeDevices.LG, this@OtherConnectViewModel, webSocketURI)
                // connectSocket swallows errors from connect(), so only failures in building the
                // URI, the client or the SSL setup reach the catch below.
                connectSocket(this@OtherConnectViewModel, device)
            } catch (e: Exception) {
                // Skips to index 6, the entry right after Lg.
                connectSequentially(tvModelList, 6, device, callback)
            }
        }
    }

    override suspend fun connect(device: Device, isExit: Boolean, callback: ((TypeDevices) -> Unit)?) {
        postStateConnectTV(DisconnectedState)
        Log.e(logTag, "connectDevice: " + device.name)

        // The preference defaults to false. In that case only the last entry (index 7) runs, and a
        // null callback is passed.
        if (!(AppPreferences.get(false, "locale_tier1") as Boolean)) {
            connectSequentially(tvModelList, 7, device, null)
        } else {
            connectSequentially(tvModelList, 0, device, callback)
        }
    }

    companion object {
        fun insertDevice(field: OtherConnectViewModel, device: Device) {
            // The save is launched, not awaited, so this returns before the device is stored, and
            // the save stops if viewModelScope is cancelled.
            field.isAvailable.set(false)
            field.viewModelScope.launch(Dispatchers.IO) {
                field.saveDevice(device)
            }
        }

        fun connectSocket(field: OtherConnectViewModel, device: Device) {
            Log.e(field.javaClass.simpleName, "token present: ${device.token.isNotEmpty()}")
            val trustAllCertificates: Array<TrustManager> =
                arrayOf<TrustManager>(TrustAllManager())
            // The TrustManager array holds only the TrustManager created above, and the resulting
            // socket factory is handed to the WebSocket client below.
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCertificates, SecureRandom())
            val sslSocketFactory: SSLSocketFactory =
                sslContext.socketFactory
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustAllCertificates[0] as X509TrustManager)
            builder.hostnameVerifier(AllowAllHostnameVerifier())
            builder.build()
            if (field.webSocketClient != null) {
                try {
                    field.webSocketClient?.setSocketFactory(sslSocketFactory)
                    field.webSocketClient?.connectionLostTimeout = 10
                    field.webSocketClient?.connect()
                } catch (ignored: Exception) {

                }
            } else {
                // Without a client from createWebSocketClient there is nothing to connect, so the
                // no-client state is posted instead.
                field.postStateConnectTV(NoClientState)
            }
        }
    }
}

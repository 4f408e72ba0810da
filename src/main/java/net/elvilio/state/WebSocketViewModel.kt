/*
 * Base view model that talks to a device over a WebSocket. connect gets a URL from the subclass,
 * replaces any old client with a new DeviceWebSocketClient, gives it a socket factory from an
 * SSLContext holding TrustAllManager, and opens it, turning failures into error states.
 * sendCommand and send write through the shared socketClient but differ in the checks they make
 * and in how they report problems.
 */
package net.elvilio.state

import android.app.Application
import android.util.Log
import app.analytics.TrustAllManager
import androidx.lifecycle.SavedStateHandle
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.DeviceWebSocketClient
import com.zalvevel.remotecontrol.tv.viewmodel.base.ignorePreValueOfLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import network.AllowAllHostnameVerifier
import java.net.URI
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

abstract class WebSocketViewModel(application: Application,toolbarHandler: SavedStateHandle) :
    BaseConnectTVViewModel(application, toolbarHandler) {

    val logTag = "BaseWebSocketViewModel"
    /**
     * connect closes and replaces this client, while disconnect closes it but keeps the reference.
     */
    var socketClient: DeviceWebSocketClient? = null
    var ready = false
    protected abstract fun buildUrl(device: Device): String
    abstract fun handleMessage(msg: String, callback: ((TypeDevices) -> Unit)?)
    abstract fun handleError(msg: String)


    override suspend fun connect(device: Device,isReconnectWithNewIp: Boolean, callback: ((TypeDevices) -> Unit)?) {
        // An open socket is reused only when not ready, not reconnecting and given no callback.
        // Then ConnectedState(null) is posted and no new client is made.
        if (!ready && !isReconnectWithNewIp && callback == null && socketClient != null && socketClient!!.isOpen) {
            postStateConnectTV(ConnectedState(null))
            return
        }

        try {
            Log.d(logTag, "initAndConnect: isReconnectWithNewIp=${isReconnectWithNewIp}  :: ${device}" )
            // A malformed URL from the subclass makes URI throw, and the catch turns that into
            // setStateErrorConnect.
            val url = buildUrl(device)
            createWebSocketClient(URI(url), device, callback)
            connectSocket(device)
        } catch (ex: Exception) {
            setStateErrorConnect(ex)
        }
    }

    private fun createWebSocketClient(uri: URI, device: Device, callback: ((TypeDevices) -> Unit)?) {
        Log.d(logTag, "-----------------createWebSocketClient: $uri")
        // Closing first means that a repeated connect leaves at most one client owned here.
        socketClient?.close()
        socketClient = DeviceWebSocketClient(uri, this, device, callback)
    }

    private fun connectSocket(device: Device) {

        Log.e(this.javaClass.simpleName, "token: ${device.token} - ${socketClient != null}")
        // the socket accepts every server certificate
        val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())
        val sc = SSLContext.getInstance("SSL")
        // This context's socket factory is the one handed to the client below.
        sc.init(null, trustAllCerts, SecureRandom())

        val socketFactory = sc.socketFactory
        val builder = OkHttpClient.Builder()
        builder.sslSocketFactory(socketFactory, trustAllCerts[0] as X509TrustManager)
        builder.hostnameVerifier(AllowAllHostnameVerifier())
        builder.build()

        socketClient?.apply {
            try {
                setSocketFactory(socketFactory)
                connectionLostTimeout = 10
                connect()
            } catch (ex: Exception) {
                setStateErrorConnect(ex)
            }
        } ?: postStateConnectTV(NoClientState)
    }

    fun sendCommand(cmd: String) {
        Log.d("sendCommandWithWebSocket", cmd)
        if (hasClient()) {
            try {
                // Icon and installed-app requests are sent even when device is null. Every other
                // command needs a device.
                val icon = cmd.contains("ed.apps.icon")
                val appInstall = cmd.contains("ed.installedApp.get")
                if (icon || appInstall) {
                    socketClient?.send(cmd)
                } else {
                    if (device != null) {
                        socketClient?.send(cmd)
                    } else {
                        // && binds tighter than ||, so the error is suppressed if the saved device
                        // is IR, or if locale_tier1 is false and the saved type is OTHER. For
                        // example, isIR false, locale_tier1 false and OTHER suppress it, but
                        // locale_tier1 true posts it.
                        if (AppPreferences.get<DeviceSave>("device_save")?.isIR == true || !AppPreferences.get(default = false, key = "locale_tier1") && AppPreferences.get<DeviceSave>(
                                "device_save")?.typeDevice == TypeDevices.OTHER
                        ) {
                            //do nothing
                        } else {
                            postErrorState(null)
                        }
                    }
                }
            } catch (e: Exception) {
                // Send failures here follow the same suppression rule rather than
                // setStateErrorConnect.
                if (AppPreferences.get<DeviceSave>("device_save")?.isIR == true || !AppPreferences.get(default = false, key = "locale_tier1") && AppPreferences.get<DeviceSave>(
                        "device_save")?.typeDevice == TypeDevices.OTHER
                ) {
                    //do nothing
                } else {
                    postErrorState(null)
                }
            }
        } else {
            if (AppPreferences.get<DeviceSave>("device_save")?.isIR == true || !AppPreferences.get(default = false, key = "locale_tier1") && AppPreferences.get<DeviceSave>(
                    "device_save")?.typeDevice == TypeDevices.OTHER
            ) {
                //do nothing
            } else {
                postErrorState(null) // no client
            }
        }
    }

    /**
     * Makes no device check and no suppression. Send failures become connect errors, and a missing
     * client always posts the error state.
     */
    fun send(cmd: String) {
        if (hasClient()) {
            try {
                socketClient?.send(cmd)
            } catch (ex: Exception) {
                setStateErrorConnect(ex)
            }
        } else {
            postErrorState(null) // no client
        }
    }

    /**
     * True for any non-null client, even one closed by disconnect, so a later send still reaches
     * that client and may throw.
     */
    fun hasClient(): Boolean = socketClient != null

    // Called by the socket client when it closes
    fun ignorePreValueOfLiveDataAsync() {
        // Runs on Dispatchers.IO in viewModelScope, so the work is cancelled when the view model
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) { ignorePreValueOfLiveData() }
    }

    fun disconnect() {
        Log.d(logTag, "disconnect")
        // The reference is kept, so hasClient stays true, while connect's reuse check fails on
        // isOpen.
        socketClient?.close()
    }




}

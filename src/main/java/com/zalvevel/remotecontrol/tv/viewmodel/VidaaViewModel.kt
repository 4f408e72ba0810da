package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.vidaa.AppVidaaItem
import com.zalvevel.remotecontrol.tv.network.model.vidaa.ResponsePin
import com.zalvevel.remotecontrol.tv.network.model.vidaa.TokenVidaa
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.elvilio.state.ConnectedState
import net.elvilio.state.LoadingState
import net.elvilio.state.PairCodeErrorState
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import prefs.AppPreferences

/**
 * Remote for VIDAA TVs over the TV's MQTT broker. Keys, app launches and the pairing code go to
 * the TV's topics under tvUiTopic; the TV answers on topics under mobileTopic. The first
 * connection is paired with the code the TV shows; the token the TV then issues is stored under
 * "TOKEN_VIDAA_CONNECT" and used for later connections.
 */
class VidaaViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseConnectTVViewModel(application, savedStateHandle) {

    val tag = TAG

    // Identifies this phone to the TV; kept across runs so an issued token stays valid for it
    val deviceId: String by lazy {
        AppPreferences.get("", "VIDAA_DEVICE_ID").ifEmpty {
            UUID.randomUUID().toString().also { AppPreferences.put(it, "VIDAA_DEVICE_ID") }
        }
    }
    val clientId: String get() = deviceId
    val tvUiTopic: String get() = "/remoteapp/tv/ui_service/$clientId"
    val mobileTopic: String get() = "/remoteapp/mobile/$clientId"
    private val tvPlatformTopic: String get() = "/remoteapp/tv/platform_service/$clientId"

    // Page of the remote that is shown: 0 control, 1 number pad, 2 touch pad
    val status = ObservableField(0)

    // True while the TV is connected; the remote's bottom rows show only then
    val powerState = ObservableField(false)

    var mqttClient: MqttAsyncClient? = null
    var tokenReceived = false

    private val messageCallback = object : MqttCallback {
        override fun connectionLost(cause: Throwable?) {
            Log.e(TAG, "connectionLost: $cause")
            powerState.set(false)
            setStateErrorConnect(cause as? Exception)
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            onMessage(topic, String(message.payload))
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {}
    }

    override suspend fun connect(
        device: Device,
        isConnectMirror: Boolean,
        callback: ((TypeDevices) -> Unit)?
    ) {
        checkConnect(device)
    }

    /**
     * Opens a new MQTT session with the TV. sn is the credential: clientId for a first pairing or a
     * token request, an access token otherwise; token is the refresh token for a reconnect.
     */
    fun connect(device: Device, sn: String, reconnect: Boolean, token: String) {
        disconnectClient()
        this.device = device
        try {
            val client = MqttAsyncClient("tcp://${device.ip}:$PORT", clientId, MemoryPersistence())
            client.setCallback(messageCallback)
            val options = MqttConnectOptions()
            options.isCleanSession = true
            options.connectionTimeout = 10
            options.userName = clientId
            options.password = sn.toCharArray()
            mqttClient = client
            client.connect(options, null, MqttConnectListener(this, sn, reconnect, token, device))
        } catch (e: MqttException) {
            setStateErrorConnect(e)
        }
    }

    /** Called by MqttConnectListener once the session is open. */
    fun onMqttConnected(token: IMqttToken?, reconnect: Boolean, addr: String?, sn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mqttOnSuccess(token, reconnect, addr, sn)
        }
    }

    fun disconnectClient() {
        val client = mqttClient ?: return
        mqttClient = null
        try {
            // A client still connecting is dropped as well: left open, its session would log in
            // under the same client id and the TV would close the new one.
            if (client.isConnected) client.disconnect() else client.disconnectForcibly(0, 0, false)
            client.close()
        } catch (e: MqttException) {
            Log.e(TAG, "disconnectClient: $e")
        }
    }

    /** True while the stored refresh token is within its lifetime (issue time in seconds). */
    fun isRefreshTokenValid(tokenStr: String): Boolean {
        return try {
            val token = Gson().fromJson(tokenStr, TokenVidaa::class.java)
            val issued = token.refreshTokenTime.toLongOrNull() ?: return false
            val expires = issued + token.refreshTokenDurationDay * 24L * 60 * 60
            System.currentTimeMillis() / 1000 < expires
        } catch (e: JsonSyntaxException) {
            false
        }
    }

    /** Asks the TV for a new token; the answer arrives on the tokenissuance topic. */
    fun requestToken(refreshToken: String?) {
        val payload = if (refreshToken.isNullOrEmpty()) "" else "{\"refreshtoken\":\"$refreshToken\"}"
        publish("$tvPlatformTopic/actions/tokenissuance", payload, false)
    }

    /** Tells the TV to close the pairing code it shows (the pairing was cancelled or dropped). */
    fun closeAuthenticationCode() {
        publish("$tvUiTopic/actions/authenticationcodeclose", "", false)
    }

    fun sendKey(keyCode: KeyCodeVidaa, isDelay: Boolean = false, isVoice: Boolean = false) {
        AnalyticsLogger.logTapRemote(device, keyCode.name)
        // Keys sent by voice skip the purchase check, so they always reach the TV.
        if (isVoice || checkPurchase()) {
            viewModelScope.launch(Dispatchers.IO) {
                if (isDelay) delay(KEY_DELAY)
                publish("$tvUiTopic/actions/sendkey", keyCode.name, true)
            }
        }
    }

    fun launchApp(app: DataX, isRescue: Boolean) {
        if (checkPurchase(isControl = false, checkSave = isRescue)) {
            val payload = Gson().toJson(mapOf("appId" to app.appId, "name" to app.name, "url" to app.app_link_v1))
            viewModelScope.launch(Dispatchers.IO) {
                publish("$tvUiTopic/actions/launchapp", payload, true)
            }
        }
    }

    private fun onMessage(topic: String, payload: String) {
        Log.d(TAG, "messageArrived: $topic")
        when (topic) {
            // The TV shows a pairing code and waits for it
            "$mobileTopic/ui_service/data/authentication" -> postStateConnectTV(LoadingState)
            "$mobileTopic/ui_service/data/authenticationcode" -> {
                val response = try {
                    Gson().fromJson(payload, ResponsePin::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                if (response?.result == "1") requestToken(null)
                else postStateConnectTV(PairCodeErrorState(response?.info))
            }
            "$mobileTopic/ui_service/data/authenticationcodeclose" ->
                postStateConnectTV(PairCodeErrorState("close code"))
            "$mobileTopic/platform_service/data/tokenissuance" -> {
                tokenReceived = true
                AppPreferences.put(payload, "TOKEN_VIDAA_CONNECT")
                updateToken(payload, VidaaViewModelTokenIssuanceNoOp)
                postStateConnectTV(ConnectedState(null))
                powerState.set(true)
                publish("$tvUiTopic/actions/applist", "", false)
            }
            "$mobileTopic/ui_service/data/applist" -> {
                val items: List<AppVidaaItem> = try {
                    Gson().fromJson(payload, object : TypeToken<List<AppVidaaItem>>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                } ?: emptyList()
                val apps = ArrayList<DataX>()
                items.forEach {
                    apps.add(
                        DataX(
                            appId = it.appId ?: "", icon = it.httpIcon ?: "", name = it.name ?: "",
                            type = TypeDevices.VIDAA, app_link_v1 = it.url ?: ""
                        )
                    )
                }
                viewModelScope.launch(Dispatchers.IO) { saveAppList(apps) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disconnectClient()
    }

    companion object {
        const val TAG = "VidaaViewModel"

        // Port of the TV's MQTT broker
        const val PORT = 36669

        // Pause before a key sent with isDelay
        const val KEY_DELAY = 500L
    }
}

/*
 * Drives a Samsung TV over a WebSocket, turning remote-control actions into JSON commands and
 * incoming messages into stored tokens, app lists and icons. Connection starts with buildUrl,
 * which adds the saved pairing token when one exists. handleMessage then stores any token the TV
 * returns and asks for the installed apps. The app-list reply triggers one icon request per app,
 * and each icon reply updates the matching app in appRepository. State shared across these steps
 * lives in AppPreferences under "TOKEN_SS" and "ss_new", and in the inherited ready flag.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import app.analytics.AnalyticsLogger
import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.connect.samsung.ResponseConnect
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ResponseImage
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ResponseListApp
import com.zalvevel.remotecontrol.tv.model.reconnect.ReconnectResponse
import encoding.Base64Encoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences
import net.elvilio.state.ConnectedState
import net.elvilio.state.WebSocketViewModel
import java.net.HttpURLConnection
import java.net.URL

class SamSungViewModel(application: Application, handle: SavedStateHandle) :
    WebSocketViewModel(application, handle) {

    // A fresh list of the built-in apps on every access
    private val defaultApps: ArrayList<DataX>
        get() = arrayListOf(
            DataX(
                appId = "111299001912",
                name = "YouTube",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/b/b8/YouTube_Logo_2017.svg/240px-YouTube_Logo_2017.svg.png"
            ),

            DataX(
                appId = "3201907018807",
                name = "Netflix",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fd/Netflix-Logo.png/420px-Netflix-Logo.png"
            ),

            DataX(
                appId = "3201807016597",
                name = "Apple TV",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/2/2c/Mac_Apple_TV_Icon.png/480px-Mac_Apple_TV_Icon.png"
            ),

            DataX(
                appId = "3201512006785",
                name = "Prime Video",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/f5/Amazon_Prime_Video_blue_logo_2.svg/800px-Amazon_Prime_Video_blue_logo_2.svg.png"
            ),

            DataX(
                appId = "org.tizen.browser",
                name = "Internet",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/e/e9/Samsung_Internet_logo.svg/240px-Samsung_Internet_logo.svg.png"
            ),
            DataX(
                appId = "3201901017640",
                name = "DisneyPlus",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3e/Disney%2B_logo.svg/800px-Disney%2B_logo.svg.png"
            ),
            DataX(
                appId = "3201601007230",
                name = "HBOMax",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c0/HBO_Max_Logo_Old.svg/320px-HBO_Max_Logo_Old.svg.png"
            ),
            DataX(
                appId = "3201601007625",
                name = "Hulu",
                icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/03/Hulu_logo_%282014%29.svg/320px-Hulu_logo_%282014%29.svg.png"
            )
        )

    private val isShowNumber by lazy {
        MutableLiveData<Boolean>()
    }
    val number = ObservableField<Int>(0)

    fun sendKey(
        keycode: String,
        isVolume: Boolean = false,
        showRatingDragon: Boolean = true,
        isTuner: Boolean = false
    ) {
        // Every tap is logged before the purchase check, so taps that checkPurchase blocks are
        // logged too.
        AnalyticsLogger.logTapRemote(device, "$keycode")
        // Volume keys skip checkPurchase entirely. Other keys go through it, with isTuner passed
        // as checkSave. The keycode is put into the JSON unescaped.
        if (isVolume || checkPurchase(
                showRatingDragon,
                checkSave = isTuner
            )
        ) sendCommand(
            "{ \"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"Click\", \"DataOfCmd\":\"" +
                    "$keycode" + "\", \"Option\":false, \"TypeOfRemote\":\"SendRemoteKey\" } }"
        )
    }

    /**
     * Builds the secure remote-control endpoint on port 8002; the name parameter is the app name
     * encoded in base64.
     */
    override fun buildUrl(device: Device): String {
        val appName = getApplication<Application>().getString(R.string.app_name)
        val NAME_SS = Base64Encoder.encodeBytes(appName.toByteArray())
        // The device's own token wins when it is non-empty; otherwise the stored "TOKEN_SS" is
        // used. If both are missing, the "&token=" part is left out, so the URL ends at the name.
        val token = device.token.takeIf { it.isNotEmpty() }
            ?: AppPreferences.get<String?>(null, "TOKEN_SS")

        return "wss://" + device.ip + ":8002/api/v2/channels/samsung.remote.control?name=" + NAME_SS +
                (token?.let { "&token=$it" } ?: "")
    }

    /**
     * Messages are sorted by substring checks, and the first match wins. Any message that mentions
     * "token" is treated as a connect reply, even if it also looks like an app list or an icon
     * reply.
     */
    override fun handleMessage(message: String, onSuccess: ((TypeDevices) -> Unit)?) {
        Log.d(SamSungViewModel::class.java.simpleName, "onMessage=$message")
        if (message.contains(
                "ms.channel.connect",
                ignoreCase = true
            ) || message.contains("token", ignoreCase = true)
        ) {
            // An empty data.token sends the same message down the reconnect path below, where
            // tokens are looked for in the client list instead.
            var token =
                Gson().fromJson(message, ResponseConnect::class.java).data.token

            if (token.isNotEmpty()) {
                updateToken(token = token) {
                    // "ss_new" stays true until an installed-app list arrives and resets it: set
                    // before the list is asked for, so an early answer is not overwritten.
                    AppPreferences.put(true, "ss_new")
                    // While ready is false, this is the first accepted token, so the installed-app
                    // list is asked for and onSuccess is called. Later tokens are only saved and
                    // announced.
                    if (!ready) {
                        sendCommand("{\"method\":\"ms.channel.emit\",\"params\":{\"event\": \"ed.installedApp.get\", \"to\":\"host\"}}\n")
                        onSuccess?.invoke(TypeDevices.SAMSUNG)
                    }
                    AppPreferences.put(token, "TOKEN_SS")
                    postStateConnectTV(ConnectedState(null))

                    // The built-in apps are synced off the main thread. The list is built anew on
                    // each call, so the repository never shares an instance with this class.
                    viewModelScope.launch(Dispatchers.IO) {
                        appRepository.syncApps(defaultApps, TypeDevices.SAMSUNG)
                    }
                }
            } else {
                val reconnectResponse = Gson().fromJson(message, ReconnectResponse::class.java)
                Log.d(SamSungViewModel::class.java.simpleName, "onMessage=reconnectResponse:$reconnectResponse")

                // Only clients with a token count, and the one with the greatest connectTime is
                // taken. For example, with connectTime 100 and 250 the client at 250 wins. The
                // result is null when clients is null or none has a token.
                val lt = reconnectResponse.data.clients?.filter { it.attributes.token != null }
                    ?.maxByOrNull { it.connectTime }

                if (lt != null) {
                    // attributes is read with a safe call, so a client without attributes adds
                    // nothing and no exception is thrown.
                    lt.attributes?.token?.let { token ->
                        if (token.isNotEmpty()) {
                            // Does the same steps as the direct-token path above, using the token
                            // recovered from the client list.
                            updateToken(token = token) {
                                AppPreferences.put(true, "ss_new")
                                if (!ready) {
                                    sendCommand("{\"method\":\"ms.channel.emit\",\"params\":{\"event\": \"ed.installedApp.get\", \"to\":\"host\"}}\n")
                                    onSuccess?.invoke(TypeDevices.SAMSUNG)
                                }
                                AppPreferences.put(token, "TOKEN_SS")

                                postStateConnectTV(ConnectedState(null))

                                viewModelScope.launch(Dispatchers.IO) {
                                    appRepository.syncApps(defaultApps, TypeDevices.SAMSUNG)
                                }
                            }
                        }
                    }
                }
            }
        } else if (message.contains("appId") && message.contains("app_type") && message.contains("is_lock")
            && message.contains("name") && message.contains("app_type")
        ) {
            // Handles the installed-app reply. Only when data.data is present is "ss_new" cleared,
            // the built-in apps inserted, and the TV's list synced. After that, one icon request
            // per app is sent, keyed by its icon path.
            viewModelScope.launch(Dispatchers.IO) {
                val responseListApp = Gson().fromJson(message, ResponseListApp::class.java)
                val apps = responseListApp?.data?.data
                if (apps != null) {
                    // Clearing "ss_new" here pairs with setting it when a token is accepted, which
                    // marks that the app list for this connection has arrived.
                    AppPreferences.put(false, "ss_new")
                    defaultApps.forEach {
                        appRepository.insertAppDevice(it)
                    }

                    appRepository.syncApps(apps, TypeDevices.SAMSUNG)

                    // Each request carries the app's icon value as iconPath. The reply comes back
                    // through the imageBase64 branch below and is matched on that same path.
                    apps.forEach {
                        sendCommand(
                            "{ \"method\":\"ms.channel.emit\", \"params\":{ \"event\":\"ed.apps.icon\", \"to\":\"host\", \"data\":{ \"iconPath\":\"" + it.icon + "\" }}}"
                        )
                    }
                }
            }
        } else if (message.contains("imageBase64") && message.contains("iconPath") && message.contains("ed.apps.icon")) {
            // Handles an icon reply: the base64 image is stored on whichever app has the returned
            // iconPath.
            viewModelScope.launch(Dispatchers.IO) {
                val responeImage = Gson().fromJson(message, ResponseImage::class.java)
                val data = responeImage.data
                appRepository.updateIconApp(data.iconPath, data.imageBase64)
            }
        }
    }

    override fun handleError(token: String) {}

    /**
     * Sends the launch only when checkPurchase allows it. An app_type of "4" launches natively;
     * any other value, null included, is sent as a deep link.
     */
    fun launchApp(it: DataX) {
        if (checkPurchase()) {
            sendCommand(
                "{\"method\":\"ms.channel.emit\",\"params\":{\"event\": \"ed.apps.launch\", \"to\":\"host\", \"data\":{\"appId\": \""
                        + it.appId + "\", \"action_type\": \"" + (if (it.app_type == "4") "NATIVE_LAUNCH" else "DEEP_LINK") + "\"}}}"
            )
        }
    }

    /**
     * Builds the same launch command as launchApp but skips checkPurchase, so callers decide
     * whether the action is allowed.
     */
    fun launchAppUnchecked(it: DataX) {
        sendCommand(
            "{\"method\":\"ms.channel.emit\",\"params\":{\"event\": \"ed.apps.launch\", \"to\":\"host\", \"data\":{\"appId\": \""
                    + it.appId + "\", \"action_type\": \"" + (if (it.app_type == "4") "NATIVE_LAUNCH" else "DEEP_LINK") + "\"}}}"
        )
    }

    /**
     * Starts an app through the TV's plain HTTP interface on port 8001 with an empty POST, instead
     * of over the WebSocket.
     */
    fun openChannel(appId: String, ip: String, isTuner: Boolean) {
        if (!checkPurchase(isTuner)) return
        // The outer catch only covers starting the coroutine. Network failures inside it are
        // caught by the inner try.
        try {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                val url = "http://" + ip + ":8001/api/v2/applications/" + appId
                val obj = URL(url)
                val con: HttpURLConnection =
                    obj.openConnection() as HttpURLConnection
                con.requestMethod = "POST"
                try {
                    // Reading responseCode is what actually sends the request. The code is only
                    // logged, and disconnect runs even if the read throws.
                    val responseCode: Int = con.responseCode
                    Log.e("zzzzzzzzzzzzz", "${obj.host} --- $responseCode")
                } finally {
                    con.disconnect()
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    fun sendInputText(text: String) {
        if (checkPurchase()) {
            // The text is encoded as UTF-8 bytes and then base64. It travels in the Cmd field, and
            // DataOfCmd "base64" marks the encoding.
            val inputtext =
                Base64Encoder.encodeBytes(text.toByteArray())
            val commandInputText =
                "{ \"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"" +
                        "$inputtext" + "\", \"TypeOfRemote\":\"SendInputString\", \"DataOfCmd\":\"base64\" } }"
            sendCommand(commandInputText)
        }

    }
}

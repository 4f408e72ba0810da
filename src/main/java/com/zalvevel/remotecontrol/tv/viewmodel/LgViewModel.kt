/*
 * Drives an LG webOS TV over a wss WebSocket. It builds the address, reacts to each text message
 * the TV sends, and sends ssap requests, button presses and cast commands. A pairing reply stores
 * the client key through updateToken, then asks for the launch-point list and the pointer-input
 * socket. The later socketPath reply opens a separate CursorSocketClient, which carries button
 * frames and raw text. Volume replies feed mVolume, and a MediaPlayer "CONNECTED" reply sets
 * isMediaPlayerConnected, which castFileLG reads to pick its path. Launch-point replies are
 * written to the app database on the IO dispatcher, and sendRequest, sendButton and the
 * two-argument send only transmit after checkPurchase passes.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.TrustAllManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.connect.ResponseCursorConnect
import com.zalvevel.remotecontrol.tv.model.connect.lg.ResponseConnectLG
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.get_volume_lg.ResponseVolumeLG
import com.zalvevel.remotecontrol.tv.model.list_app.lg.ResponseListAppLG
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.model.open_media_lg.ResponseOpenMediaPlayerLG
import com.zalvevel.remotecontrol.tv.utils.CastEvent
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeLG
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.elvilio.state.ConnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.LoadingState
import net.elvilio.state.PairCodeErrorState
import net.elvilio.state.WebSocketViewModel
import network.AllowAllHostnameVerifier
import socket.CursorSocketClient
import java.net.URI
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class LgViewModel(application: Application, toolbarHandler: SavedStateHandle) :
    WebSocketViewModel(application, toolbarHandler) {

    val logTag2: String = "LGViewModel"
    /**
     * Second socket, built from the socketPath reply; because it is lateinit, every use checks
     * isInitialized first, and a new socketPath reply closes the old client before replacing it.
     */
    private lateinit var cursorSocketClient: CursorSocketClient
    private val mVolume: MutableLiveData<Int> by lazy { MutableLiveData() }
    /**
     * The lazy block returns mVolume itself, so observers of _volume see every value posted from a
     * volume reply.
     */
    val _volume: MutableLiveData<Int> by lazy { mVolume }

    val txtNumber: StringBuilder by lazy { StringBuilder() }
    val observedNumber: ObservableField<Int> = ObservableField(0)

    /**
     * Posted false at the start of each castFileLG call and true only after the final delay of a
     * path that actually sent a cast command.
     */
    val castLgSuccess: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }


    override fun buildUrl(device: Device): String {
        return "wss://" + device.ip + ":" + (if (device.typeDevices == TypeDevices.LG) 3001 else device.port)
    }

    /**
     * Messages are classified by substring rather than by a parsed type, and the first matching
     * branch wins, so a reply holding both "registered" and "client-key" is treated as pairing
     * even if it also mentions a PIN; the launch-point check at the end runs after whichever
     * branch matched.
     */
    override fun handleMessage(message: String, onDone: ((TypeDevices) -> Unit)?) {
        Log.d(
            LgViewModel::class.java.simpleName,
            "message=" + message + " ::: " + (onDone != null)
        )

        // An empty client key posts PairCodeErrorState and returns before the launch-point check,
        // while a null payload or key posts nothing at all.
        if (message.contains("registered", true) && message.contains("client-key", true)) {
            val payload = Gson().fromJson(message, ResponseConnectLG::class.java).payload
            val key = payload?.clientKey
            if (key != null) {
                if (key.isEmpty()) {
                    postStateConnectTV(PairCodeErrorState(null))
                    return
                } else {
                    updateToken(key) {
                        // The app list is fetched only while neither ready nor hasLaunchPoints is
                        // set; delete(null) clears the stored apps so the list is rebuilt from the
                        // TV's reply.
                        if (!ready && !hasLaunchPoints) {
                            Log.e(logTag2, "getListApp:")
                            if (hasClient()) {
                                try {
                                    delete(null)
                                    sendRequest("ssap://com.webos.applicationManager/listLaunchPoints", canLog = false)
                                } catch (e: Exception) {
                                    setStateErrorConnect(e)
                                }
                            } else {
                                checkConnection()
                            }
                        }
                        // Sent on every successful pairing; the TV's answer contains socketPath
                        // and is handled by the branch below that opens the cursor socket.
                        sendRequest("ssap://com.webos.service.networkinput/getPointerInputSocket", canLog = false)
                        postStateConnectTV(ConnectedState(null))
                        onDone?.invoke(TypeDevices.LG)
                    }
                }
            }
        } else if (message.contains("PIN", false)) {
            postStateConnectTV(LoadingState)
        } else if (message.contains("Access denied", true) || message.contains(
                "403 User denied",
                true
            )
        ) {
            postStateConnectTV(PairCodeErrorState(null))
        } else if (message.contains("socketPath", true)) {
            // The socketPath value is used directly as the URI of the cursor socket, and a
            // successful connect posts ConnectedState a second time after pairing.
            val response = Gson().fromJson(message, ResponseCursorConnect::class.java)

            if (response != null && response.payload != null) {
                val cursorIp = response.payload?.socketPath
                if (cursorIp != null) {
                    Log.d(LgViewModel::class.java.simpleName, "cursorConnect=$cursorIp")
                    val uri = URI(cursorIp)
                    if (::cursorSocketClient.isInitialized) {
                        cursorSocketClient.close()
                    }
                    cursorSocketClient = CursorSocketClient(uri)
                    val trustManager = arrayOf<TrustManager>(TrustAllManager())
                    val sslContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, trustManager, SecureRandom())
                    val sslSocketFactory = sslContext.socketFactory
                    val clientBuilder = OkHttpClient.Builder()
                    clientBuilder.sslSocketFactory(sslSocketFactory, trustManager[0] as X509TrustManager)
                    clientBuilder.hostnameVerifier(AllowAllHostnameVerifier())
                    clientBuilder.build()
                    if (::cursorSocketClient.isInitialized) {
                        try {
                            cursorSocketClient.setSocketFactory(sslSocketFactory)
                            cursorSocketClient.connect()
                            postStateConnectTV(ConnectedState(null))
                        } catch (t: Exception) {
                            setStateErrorConnect(t)
                        }
                    } else {
                        checkConnection()
                    }
                }
            }
        } else if (message.contains("403 User denied", true)) {
            postStateConnectTV(ErrorConnectState(message))
        } else {
            // Any other message is first parsed as a volume reply; if its scenario is not the TV
            // speaker, it is parsed again as a media-player reply, and text that is not valid JSON
            // is only logged.
            try {
                val responseVolume =
                    Gson().fromJson(message, ResponseVolumeLG::class.java)
                if (responseVolume.payload.scenario == "mastervolume_tv_speaker") {
                    Log.d(
                        LgViewModel::class.java.simpleName,
                        "Volume=" + responseVolume.payload.volume
                    )
                    mVolume.postValue(responseVolume.payload.volume)
                } else {
                    val openMediaPlayerLG =
                        Gson().fromJson(message, ResponseOpenMediaPlayerLG::class.java)
                    // Only a CONNECTED state from the redirect MediaPlayer app counts, and it
                    // enables the direct image and audio path of castFileLG.
                    if (openMediaPlayerLG.payload.state == "CONNECTED" && openMediaPlayerLG.payload.appId == "com.lgsmartplatform.redirect.MediaPlayer") {
                        Log.d(
                            LgViewModel::class.java.simpleName,
                            "ResponseOpenMediaPlayerLG:OK"
                        )
                        isMediaPlayerConnected = true
                    }
                }
            } catch (unused: JsonSyntaxException) {
                Log.d(
                    LgViewModel::class.java.simpleName,
                    "ResponseOpenMediaPlayerLG:Error"
                )
            }
        }

        // This check runs after the branch chain and only until a non-empty launch-point list has
        // been stored.
        if (!hasLaunchPoints && message.contains("launchPointId") && message.contains("largeIcon") && message.contains(
                "launchPointId"
            )
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                val responseList = Gson().fromJson(
                    message,
                    ResponseListAppLG::class.java
                )
                hasLaunchPoints = !responseList.payload?.launchPoints.isNullOrEmpty()
                responseList.payload?.launchPoints?.forEach { launchPoint ->
                    launchPoint?.let {
                        // Missing fields of a launch point become empty strings, so no stored app
                        // has null columns.
                        val app = DataX(
                            appId = it.id ?: "",
                            app_type = it.lptype ?: "",
                            icon = it.largeIcon ?: "",
                            name = it.title ?: "",
                            type = TypeDevices.LG
                        )
                        val appDao = appRepository.appDao
                        val db = appDao.db
                        // Each app is inserted in its own transaction, and updateAdsForType is
                        // called once per app rather than once per list.
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        try {
                            appDao.insertionAdapter.insert(app)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                        appDao.updateAdsForType(TypeDevices.LG)
                    }
                }
            }
        }
    }

    // Removes stored apps; a null key removes all of them
    private fun delete(key: String?) {
        // The deletion runs in its own IO coroutine and is not awaited, so the caller continues
        // before any rows are removed; the compiled statement is released in the outer finally
        // even if the transaction throws.
        viewModelScope.launch(Dispatchers.IO) {
            val appDao = appRepository.appDao
            if (key == null) {
                val db = appDao.db
                db.assertNotSuspendingTransaction()
                val deleteAllStatement = appDao.deleteAllStatement
                val statement = deleteAllStatement.acquire()
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    deleteAllStatement.release(statement)
                }
            } else {
                appDao.deleteAppById(key)
            }
        }
    }

    /**
     * Re-registers with the TV by sending the CONNECT command built from the given token.
     */
    override fun handleError(token: String) {
        Log.d("LGViewModel", "sendConnect")
        send(KeyCodeLG.CONNECT(token))
    }

    /**
     * Picks one of three paths: "playMedia" always launches MediaPlayer and casts video, other
     * types cast directly once isMediaPlayerConnected is true, and otherwise MediaPlayer is opened
     * and the call repeats itself; for example isYoutube null logs CAST_VIDEO and checks the VIDEO
     * purchase.
     */
    fun castFileLG(url: String, type: String, isYoutube: Boolean?, retries: Int = 0) {
        castLgSuccess.postValue(false)
        Log.d(LgViewModel::class.java.simpleName, "castFileLG=$url")
        viewModelScope.launch(Dispatchers.IO) {
            if ("playMedia" == type) {
                val pair = isYoutube?.let { youtubeCheck ->
                    if (youtubeCheck) {
                        CastEvent.CAST_YOUTUBE to TypeShowIAP.YOUTUBE
                    } else {
                        CastEvent.CAST_IPTV to TypeShowIAP.IPTV
                    }
                } ?: (CastEvent.CAST_VIDEO to TypeShowIAP.VIDEO)
                AnalyticsLogger.logCastEvent(
                    event = pair.first,
                    isStatus = false,
                    device = getCurrentDevice()
                )
                // A failed purchase check ends the coroutine, and castLgSuccess stays false.
                if (!checkPurchaseCast(pair.second)) {
                    return@launch
                }
                // Subscribe to the MediaPlayer connection first, then launch it, with 200 ms gaps
                // so the TV can act on each request before the cast command arrives.
                send("{\"type\":\"subscribe\",\"id\":\"4\",\"uri\":\"ssap:\\/\\/webapp\\/connectToApp\",\"payload\":{\"webAppId\":\"MediaPlayer\"}}")
                delay(200)
                send("{\"type\":\"request\",\"id\":\"3\",\"uri\":\"ssap:\\/\\/webapp\\/launchWebApp\",\"payload\":{\"webAppId\":\"MediaPlayer\"}}")
                delay(200)
                send(KeyCodeLG.castVideoLg(url))
                // Success is reported after a fixed 3 s wait, not after any reply from the TV.
                delay(3000)
                castLgSuccess.postValue(true)
            } else if (isMediaPlayerConnected) {
                // Any type other than "displayImage" is treated as audio on this path.
                val pair = if ("displayImage" == type) {
                    CastEvent.CAST_PHOTO to TypeShowIAP.IMAGE
                } else {
                    CastEvent.CAST_AUDIO to TypeShowIAP.AUDIO
                }
                AnalyticsLogger.logCastEvent(
                    event = pair.first,
                    isStatus = false,
                    device = getCurrentDevice()
                )
                if (!checkPurchaseCast(pair.second)) {
                    return@launch
                }
                send("{\"type\":\"subscribe\",\"id\":\"4\",\"uri\":\"ssap:\\/\\/webapp\\/connectToApp\",\"payload\":{\"webAppId\":\"MediaPlayer\"}}")
                delay(200)
                withContext(Dispatchers.Default) {
                    if ("displayImage" == type) {
                        send(KeyCodeLG.castImageLg(url))
                    } else {
                        send(KeyCodeLG.castAudioLg(url))
                    }
                }
                delay(2000)
                castLgSuccess.postValue(true)
            } else {
                // Opens the media player on the TV first, then casts again
                send(KeyCodeLG.castImageLg(""))
                send("{\"type\":\"subscribe\",\"id\":\"4\",\"uri\":\"ssap:\\/\\/webapp\\/connectToApp\",\"payload\":{\"webAppId\":\"MediaPlayer\"}}")
                delay(200)
                send("{\"type\":\"request\",\"id\":\"3\",\"uri\":\"ssap:\\/\\/webapp\\/launchWebApp\",\"payload\":{\"webAppId\":\"MediaPlayer\"}}")
                delay(200)
                // Each retry passes retries + 1 and a null isYoutube, so a call starting at 0 runs
                // at most 11 times; after the last one nothing posts true.
                if (retries < 10) {
                    castFileLG(url, type, null, retries + 1)
                }
            }
        }
    }

    /**
     * The text goes to the cursor socket unchanged, with no request envelope; the tap is logged
     * even when checkPurchase blocks the send.
     */
    fun send(text: String, canLog: Boolean) {
        AnalyticsLogger.logTapRemote(device, text)
        if (checkPurchase(canLog)) {
            sendToCursor(text)
        }
    }

    /**
     * When the cursor socket has not been opened yet, the text is dropped without any error, while
     * a send failure sets the error connect state.
     */
    fun sendToCursor(text: String) {
        if (::cursorSocketClient.isInitialized) {
            try {
                cursorSocketClient.send(text)
            } catch (t: Exception) {
                setStateErrorConnect(t)
            }
        }
    }

    /**
     * isVip skips the purchase check; for example a name of HOME sends the frame
     * "type:button\nname:HOME\n\n".
     */
    fun sendButton(name: String?, isVip: Boolean = false, canLog: Boolean = true, isLog: Boolean = false) {
        AnalyticsLogger.logTapRemote(device, name)
        if (isVip || checkPurchase(canLog, isLog)) {
            sendToCursor("type:button\nname:$name\n\n")
        }
    }

    /**
     * Empty text deletes up to 100 characters; otherwise Gson escapes the text into a JSON string,
     * so a"b is sent as "a\"b".
     */
    fun sendText(text: String) {
        if (hasClient()) {
            try {
                if (text.isEmpty()) {
                    sendRequest("ssap://com.webos.service.ime/deleteCharacters", "\"count\" : 100")
                } else {
                    sendRequest("ssap://com.webos.service.ime/insertText", "\"text\":" + Gson().toJson(text))
                }
            } catch (e: Exception) {
                setStateErrorConnect(e)
            }
        } else {
            checkConnection()
        }
    }

    /**
     * The analytics tap is logged before the purchase check, so blocked requests are still
     * recorded.
     */
    fun sendRequest(command: String, payload: String? = null, canLog: Boolean = true, isVip: Boolean = false) {
        AnalyticsLogger.logTapRemote(device, command)
        if (checkPurchase(canLog, isVip)) {
            sendRequestWithTime(command, payload)
        }
    }

    /**
     * The current time in milliseconds serves as the request id, and key is placed verbatim inside
     * the payload braces, so "\"count\" : 100" becomes {"count" : 100}, while a null key gives an
     * empty payload.
     */
    fun sendRequestWithTime(command: String, key: String?) {
        if (key != null) {
            send(
                "{\"id\":\"${System.currentTimeMillis()}\",\"type\":\"request\",\"uri\":\"$command\",\"payload\":{$key} }\n"
            )
        } else {
            send(
                "{\"id\":\"${System.currentTimeMillis()}\",\"type\":\"request\",\"uri\":\"$command\",\"payload\":{} }\n"
            )
        }
    }

    /**
     * The reply comes back through handleMessage's fallback branch and reaches _volume only when
     * its scenario is the TV speaker.
     */
    fun getVolume() {
        viewModelScope.launch(Dispatchers.IO) {
            sendRequest("ssap://audio/getVolume", canLog = false)
        }
    }

    /**
     * Only handleMessage sets this, to true, and nothing here resets it, so after the first
     * MediaPlayer connection castFileLG keeps using the direct path.
     */
    var isMediaPlayerConnected = false

    /**
     * Becomes true once a launch-point reply carries at least one entry; after that, pairing no
     * longer refetches the app list.
     */
    private var hasLaunchPoints = false
}

/*
 * Drives a Fire TV remote over its HTTP API. App launches, key presses and text become FireCommand
 * objects on one shared CommandQueue, while connection checks, PIN pairing and
 * character-by-character text enqueue calls directly, with callbacks bound to this view model.
 * Every request finds its target the same way: the device comes from getCurrentDevice or the
 * stored "device" preference, the token from that device or the stored "TOKEN_FIRE" value, and the
 * ip falls back to fireFallbackIp. Connecting first wakes the TV through openFireTV, then checks
 * the connection and shows a pairing PIN when the check answers anything but 200; connection
 * errors lead to reconnectWithCountDown.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.command.FireCommand
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.api.FireApiFactory
import com.zalvevel.remotecontrol.tv.network.model.fire.DeviceFireBody
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire.CommandQueue
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import com.dordelix.remoterokutv.network.model.fire.PinBody
import com.dordelix.remoterokutv.network.model.fire.TextBody
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import repository.FireRepository
import net.elvilio.state.DisconnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.ErrorControlState
import net.elvilio.state.NoClientState

class FireViewModel(application: Application, stateHandle: SavedStateHandle) :
    BaseConnectTVViewModel(application, stateHandle) {
    var retries: Int = 0
    val isShowWarningKeyBoard: ObservableBoolean by lazy {
        ObservableBoolean(true)
    }
    val focusIndex = ObservableField(0)
    private val fireRepository by lazy { FireRepository() }
    /**
     * Shared by every queued send: each method adds its command to commands, then calls
     * executeNext, whose Boolean result picks between the caller's callback and posting
     * ErrorControlState.
     */
    val commandInvoker by lazy { CommandQueue() }
    val showTipsFire: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }
    private val mutex by lazy { Mutex() }
    private val mutexReconnectCd by lazy { Mutex() }
    /**
     * Held while a text command is built and queued, so concurrent sendText calls on the IO
     * dispatcher take turns at that step.
     */
    private val mutexSendText by lazy { Mutex() }
    private fun buildUrl(ip: String?) = "https://$ip:8080"
    fun openApp(pkgNameApp: String, checkPurchase: Boolean = true, callback: (() -> Unit)? = null) {
        // When the purchase check returns false, nothing is queued and the callback never runs.
        val b = checkPurchase(checkPurchase)
        if (b) {
            viewModelScope.launch {
                val currentDevice = getCurrentDevice() ?: AppPreferences.get<Device>("device")
                // A blank device token counts as missing: a device token of "" falls through to
                // "TOKEN_FIRE", and if that is also absent an empty token is sent.
                val token = currentDevice?.token?.takeIf { it.isNotEmpty() }
                    ?: AppPreferences.get<String?>(null, "TOKEN_FIRE") ?: ""
                val ip = currentDevice?.ip ?: fireFallbackIp
                val urlTV = buildUrl(ip)
                // The arguments are the repository, the TV url and the package name; the trailing
                // number is 0 here, 1 for key presses and 2 for text.
                val commandFire = FireCommand(
                    fireRepository, urlTV, pkgNameApp, token, 0
                )
                commandInvoker.commands.add(commandFire)
                commandInvoker.executeNext {
                    if (it) callback?.invoke()
                    else postStateConnectTV(ErrorControlState(type = TypeDevices.FIRE))
                }
            }

        }
    }

    /**
     * Same flow as openApp, but with no purchase check, so the command is always queued.
     */
    fun openAppVoice(pkgNameApp: String, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            val currentDevice = getCurrentDevice() ?: AppPreferences.get<Device>("device")
            val token = currentDevice?.token?.takeIf { it.isNotEmpty() }
                ?: AppPreferences.get<String?>(null, "TOKEN_FIRE") ?: ""
            val ip = currentDevice?.ip ?: fireFallbackIp
            val urlTV = buildUrl(ip)
            val commandFire = FireCommand(
                fireRepository, urlTV, pkgNameApp, token, 0
            )
            commandInvoker.commands.add(commandFire)
            commandInvoker.executeNext {
                if (it) callback?.invoke()
                else postStateConnectTV(ErrorControlState(type = TypeDevices.FIRE))
            }
        }
    }

    fun sendControl(
        keycode: KeyCodeFire,
        callback: (() -> Unit)? = null,
        checkPurchase: Boolean = true,
        z: Boolean = false
    ) {
        Log.v("fireViewModel", "$keycode")
        // Both checkPurchase and z go to the base purchase check, which decides whether this key
        // press is sent at all.
        val b = checkPurchase(checkPurchase, z)
        if (b) {
            viewModelScope.launch {
                val currentDevice = getCurrentDevice() ?: AppPreferences.get<Device>("device")
                val token = currentDevice?.token?.takeIf { it.isNotEmpty() }
                    ?: AppPreferences.get<String?>(null, "TOKEN_FIRE") ?: ""
                val ip = currentDevice?.ip ?: fireFallbackIp
                val urlTV = buildUrl(ip)
                // The enum constant's name is the command payload, so KeyCodeFire.backspace is
                // sent as "backspace".
                val commandFire = FireCommand(
                    fireRepository, urlTV, keycode.name, token, 1
                )
                commandInvoker.commands.add(commandFire)
                commandInvoker.executeNext { success1 ->
                    if (success1) callback?.invoke()
                    else postStateConnectTV(ErrorControlState(type = TypeDevices.FIRE))
                }
            }
        }
    }

    /**
     * Passes one raw keyboard edit on to the TV: the [before] characters replaced at [start] are
     * erased with backspaces, then the [count] characters typed in their place are sent as text.
     */
    fun dispatcher(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: for the text "cat" edited to "cot", the edit has start 1, before 1 and count 1,
        // which gives one backspace and then sendText("o").
        repeat(before) { sendControl(KeyCodeFire.backspace) }
        if (text != null && count > 0) sendText(text.subSequence(start, start + count).toString())
    }

    /**
     * Voice variant of sendControl that skips the purchase check.
     */
    fun sendControlVoice(keycode: KeyCodeFire, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            val currentDevice = getCurrentDevice() ?: AppPreferences.get<Device>("device")
            val token = currentDevice?.token?.takeIf { it.isNotEmpty() }
                ?: AppPreferences.get<String?>(null, "TOKEN_FIRE") ?: ""
            val ip = currentDevice?.ip ?: fireFallbackIp
            val urlTV = buildUrl(ip)
            val commandFire = FireCommand(
                fireRepository, urlTV, keycode.name, token, 1
            )
            commandInvoker.commands.add(commandFire)
            commandInvoker.executeNext { success1 ->
                if (success1) callback?.invoke()
                else postStateConnectTV(ErrorControlState(type = TypeDevices.FIRE))
            }
        }
    }

    fun sendText(txt: String, callback: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            mutexSendText.withLock {
                // NFD splits accented letters into a base letter plus combining marks, and the
                // regex then strips everything non-ASCII: "café" becomes "cafe", while a character
                // with no ASCII base, such as an emoji, is dropped.
                val removeUtf8Char =
                    Normalizer.normalize(txt, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
                val currentDevice = getCurrentDevice() ?: AppPreferences.get<Device>("device")
                val token = currentDevice?.token?.takeIf { it.isNotEmpty() }
                    ?: AppPreferences.get<String?>(null, "TOKEN_FIRE") ?: ""
                val ip = currentDevice?.ip ?: fireFallbackIp
                val urlTV = buildUrl(ip)
                val commandFire = FireCommand(
                    fireRepository, removeUtf8Char, urlTV, token, 2
                )
                commandInvoker.commands.add(commandFire)
                commandInvoker.executeNext {
                    Log.e("TAG::", "sendText: $it")
                    if (it) callback?.invoke()
                    else postStateConnectTV(ErrorControlState(type = TypeDevices.FIRE))
                }
            }
        }
    }

    override fun reconnectWithCountDown(tv: StateConnectTV) {
        // Returns unless the state is NoClientState or ErrorConnectState and the reconnecting flag
        // moved from false to true, so only one countdown can be pending at a time.
        if ((tv !is NoClientState && tv !is ErrorConnectState) || !reconnecting.compareAndSet(false, true)) return
        if (tv is NoClientState || tv is ErrorConnectState) {
            Log.e("Reconnect", "reconnectWithCountDown: STARTING 1")
            viewModelScope.launch(Dispatchers.IO) {
                mutexReconnectCd.withLock {
                    // The order is a 5 s wait, then DisconnectedState, then 100 ms, then a fresh
                    // check. checkConnect only launches its request, so the flag is cleared before
                    // the answer arrives.
                    delay(5000L)
                    postStateConnectTV(DisconnectedState)
                    delay(100L)
                    checkConnect()
                    reconnecting.set(false)
                }
            }
        }
    }

    override suspend fun connect(
        item: Device, bigConnect: Boolean, callback: ((TypeDevices) -> Unit)?
    ) {
        // connect returns as soon as this coroutine is launched; the outcome arrives later through
        // posted states.
        viewModelScope.launch {
            postStateConnectTV(DisconnectedState)
            openFireTV(item.ip) { isSuccess ->
                if (isSuccess) {
                    // The code comes from FireCheckConnectCallback. Any answer other than 200
                    // starts pairing by asking the TV to display a PIN, which pinVerify later
                    // submits.
                    checkConnect(item) { code ->
                        if (code != 200) pinDisplay(item)
                    }
                }
            }
        }
    }

    suspend fun openAppByName(
        name: String, isRecordVideo: Boolean, callback: () -> Unit
    ) {
        // The device type comes only from the stored preference, with TypeDevices.OTHER when none
        // is saved.
        val currentDevice = AppPreferences.get<Device>("device")
        val item = currentDevice?.typeDevices ?: TypeDevices.OTHER
        val obj = getApp(item, name)
        val appID = obj?.appId
        // Only a missing app triggers the callback; when the app is found, the callback is never
        // called.
        if (appID == null) {
            callback.invoke()
            return
        }
        // isRecordVideo is passed as the checkPurchase flag of openApp.
        openApp(appID, isRecordVideo)
    }

    fun pinVerify(item: Device, pin: String) {
        viewModelScope.launch {
            val urlTV = buildUrl(item.ip)
            val body = PinBody(pin)
            // The request goes out with an empty token because pairing happens before a token is
            // available.
            val api = FireApiFactory.createFireApi(urlTV, "")
            val call = api.verifyPin(body)
            // The result is handled by AndroidListener, tagged with 1 and given this view model.
            call.enqueue(
                AndroidListener(
                    this@FireViewModel, 1
                )
            )
        }
    }

    // Sends the text one character at a time, each after the previous one was answered
    fun sendText2(text: String, callback: (() -> Unit)?) {
        // Each call sends only the first character, and the response callback sends the rest. For
        // "hé", "h" goes first, then "e", then the empty remainder invokes callback.
        if (text.isNotEmpty()) {
            val char = text[0].toString()
            val sendNext = {
                Log.e("fireViewModel", "sendText2: Sent character: $char")
                sendText2(text.substring(1), callback)
            }
            // Normalizing per character means a character with no ASCII base becomes an empty
            // TextBody that is still sent.
            val removeUtf8Char =
                Normalizer.normalize(char, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
            viewModelScope.launch {
                val currentDevice = getCurrentDevice() ?: AppPreferences.get<Device>("device")
                val textBody = TextBody(removeUtf8Char)
                val ip = currentDevice?.ip ?: fireFallbackIp
                val urlTV = buildUrl(ip)
                val token = currentDevice?.token?.takeIf { it.isNotEmpty() }
                    ?: AppPreferences.get<String?>(null, "TOKEN_FIRE") ?: ""
                val api = FireApiFactory.createFireApi(urlTV, token)
                val call = api.sendText(textBody)
                // sendNext runs only when ViewModelResponseCallback fires it, which keeps
                // characters strictly one request apart.
                call.enqueue(
                    ViewModelResponseCallback(sendNext, 0, this@FireViewModel),
                )
            }
        } else {
            callback?.invoke()
        }
    }

    fun checkConnect(
        remoteByDevice: Device? = null, callback: ((code: Int) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            postStateConnectTV(DisconnectedState)
            // Lookup order is the device matched by getDevices for remoteByDevice, then the
            // current device, then the stored "device" preference.
            val resolvedDevice = getDevices(remoteByDevice) ?: getCurrentDevice()
                ?: AppPreferences.get<Device>("device")
            val token = resolvedDevice?.token?.takeIf { it.isNotEmpty() }
                ?: AppPreferences.get<String?>(null, "TOKEN_FIRE") ?: ""
            val ip = resolvedDevice?.ip ?: fireFallbackIp
            val urlTV = buildUrl(ip)
            val api = FireApiFactory.createFireApi(urlTV, token)
            val call = api.checkConnect()
            // The connection result, the original device and the token used all go to
            // FireCheckConnectCallback, which reports the status code to callback.
            call.enqueue(
                FireCheckConnectCallback(callback, this@FireViewModel, remoteByDevice, token),
            )
        }
    }

    private fun pinDisplay(item: Device) {
        viewModelScope.launch(Dispatchers.IO) {
            val urlTV = buildUrl(item.ip)
            val displayReq = DeviceFireBody(item.name)
            // Display-PIN requests also use an empty token, since the TV has not paired yet.
            val api = FireApiFactory.createFireApi(urlTV, "")
            val call = api.displayPin(displayReq)
            // The response goes to ViewModelResponseCallback, tagged with 13 and given no
            // follow-up action.
            call.enqueue(ViewModelResponseCallback(this@FireViewModel, 13, null))
        }
    }

    /**
     * The app lookup runs on the IO dispatcher; null means no app of that name was found for the
     * device type.
     */
    private suspend fun getApp(item: TypeDevices, name: String): DataX? = withContext(Dispatchers.IO) {
        appRepository.findApp(item, name)
    }

    // Tries up to five times; the fifth failure reports a connection error
    private suspend fun openFireTV(localIP: String?, callback: (isSuccess: Boolean) -> Unit) {
        withContext(Dispatchers.IO) {
            var tryQuantity = 0
            var isBreak = false
            while (tryQuantity < 6 && !isBreak) {
                try {
                    // Trace: failures at tries 0 through 4 raise tryQuantity to 5, so the sixth
                    // pass posts ErrorConnectState and leaves without another request.
                    if (tryQuantity >= 5) {
                        postStateConnectTV(ErrorConnectState(null))
                        return@withContext
                    }
                    // execute() blocks, which is why the loop runs inside
                    // withContext(Dispatchers.IO).
                    val execute = fireRepository.openFireTV("http://${localIP ?: fireFallbackIp}:8009").execute()
                    Log.e("fireViewModel", "openFireTV: ${execute.code()}")
                    val authenticateIsSuccess = execute.isSuccessful
                    try {
                        // The callback runs after every answered request, including failed ones,
                        // so connect's handler may see false several times before a success.
                        callback.invoke(authenticateIsSuccess)
                        if (authenticateIsSuccess) {
                            isBreak = true
                        } else {
                            tryQuantity++
                        }
                    } catch (t: Exception) {
                        t.printStackTrace()
                        tryQuantity++
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                    tryQuantity++
                }
            }
        }
    }
}

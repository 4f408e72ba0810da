/*
 * Controls a Vizio TV over HTTPS. It connects with a stored token and starts PIN pairing when the
 * TV answers with any status other than 200. It also sends key presses, text characters and app
 * launches. Every request goes to an https address built from the device IP and the port chosen by
 * resolvePort, and every request picks its device and token from the device records first, then
 * from saved preferences. Connect and pairing replies go to ViewModelResponseCallback with a
 * numeric tag. Control commands are added to one shared CommandQueue, which is then asked to run
 * the next command.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.api.VizioApiFactory
import com.zalvevel.remotecontrol.tv.network.model.vizio.ITEM
import com.zalvevel.remotecontrol.tv.network.model.vizio.KEYLIST
import com.zalvevel.remotecontrol.tv.network.model.vizio.LaunchAppVizio
import com.zalvevel.remotecontrol.tv.network.model.vizio.PairingPair
import com.zalvevel.remotecontrol.tv.network.model.vizio.PairingStart
import com.zalvevel.remotecontrol.tv.network.model.vizio.RemoteVizio
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE
import com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire.CommandQueue
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import app.command.VizioCommand
import app.command.VizioKeyCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.VizioRepository
import net.elvilio.state.DisconnectedState
import net.elvilio.state.ErrorControlState
import prefs.AppPreferences
import java.io.IOException
import java.io.InputStream

class VizioViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseConnectTVViewModel(application, savedStateHandle) {
    val logTag: String = "VizioViewModel"
    /**
     * Observable index that starts at 0; no method in this class changes it.
     */
    val currentIndex = ObservableField(0)
    private val vizioRepository by lazy { VizioRepository() }
    /**
     * The queue is created on first use, and sendControl, sendText and launchApp all add to this
     * same instance, so their commands share one queue.
     */
    private val commandInvoker by lazy { CommandQueue() }
    /**
     * Read by pairingPair for the challenge type and request token; while this is null, both
     * fields are sent as null.
     */
    var pairingInfo: ITEM? = null

    /**
     * Reads the whole asset as UTF-8 text, using a buffer sized by available(). On an IOException
     * it prints the stack trace and returns an empty string instead of throwing.
     */
    fun readAssetFile(fileName: String): String {
        return try {
            getApplication<Application>().assets.open(fileName).use { inputStream: InputStream ->
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                String(buffer, Charsets.UTF_8)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Resets the state to disconnected first, then connects on the IO dispatcher. The connect
     * reply is handled under tag 1 with onConnectResult, which starts pairing for any status other
     * than 200.
     */
    override suspend fun connect(
        item: Device,
        isVisibleState: Boolean,
        onSuccess: ((TypeDevices) -> Unit)?,
    ) {
        postStateConnectTV(DisconnectedState)

        // Starts pairing when the TV does not accept the stored token
        val onConnectResult = { statusCode: Int ->
            Log.e(logTag, "connectDevice: $statusCode")
            if (statusCode != 200) {
                // Pairing start is sent to the item passed in, not to the device resolved below.
                // Its reply is handled under tag 16 with no payload.
                viewModelScope.launch {
                    //pairing
                    val response =
                        VizioApiFactory.create("https://${item.ip}:${resolvePort(item)}")
                            .startPairing(PairingStart())
                    response.enqueue(
                        ViewModelResponseCallback(
                            this@VizioViewModel,
                            16,
                            null,
                        ),
                    )
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            postStateConnectTV(DisconnectedState)
            // Device order is: the record found for item, then the current device, then the device
            // saved under the "device" preference. Token order is: the device's own token if it is
            // not empty, then the TOKEN_VIZIO preference, then an empty string.
            val device =
                getDevices(item) ?: getCurrentDevice()
                ?: (AppPreferences.get("device") as Device?)

            //get token
            val token =
                device?.token?.takeIf { it.isNotEmpty() }
                    ?: (AppPreferences.get<String?>("TOKEN_VIZIO") ?: "")
            //connect
            VizioApiFactory.create("https://${device?.ip}:${resolvePort(device)}")
                .connect(token)
                .enqueue(ViewModelResponseCallback(this@VizioViewModel, 1, onConnectResult))
        }
    }

    // Hàm gửi mã cặp đôi PIN
    fun pairingPair(
        item: Device,
        code: String,
    ) {
        // Sends the entered PIN as responseValue together with the challenge data held in
        // pairingInfo. The reply is handled under tag 2 with the device as payload.
        viewModelScope.launch {
            VizioApiFactory.create("https://${item.ip}:${resolvePort(item)}")
                .pair(
                    PairingPair(
                        challengeType = pairingInfo?.challengeType,
                        responseValue = code,
                        reqToken = pairingInfo?.pairingRedToken,
                    ),
                )
                .enqueue(
                    ViewModelResponseCallback(
                        this@VizioViewModel,
                        2,
                        item,
                    ),
                )
        }
    }

    /**
     * Sends a PairingPair built only from its default values; the reply is handled under tag 25
     * with no payload.
     */
    fun paiRingCancel(item: Device) {
        viewModelScope.launch {
            VizioApiFactory.create("https://${item.ip}:${resolvePort(item)}")
                .pair(PairingPair())
                .enqueue(ViewModelResponseCallback(this@VizioViewModel, 25, null))
        }
    }

    fun insertApp(apps: List<DataX?>) {
        viewModelScope.launch {
            // Null entries are dropped before the list is stored as Vizio apps.
            appRepository.insertList(apps.filterNotNull(), TypeDevices.VIZIO)
        }
    }

    private fun resolvePort(item: Device?): Int {
        // Only ports 7345 and 9000 are kept, and any other or missing port becomes 7345. For
        // example, port 8080 gives 7345, port 9000 stays 9000, and a null device gives 7345.
        return item?.port?.takeIf { it == 7345 || it == 9000 } ?: 7345
    }

    fun sendControl(
        keycode: KeyCodeVizio,
        hasPurChase: Boolean,
        isAds: Boolean = false,
    ) {
        // Nothing is sent unless checkPurchase passes for the purchase flag and the ad flag.
        if (checkPurchase(hasPurChase, isAds)) {
            viewModelScope.launch {
                // Uses the same device and token fallback as connect, but skips the getDevices
                // lookup.
                val item =
                    getCurrentDevice() ?: (AppPreferences.get("device") as Device?)

                //get token
                val token =
                    item?.token?.takeIf { it.isNotEmpty() }
                        ?: (AppPreferences.get<String?>("TOKEN_VIZIO") ?: "")

                // The key is wrapped as a one-entry KEYPRESS list that holds the key's code and
                // codeset.
                commandInvoker.commands.add(
                    VizioCommand(
                        vizioRepository,
                        "https://${item?.ip}:${resolvePort(item)}",
                        token,
                        RemoteVizio(
                            listOf(
                                KEYLIST(
                                    "KEYPRESS",
                                    keycode.code,
                                    keycode.codeset,
                                ),
                            ),
                        ),
                    ),
                )
                // Runs after the command is added. A failed send posts an ErrorControlState for
                // Vizio, and a successful send posts nothing.
                commandInvoker.executeNext { isSuccess: Boolean ->
                    if (!isSuccess) postStateConnectTV(ErrorControlState(null, TypeDevices.VIZIO))
                }
            }
        }
    }

    /**
     * Sends a single character through VizioKeyCommand. Unlike sendControl and launchApp, it has
     * no purchase check.
     */
    fun sendText(unicode: Char) {
        viewModelScope.launch {
            val item =
                getCurrentDevice() ?: (AppPreferences.get("device") as Device?)

            //get token
            val token =
                item?.token?.takeIf { it.isNotEmpty() }
                    ?: (AppPreferences.get<String?>("TOKEN_VIZIO") ?: "")

            commandInvoker.commands.add(
                VizioKeyCommand(
                    vizioRepository,
                    "https://${item?.ip}:${resolvePort(item)}",
                    token,
                    unicode,
                ),
            )

            commandInvoker.executeNext { isSuccess: Boolean ->
                if (!isSuccess) postStateConnectTV(ErrorControlState(null, TypeDevices.VIZIO))
            }
        }
    }

    fun launchApp(
        value: VALUE,
        hasPurChase: Boolean = true,
    ) {
        // hasPurChase defaults to true, and no ad flag is passed to checkPurchase here.
        if (checkPurchase(hasPurChase)) {
            viewModelScope.launch {
                val item =
                    getCurrentDevice() ?: (AppPreferences.get("device") as Device?)

                //get token
                val token =
                    item?.token?.takeIf { it.isNotEmpty() }
                        ?: (AppPreferences.get<String?>("TOKEN_VIZIO") ?: "")

                // Wraps the chosen app VALUE in LaunchAppVizio and queues it the same way as a key
                // press, with the same failure handling.
                commandInvoker.commands.add(
                    VizioCommand(
                        vizioRepository,
                        "https://${item?.ip}:${resolvePort(item)}",
                        token,
                        LaunchAppVizio(value),
                    ),
                )

                commandInvoker.executeNext { isSuccess: Boolean ->
                    if (!isSuccess) postStateConnectTV(ErrorControlState(null, TypeDevices.VIZIO))
                }
            }
        }
    }
}

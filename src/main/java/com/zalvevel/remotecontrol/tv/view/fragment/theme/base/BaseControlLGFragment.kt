/*
 * Holds the shared LG remote logic that the theme fragments extend. Key, number, pointer, keyboard
 * and voice input are turned into messages sent through the activity-scoped LgViewModel. Most
 * user-triggered sends go through checkCurrentDeviceAndRun, which vibrates, looks up the current
 * device in a coroutine and hands the action to handleDeviceClick. Voice text is matched against
 * fixed phrase lists in a set order, and unmatched text falls through to an app-name lookup on the
 * IO dispatcher. The public fields saveCoords, directoryCoords, touchCount, isHolding and job are
 * mutable state that the separate action classes read and write, and onPause clears the hold
 * state.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import app.analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.model.Coord
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.view.dialog.DialogFragmentKeyBoardSamSung
import com.zalvevel.remotecontrol.tv.view.dialog.NumberKey
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.AppPreferences

abstract class BaseControlLGFragment<T : ViewDataBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseFragment<T>(inflate) {

    /**
     * Bound with activityViewModels, so every fragment of the same activity shares one LgViewModel
     * instance and its state, such as txtNumber.
     */
    private val lgViewModelDelegate: LgViewModel by activityViewModels()
    /**
     * Public read-only access to the delegate, so the action classes outside this fragment reach
     * the same view model.
     */
    val lgViewModel: LgViewModel
        get() = lgViewModelDelegate

    /**
     * Created on first access; TouchPadDownAction writes the touch-down position into both this
     * and directoryCoords, so the two hold equal values right after each press.
     */
    val saveCoords by lazy { Coord() }
    val directoryCoords by lazy { Coord() }

    /**
     * Incremented by TouchPadDownAction on each touch-down; nothing in this class resets it.
     */
    var touchCount = 0

    // Track nếu đang hold
    var isHolding = false

    // Job cho hold gửi liên tục
    var job: Job? = null

    /**
     * Sends a relative pointer move as newline-separated key:value lines ending with a blank line;
     * TouchPadDownAction calls sendMove(0, 0) on a press. Nothing is sent while the view model has
     * no device.
     */
    fun sendMove(dx: Int, dy: Int) {
        val model = lgViewModel
        if (model.device != null) {
            model.send("type:move\ndx:$dx\ndy:$dy\ndown:0\n\n", true)
        }
    }

    /**
     * The digit path passes through checkCurrentDeviceAndRun twice, here and again inside sendKeyNumber.
     * Keys other than the ten digits are ignored.
     */
    fun handleNumberKey(key: NumberKey) {
        checkCurrentDeviceAndRun {
            when (key) {
                NumberKey.KEY_0 -> sendKeyNumber(1)
                NumberKey.KEY_1 -> sendKeyNumber(2)
                NumberKey.KEY_2 -> sendKeyNumber(3)
                NumberKey.KEY_3 -> sendKeyNumber(4)
                NumberKey.KEY_4 -> sendKeyNumber(5)
                NumberKey.KEY_5 -> sendKeyNumber(6)
                NumberKey.KEY_6 -> sendKeyNumber(7)
                NumberKey.KEY_7 -> sendKeyNumber(8)
                NumberKey.KEY_8 -> sendKeyNumber(9)
                NumberKey.KEY_9 -> sendKeyNumber(0)
                else -> {}
            }
        }
    }

    /**
     * Forwards a named button after the device check; silent is passed as canLog and dual as
     * isLog, so the defaults give canLog true and isLog false.
     */
    fun sendKeyButton(key: String, silent: Boolean = true, dual: Boolean = false) {
        checkCurrentDeviceAndRun {
            lgViewModel.sendButton(key, canLog = silent, isLog = dual)
        }
    }

    /**
     * Sends an SSAP request with an optional payload after the device check; by default it
     * subscribes to the reply and silent is false.
     */
    fun sendKeySSapDefaults(
        ssap: String,
        payload: String? = null,
        subscribe: Boolean = true,
        silent: Boolean = false
    ) {
        checkCurrentDeviceAndRun {
            lgViewModel.sendRequest(ssap, payload, subscribe, silent)
        }
    }

    fun showKeyboard() {
        checkCurrentDeviceAndRun {
            // The device logged for analytics is read from AppPreferences, not from the view
            // model's device field.
            val device = AppPreferences.get<Any?>("device") as Device?
            AnalyticsLogger.logTapRemote(device, "keyboard")
            lgViewModel.sendRequest("ssap://com.webos.service.ime/registerRemoteKeyboard")
            // The dialog's text callback forwards each entered string to sendText; the dialog is
            // shown in the child fragment manager, tagged with its class name.
            DialogFragmentKeyBoardSamSung { lgViewModel.sendText(it) }.show(
                childFragmentManager,
                DialogFragmentKeyBoardSamSung::class.simpleName.toString()
            )
            sendKeySSapDefaults("ssap://com.webos.service.ime/registerRemoteKeyboard")
        }
    }

    /**
     * Interprets one recognized phrase: the checks run top to bottom, and the first match sends
     * its command, writes a reply through logVoiceText, logs a voice event and returns. Null input
     * does nothing.
     */
    fun handleVoiceCommand(voiceText: String?) {
        if (voiceText == null) return

        // This string and the next are treated as recognizer failures: the text is echoed and a
        // failed voice event is logged, with nothing sent to the TV.
        if (voiceText == "Sorry, the sound is not clear, please say again") {
            lgViewModel.logVoiceText(voiceText)
            val device = AppPreferences.get<Any?>("device") as Device?
            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, device, null)
            return
        }

        if (voiceText == "An error occurred, please try again") {
            val device = AppPreferences.get<Any?>("device") as Device?
            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, device, null)
            lgViewModel.logVoiceText(voiceText)
            return
        }

        // các keyword mở app
        val openAppKeywords = listOf("open", "launch", "start", "run", "put on", "go on", "go to")

        // Matching uses the lowercased text, but the original text is what gets echoed, logged and
        // used for the fallback app lookup.
        val lowerVoice = voiceText.lowercase()

        // ====== Check power off commands ======
        val powerOffList = listOf(
            "power off",
            "turn off",
            "turn down tv",
            "tv off",
            "tv shut off",
            "turn the tv off",
            "switch off"
        )
        // Power-off is checked first, so a phrase such as "turn the tv off" never reaches the
        // later checks.
        if (powerOffList.any { lowerVoice.contains(it) }) {
            sendMediaCommand(voiceText, "ssap://system/turnOff")
            return
        }

        // ====== Check back/home/exit ======
        if (listOf("back", "return", "close", "go to the way").any { lowerVoice.contains(it) }) {
            // Back, exit, home, left and right match anywhere in the phrase as substrings.
            sendButtonAndReply(voiceText, "BACK")
            return
        }
        if (listOf("exit").any { lowerVoice.contains(it) }) {
            sendButtonAndReply(voiceText, "EXIT")
            return
        }
        if (listOf("home").any { lowerVoice.contains(it) }) {
            sendButtonAndReply(voiceText, "HOME")
            return
        }

        // ====== Check DPAD directions ======
        if (listOf("left").any { lowerVoice.contains(it) }) {
            sendButtonAndReply(voiceText, "LEFT")
            return
        }
        if (listOf("right").any { lowerVoice.contains(it) }) {
            sendButtonAndReply(voiceText, "RIGHT")
            return
        }
        // Up and down need the whole phrase to be equal. So "turn down volume" is not caught here
        // and reaches the volume-down check below.
        if (listOf("up", "move up", "turn up", "go up").any { lowerVoice == it }) {
            sendButtonAndReply(voiceText, "UP")
            return
        }
        if (listOf("down", "move down", "turn down", "go down").any { lowerVoice == it }) {
            sendButtonAndReply(voiceText, "DOWN")
            return
        }
        // Matches whole words only: "ok google" splits into ok and google and sends ENTER, while
        // "look" does not match.
        if (listOf("select", "ok").any { lowerVoice.split(" ").contains(it) }) {
            sendButtonAndReply(voiceText, "ENTER")
            return
        }
        // Exact phrases only, so "open settings" is caught here before the open-app check could
        // treat settings as an app name.
        if (listOf("setting", "open settings", "open setting").any { lowerVoice == it }) {
            sendButtonAndReply(voiceText, "MENU")
            return
        }

        // ====== Check volume ======
        if (listOf("volume up", "increase sound", "increase volume", "turn up volume").any { lowerVoice.contains(it) }) {
            // Two volume steps are sent for each spoken command.
            repeat(2) {
                lgViewModel.sendRequestWithTime("ssap://audio/volumeUp", null)
            }
            lgViewModel.logVoiceText("OK, ongoing \"$voiceText\" on TV")

            val device = AppPreferences.get<Any?>("device") as Device?
            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, device, voiceText)

            return
        }
        if (listOf("volume down", "decrease sound", "decrease volume", "turn down volume").any {
                lowerVoice.contains(it)
            }) {
            repeat(2) {
                lgViewModel.sendRequestWithTime("ssap://audio/volumeDown", null)
            }
            lgViewModel.logVoiceText("OK, ongoing \"$voiceText\" on TV")

            val device = AppPreferences.get<Any?>("device") as Device?
            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, device, voiceText)
            return
        }

        // ====== Check media, channel and mute ======
        if (listOf("rewind").any { lowerVoice.contains(it) }) {
            sendMediaCommand(voiceText, "ssap://media.controls/rewind")
            return
        }
        if (listOf("forward").any { lowerVoice.contains(it) }) {
            sendMediaCommand(voiceText, "ssap://media.controls/fastForward")
            return
        }
        // Channel phrases match as substrings, like rewind and forward above.
        if (listOf("next channel").any { lowerVoice.contains(it) }) {
            sendMediaCommand(voiceText, "ssap://tv/channelUp")
            return
        }
        if (listOf("previous channel").any { lowerVoice.contains(it) }) {
            sendMediaCommand(voiceText, "ssap://tv/channelDown")
            return
        }
        if (listOf("stop", "pause", "play", "continue").any { lowerVoice.contains(it) }) {
            sendMediaCommand(voiceText, "ssap://media.controls/play")
            return
        }
        // Mute and unmute need the exact phrase. The payload is a key/value fragment without
        // braces, the same form the launch request uses.
        if (listOf("mute", "volume off", "sound off").any { lowerVoice == it }) {
            sendMediaCommand(voiceText, "ssap://audio/setMute", "\"mute\": true")
            return
        }
        if (listOf("volume on", "sound on", "unmute").any { lowerVoice == it }) {
            sendMediaCommand(voiceText, "ssap://audio/setMute", "\"mute\": false")
            return
        }

        // ====== Check app launch ======
        if (openAppKeywords.any { lowerVoice.contains(it) }) {
            // The lookup runs on the IO dispatcher in the fragment's lifecycle scope, so
            // handleVoiceCommand returns before the result is known.
            lifecycleScope.launch(Dispatchers.IO) {
                // Xác định từ khóa mở app
                val matchedKeyword = openAppKeywords.firstOrNull { lowerVoice.contains(it) }
                // The first keyword in list order is removed wherever it occurs, and the rest is
                // trimmed; for example "open netflix" gives appName "netflix".
                val appName = matchedKeyword?.let { lowerVoice.replace(it, "").trim() }

                // A null appName is looked up as an empty string; a null or empty appId takes the
                // not-installed branch.
                val appId = lgViewModel.appRepository.findAppId(TypeDevices.LG, appName ?: "")
                if (!appId.isNullOrEmpty()) {
                    lgViewModel.sendRequestWithTime("ssap://system.launcher/launch", "\"id\":\"$appId\"")
                    lgViewModel.logVoiceText("OK, opening \"$appName\" on TV")

                    val device = AppPreferences.get<Any?>("device") as Device?
                    AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, device, voiceText)
                } else {
                    lgViewModel.logVoiceText("Sorry, you need to install \"$appName\" previously")

                    val device = AppPreferences.get<Any?>("device") as Device?
                    AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, device, voiceText)
                }
            }
            return
        }

        // ====== Nếu không phải lệnh đặc biệt -> tìm app ======
        lifecycleScope.launch(Dispatchers.IO) {
            // Fallback: the whole original phrase is treated as an app name, so saying only an
            // app's name can launch it.
            val appId = lgViewModel.appRepository.findAppId(TypeDevices.LG, voiceText)
            if (!appId.isNullOrEmpty()) {
                lgViewModel.sendRequestWithTime("ssap://system.launcher/launch", "\"id\":\"$appId\"")
                lgViewModel.logVoiceText("OK, opening \"$voiceText\" on TV")

                val device = AppPreferences.get<Any?>("device") as Device?
                AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, device, voiceText)
            } else {
                lgViewModel.logVoiceText("Sorry, this action is not available")

                val device = AppPreferences.get<Any?>("device") as Device?
                AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, device, voiceText)
            }
        }
    }

    /**
     * Builds a channel number from successive digits kept in the view model's txtNumber and asks
     * the TV to open that channel after each digit. It returns without sending when checkPurchase
     * fails.
     */
    private fun sendKeyNumber(key: Int) {
        checkCurrentDeviceAndRun {
            if (!lgViewModel.checkPurchase(isControl = false, checkSave = true)) return@checkCurrentDeviceAndRun

            val keyString = key.toString()

            // The channel number holds at most four digits; start a new one after that
            if (lgViewModel.txtNumber.length == 4) {
                lgViewModel.txtNumber.setLength(0)
            }
            // Example: digits 1 then 2 send channelId 0_0_1_0_0_0_0 and then 0_0_12_0_0_0_0; with
            // "1234" already stored, digit 5 clears it first and sends 0_0_5_0_0_0_0.
            lgViewModel.txtNumber.append(keyString)

            AnalyticsLogger.logTapRemote(lgViewModel.device, keyString)

            lgViewModel.sendRequest(
                "ssap://tv/openChannel",
                "\"channelId\":\"0_0_" + lgViewModel.txtNumber + "_0_0_0_0\""
            )
        }
    }

    /**
     * Sends a named button through sendToCursor, echoes a success reply and logs a successful
     * voice event, running directly without checkCurrentDeviceAndRun.
     */
    private fun sendButtonAndReply(voiceText: String, keycode: String) {
        lgViewModel.sendToCursor("type:button\nname:$keycode\n\n")
        lgViewModel.logVoiceText("OK, ongoing \"$voiceText\" on TV")

        val device = AppPreferences.get<Any?>("device") as Device?
        AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, device, voiceText)
    }

    /**
     * The voice counterpart for SSAP commands: it sends through sendRequestWithTime, then gives
     * the same reply and success log as sendButtonAndReply.
     */
    private fun sendMediaCommand(voiceText: String, ssap: String, payload: String? = null) {
        lgViewModel.sendRequestWithTime(ssap, payload)
        lgViewModel.logVoiceText("OK, ongoing \"$voiceText\" on TV")

        val device = AppPreferences.get<Any?>("device") as Device?
        AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, device, voiceText)
    }

    /**
     * Cancels any repeating hold job and clears isHolding when the fragment pauses, so a held
     * direction key stops repeating. It is final, so theme subclasses keep this step.
     */
    final override fun onPause() {
        job?.cancel()
        isHolding = false
        super.onPause()
    }

    /**
     * Vibrates, loads the device through queryDatabase and passes it with the callback to
     * handleDeviceClick, all inside a coroutine in the lifecycle scope. The returned Job lets
     * callers wait for it or cancel it.
     */
    fun checkCurrentDeviceAndRun(callBack: () -> Unit): Job = lifecycleScope.launch {
        vibrate()
        val device: Device? = lgViewModel.queryDatabase()
        handleDeviceClick(device, true, callBack)
    }
}

/*
 * Shared base for the Vizio remote screens that turns button presses, number keys, voice phrases
 * and keyboard requests into calls on the activity-scoped VizioViewModel. Most button paths go
 * through runIfDeviceConnected, which vibrates, reads the stored device on the lifecycle scope and
 * passes the action on to handleDeviceClick, so callers never wait for the key to be sent. Voice
 * handling instead matches the lowercased phrase against keyword lists in a fixed order and calls
 * the view model directly, falling back to an app lookup in the repository. The long-press flag,
 * its job and the coordinate holders are public state written by the separate handler classes in
 * this package.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import app.analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.zalvevel.remotecontrol.tv.model.Coord
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardAndroid
import com.zalvevel.remotecontrol.tv.view.dialog.NumberKey
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.MainVizioFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.NumberVizioFragment
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import prefs.AppPreferences
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Several methods cast this to a specific subclass, so each must be called only from the subclass
 * it names or a ClassCastException is thrown.
 */
abstract class BaseControlVizioFragment<Binding : ViewDataBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding) : BaseFragment<Binding>(inflate) {
    /**
     * activityViewModels() gives every fragment of the same activity one shared instance, so state
     * held in the view model is the same across those fragments.
     */
    val viewModel : VizioViewModel by activityViewModels()
    /**
     * Set true on press and false on release by the long-click handler, whose repeat loop checks
     * it every 300 ms and stops once it is false.
     */
    var longPressActive = false
    /**
     * Holds the repeat coroutine of the current long press so a release can cancel it, including
     * during the initial 500 ms wait.
     */
    var longPressJob: Job? = null
    /**
     * Created on first access; the touch-pad touch handler overwrites its x and y with the raw
     * screen position of the finger-down point.
     */
    val firstCoords: Coord by lazy {
        Coord()
    }
    val lastCoords: Coord by lazy {
        Coord()
    }

    /**
     * These hooks are empty here, and as overrides they stay open, so a subclass overrides only
     * the ones it needs.
     */
    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initData2() {
    }

    override fun initAdapters() {
    }

    override fun initObservers() {
    }

    /**
     * Must be called on a NumberVizioFragment, as the cast throws otherwise; the when covers every
     * NumberKey value and sends the character listed for it through sendNumberKey.
     */
    fun onNumberKeyClick(numberKey: NumberKey) {
        this as NumberVizioFragment
        runIfDeviceConnected {
            when(numberKey) {
                NumberKey.KEY_0 -> sendNumberKey('1')
                NumberKey.KEY_1 -> sendNumberKey('2')
                NumberKey.KEY_2 -> sendNumberKey('3')
                NumberKey.KEY_3 -> sendNumberKey('4')
                NumberKey.KEY_4 -> sendNumberKey('5')
                NumberKey.KEY_5 -> sendNumberKey('6')
                NumberKey.KEY_6 -> sendNumberKey('7')
                NumberKey.KEY_7 -> sendNumberKey('8')
                NumberKey.KEY_8 -> sendNumberKey('9')
                NumberKey.KEY_9 -> sendNumberKey('0')
            }
        }
    }

    /**
     * Sends the character as text only when checkPurchase(false, true) returns true; otherwise
     * nothing reaches the TV.
     */
    private fun sendNumberKey(keyValue: Char) {
        runIfDeviceConnected {
            if(viewModel.checkPurchase(false, true)){
                viewModel.sendText(keyValue)
            }
        }
    }

    /**
     * The defaults describe a normal tap with vibration on and no long press; the send is deferred
     * through runIfDeviceConnected, so this returns before the key goes out.
     */
    fun sendKey(keyCode: KeyCodeVizio, shouldVibrate: Boolean = true, isLongPress: Boolean = false) {
        runIfDeviceConnected {
            viewModel.sendControl(keyCode, shouldVibrate, isLongPress)
        }
    }

    /**
     * Null input is ignored. The two fixed error phrases are matched exactly and case-sensitively
     * before any cast, so they are logged as failures from any subclass, while every other phrase
     * needs this to be a MainVizioFragment.
     */
    fun handleVoiceCommand(voiceText: String?){
        if (voiceText == null) return
        // Kiểm tra nếu voiceText là một trong các lý do lỗi
        if (voiceText == "Sorry, the sound is not clear, please say again") {
            viewModel.logVoiceText(voiceText)
            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, null)
            return
        }
        if (voiceText == "An error occurred, please try again") {
            viewModel.logVoiceText(voiceText)
            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, null)
            return
        }
        // Verbs that introduce an app name, used both to choose the open branch and to strip the
        // verb out of the phrase.
        val openList = listOf("open", "launch", "start", "run","put on", "go on", "go to")
        // Locale.ROOT keeps lowercasing independent of the device language, so keyword matching
        // behaves the same on every device.
        val lowerCaseCommand = voiceText.lowercase(Locale.ROOT)
        // Branches are tried top to bottom and the first match wins, so order settles overlapping
        // phrases: "go to the way" sends BACK before the open branch can see "go to".
        when {
            // Every on and off phrase sends the same toggle key, so the code does not tell on from
            // off.
            listOf("power on", "turn on", "power off", "turn off", "switch on", "switch off").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.POWER_TOGGLE)
                return
            }
            listOf("back", "return", "close", "exit","go to the way").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.BACK)
                return
            }
            listOf("home").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.HOME)
                return
            }
            listOf("left").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.LEFT)
                return
            }
            listOf("right").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.RIGHT)
                return
            }
            listOf("setting").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.MENU)
                return
            }
            // Unlike most branches, up and down need the whole phrase to equal one of these words,
            // so "turn up volume" skips this and reaches the volume-up branch.
            listOf("up", "move up", "turn up", "go up").any { word ->
                lowerCaseCommand == word
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.UP)
                return
            }
            listOf("down", "move down", "turn down", "go down").any { word ->
                lowerCaseCommand == word
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.DOWN)
                return
            }
            // Splitting on spaces matches whole words only: "press ok" sends OK, while "okay" or
            // "book" do not.
            listOf("select", "ok").any { word ->
                lowerCaseCommand.split(" ").contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.OK)
                return
            }
            // VOLUME_UP is sent twice, 100 ms apart, inside one coroutine, while the success text
            // and log are written at once without waiting for the sends.
            listOf("volume up", "increase sound", "increase volume", "turn up volume").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                lifecycleScope.launch {
                    viewModel.sendControl(KeyCodeVizio.VOLUME_UP, false)
                    delay(100)
                    viewModel.sendControl(KeyCodeVizio.VOLUME_UP, false)
                }
                AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, voiceText)
                viewModel.logVoiceText("OK, ongoing \"$voiceText\" on TV")
                return
            }
            // Mirrors the volume-up branch with VOLUME_DOWN.
            listOf("volume down", "decrease sound", "decrease volume", "turn down volume").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                lifecycleScope.launch {
                    viewModel.sendControl(KeyCodeVizio.VOLUME_DOWN, false)
                    delay(100)
                    viewModel.sendControl(KeyCodeVizio.VOLUME_DOWN, false)
                }
                viewModel.logVoiceText("OK, ongoing \"$voiceText\" on TV")
                AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, voiceText)
                return
            }
            listOf("rewind").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.REWIND)
                return
            }
            listOf("forward").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.FORWARD)
                return
            }
            // Substring matching also catches longer words, so "replay" sends PLAY.
            listOf("play", "continue").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.PLAY)
                return
            }
            listOf("stop", "pause").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.PAUSE)
                return
            }
            // Both the on and the off phrases send the single mute toggle.
            listOf("mute", "volume off", "sound off", "volume on", "sound on").any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                reportVoiceSuccess(voiceText, KeyCodeVizio.MUTE_TOGGLE)
                return
            }
            // Reached only when no key branch matched. For "launch youtube" the first list entry
            // contained is "launch", and removing it and trimming leaves "youtube", which is
            // looked up for VIZIO.
            openList.any { word ->
                lowerCaseCommand.contains(word)
            } -> {
                this as MainVizioFragment
                // Dispatchers.Default keeps the repository lookup and JSON parsing off the main
                // thread, and handleVoiceCommand returns before the app is launched.
                lifecycleScope.launch(Dispatchers.Default) {
                    val matchedAction : String? = openList.firstOrNull {lowerCaseCommand.contains(it)}
                    // replace removes every occurrence of the verb, and the name stays lowercase
                    // because it comes from lowerCaseCommand.
                    val appName = matchedAction?.let { lowerCaseCommand.replace(it, "").trim() }.orEmpty()
                    val data = viewModel.appRepository.findApp(TypeDevices.VIZIO, appName)
                    if (data == null) {
                        viewModel.logVoiceText("Sorry, you need to install \"${appName}\" previously")
                        AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, voiceText)
                    } else {
                        // The stored appId is itself a JSON string, parsed into VALUE and rebuilt;
                        // the concatenations make appId and message Strings, turning a null field
                        // into the text "null".
                        val nameSpace = Gson().fromJson(data.appId, VALUE::class.java)
                        val appData = VALUE("" + nameSpace.appId, "" + nameSpace.message, nameSpace.nameSpace)
                        viewModel.launchApp(appData, false)
                        viewModel.logVoiceText("OK, opening \"${appName}\" on TV")
                        AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, voiceText)
                    }
                }

                return
            }
            else -> {
                // An unmatched phrase is treated as a bare app name: the original, non-lowercased
                // voiceText is looked up, and a miss is reported as an unavailable action.
                this as MainVizioFragment
                lifecycleScope.launch(Dispatchers.Default) {
                    val data = viewModel.appRepository.findApp(TypeDevices.VIZIO, voiceText)
                    if (data == null) {
                        viewModel.logVoiceText("Sorry, this action is not available")
                        AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, voiceText)

                    } else {
                        val nameSpace = Gson().fromJson(data.appId, VALUE::class.java)
                        val appData = VALUE("" + nameSpace.appId, "" + nameSpace.message, nameSpace.nameSpace)
                        viewModel.launchApp(appData, false)
                        viewModel.logVoiceText("OK, opening \"${voiceText}\" on TV")
                        AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, voiceText)
                    }
                }

            }
        }
    }

    /**
     * Shared tail of the single-key voice branches: sends the key without vibration straight to
     * the view model, bypassing runIfDeviceConnected, then shows the confirmation text and logs
     * success.
     */
    private fun reportVoiceSuccess(voiceText: String, keyCode: KeyCodeVizio) {
        viewModel.sendControl(keyCode, false)
        viewModel.logVoiceText("OK, ongoing \"$voiceText\" on TV")
        AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, voiceText)
    }

    /**
     * Only for MainVizioFragment. After the device step, the dialog opens only if checkPurchase()
     * with its default arguments returns true, and it is shown in the child fragment manager
     * tagged with its class name.
     */
    fun showKeyboard() {
        this as MainVizioFragment
        runIfDeviceConnected {
            if (viewModel.checkPurchase()) {
                AnalyticsLogger.logTapRemote(AppPreferences.get("device") as Device?, "keyboard")
                DialogKeyBoardAndroid().show(childFragmentManager, DialogKeyBoardAndroid::class.simpleName.toString())
            }
        }
    }
    var keyRepeatCount = 0
    /**
     * Launched on lifecycleScope, so the work is dropped if the fragment's lifecycle ends first.
     * vibrate() runs on every call whatever shouldVibrate was given to sendKey, and the action
     * goes to handleDeviceClick together with the device read from the database.
     */
    fun runIfDeviceConnected(action: () -> Unit) {
        lifecycleScope.launch {
            vibrate()
            val device = viewModel.queryDatabase()
            handleDeviceClick(device, true, action)
        }
    }
}

/*
 * Base for Fire TV remote screens that turns button presses and recognized speech into key codes,
 * text and app launches sent through the activity-scoped FireViewModel. Button keys go through
 * checkCurrentDeviceNull, which vibrates, loads the stored device and hands the action to
 * handleDeviceClick. Voice commands do not go through that check and call sendControlVoice or
 * openAppVoice directly. voiceControl matches lowercased phrases against fixed word lists in a
 * fixed order and falls back to an app lookup in appRepository on the IO dispatcher. Each voice
 * outcome is written both to the view model's voice log and to AnalyticsLogger under the saved
 * "device" preference.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.Coord
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.view.dialog.LoadingDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.MainFireTvFragment
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseControlFireFragment<Binding : ViewDataBinding>(
    inflate: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> Binding
) : BaseFragment<Binding>(inflate) {

    /**
     * Scoped to the hosting activity, so every fragment in it that uses activityViewModels for
     * FireViewModel shares this instance and its state.
     */
    val viewModel: FireViewModel by activityViewModels()
    /**
     * Only onPause touches it here; the cancel is guarded by isInitialized because reading an
     * unassigned lateinit property throws.
     */
    lateinit var job: Job
    /**
     * Read by repeatNavKey's loop condition; nothing in this class sets it.
     */
    var isPressing = false
    var repeatCount = 0
    val firstCoords by lazy { Coord() }
    val lastCoords by lazy { Coord() }

    // Loads the current device before running the action
    fun checkCurrentDeviceNull(action: () -> Unit) {
        // Runs in lifecycleScope, so the query and the action are dropped if the lifecycle ends
        // first. The action is only invoked from handleDeviceClick's callback, so whether it runs
        // is up to that method, given the queried device and true.
        lifecycleScope.launch {
            vibrate()
            val currentDevice = viewModel.queryDatabase()
            handleDeviceClick(currentDevice, true) {
                action.invoke()
            }
        }
    }

    /**
     * play_pause is refused with showNotSupported. Other keys go to sendControl with isPress as
     * checkPurchase and longClick as z. All of this waits for the device check, so the call
     * returns before any key is sent.
     */
    fun sendKey(keyCodeFire: KeyCodeFire, isPress: Boolean, longClick: Boolean) {
        checkCurrentDeviceNull {
            if (keyCodeFire == KeyCodeFire.play_pause) {
                showNotSupported()
            } else {
                viewModel.sendControl(
                    keyCodeFire,
                    checkPurchase = isPress,
                    z = longClick
                )
            }
        }
    }

    fun sendVoiceText(text: String) {
        LoadingDialog(requireContext(), 5000).show()
        // Strip accents and other non-ASCII characters before sending
        val normalizedText = Normalizer.normalize(text, Normalizer.Form.NFD)
        // NFD splits accented letters into a base letter plus a combining mark, and the regex then
        // drops every non-ASCII character: "café" becomes "cafe". Characters with no ASCII base,
        // such as "ß" or emoji, are removed, not replaced.
        val result = normalizedText.replace("[^\\p{ASCII}]".toRegex(), "")
        // Unlike sendKey, text is sent without the device check or vibration.
        viewModel.sendText(result, null)
    }

    // Maps a recognized voice phrase to a key press or an app launch
    fun voiceControl(content: String?) {
        // A null content does nothing.
        content?.let {
            // These two exact strings are treated as failures: logged with FAIL_VOICE and null
            // text, echoed to the voice log, and matching stops.
            if (it == "Sorry, the sound is not clear, please say again") {
                viewModel.logVoiceText(it)
                AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device"), null)

                return@let
            }

            if (it == "An error occurred, please try again") {
                AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device"), null)
                viewModel.logVoiceText(it)
                return@let
            }

            // The prefix list is consulted only after every key list below fails to match.
            val prefix = arrayOf(
                "open", "launch", "start", "run", "put on",
                "go on", "go to")
            val lowerCase = it.lowercase()
            val power_on = arrayOf("power on", "turn on", "home", "switch on", "tv on", "turn up tv",
                "power up", "turn the tv on")
            val power_off = arrayOf("power off", "turn off", "turn down tv", "tv off",
                "tv shut off", "turn the tv off", "switch off")
            val backList = arrayOf("back", "return", "close", "exit", "go to the way")
            val leftList = arrayOf("left")
            val rightList = arrayOf("right")
            val upList = arrayOf("up", "move up", "turn up", "go up")
            val downList = arrayOf("down", "move down", "turn down", "go down")
            val muteList = arrayOf("mute", "volume off", "sound off", "volume on", "sound on")
            val volumeUp =
                arrayOf(
                    "volume up",
                    "increase sound",
                    "increase volume",
                    "turn up volume"
                )
            val volumeDown = arrayOf(
                "volume down", "decrease sound", "decrease volume", "turn down volume"
            )
            val selectList = arrayOf("select", "ok")

            // The first true branch wins, so order matters. "go back home" contains "home" and
            // sends the home key, not back; "turn off the volume" contains "turn off" and sends
            // sleep before mute or volume down are checked.
            when {
                power_on.any { name -> lowerCase.contains(name) } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.home)
                }

                power_off.any { name -> lowerCase.contains(name) } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.sleep)
                }

                backList.any { name -> lowerCase.contains(name) } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.back)
                }

                leftList.any { name -> lowerCase.contains(name) } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.dpad_left)
                }

                rightList.any { name -> lowerCase.contains(name) } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.dpad_right)
                }

                // Up and down need the whole phrase to be equal, not contained: "go up" sends
                // dpad_up, but "turn up volume" skips this and reaches volumeUp.
                upList.any { name -> lowerCase == name } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.dpad_up)
                }

                downList.any { name -> lowerCase == name } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.dpad_down)
                }

                muteList.any { name -> lowerCase.contains(name) } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.mute)
                }

                // Sends volume_up twice, 100 ms apart, in a coroutine. The success log and
                // analytics run at once, before either send finishes.
                volumeUp.any { name -> lowerCase.contains(name) } -> {
                    lifecycleScope.launch {
                        viewModel.sendControlVoice(
                            KeyCodeFire.volume_up
                        )
                        delay(100)
                        viewModel.sendControlVoice(
                            KeyCodeFire.volume_up
                        )
                    }
                    AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device"), content)
                    viewModel.logVoiceText("OK, ongoing \"$content\" on TV")
                }

                // Same two-step pattern as volume up, with volume_down.
                volumeDown.any { name -> lowerCase.contains(name) } -> {
                    lifecycleScope.launch {
                        viewModel.sendControlVoice(
                            KeyCodeFire.volume_down
                        )
                        delay(100)
                        viewModel.sendControlVoice(
                            KeyCodeFire.volume_down
                        )
                    }
                    AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device"), content)
                    viewModel.logVoiceText("OK, ongoing \"$content\" on TV")
                }

                // Matches whole space-separated words, so "ok google" selects but "okay" or "look"
                // does not.
                selectList.any { name -> lowerCase.split(" ").contains(name) } -> {
                    sendVoiceKey(this as MainFireTvFragment, it, KeyCodeFire.select)
                }

                // find prefers the prefix the text starts with, else the first in array order.
                // substringAfter takes the text after its first occurrence: "open netflix" and
                // "please open netflix" both give "netflix".
                prefix.any { name -> lowerCase.contains(name) } -> {
                    // Runs on Dispatchers.IO; the logs are written only after the lookup returns.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val contentNew =
                            (prefix.find { name -> lowerCase.startsWith(name) }
                                ?: prefix.find { name -> lowerCase.contains(name) })?.let { name ->
                                lowerCase.substringAfter(name).trim()
                            } ?: ""
                        // findAppId gets the remainder after the prefix, lowercased and trimmed. A
                        // null or empty result is reported as the app needing to be installed.
                        val nameApp =
                            viewModel.appRepository.findAppId(
                                TypeDevices.FIRE,
                                contentNew
                            )
                        if (!nameApp.isNullOrEmpty()) {
                            viewModel.openAppVoice(nameApp)
                            viewModel.logVoiceText("OK, opening \"$contentNew\" on TV")
                            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device"), content)
                        } else {
                            viewModel.logVoiceText("Sorry, you need to install \"$contentNew\" previously")
                            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device"), content)
                        }
                    }
                }

                else -> {
                    // The whole phrase, not lowercased, is the lookup key here; a miss is reported
                    // as unavailable.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val nameApp =
                            viewModel.appRepository.findAppId(
                                TypeDevices.FIRE,
                                it
                            )
                        if (!nameApp.isNullOrEmpty()) {
                            viewModel.openAppVoice(nameApp)
                            viewModel.logVoiceText("OK, opening \"$it\" on TV")
                            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device"), content)
                        } else {
                            viewModel.logVoiceText("Sorry, this action is not available")
                            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device"), content)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Cancels job on every pause when it has been assigned, before super.onPause runs.
        if (::job.isInitialized) {
            job.cancel()
        }
        super.onPause()
    }

    companion object {
        /**
         * Takes the fragment as a parameter because companion code has no fragment instance. It
         * sends through sendControlVoice without the device check, then writes the "OK, ongoing"
         * message and SUCCESS_VOICE analytics without checking any result.
         */
        fun sendVoiceKey(
            itemFireControl: MainFireTvFragment,
            text: String,
            keyCodeFire: KeyCodeFire
        ) {
            itemFireControl.viewModel.sendControlVoice(
                keyCodeFire
            )
            itemFireControl.viewModel.logVoiceText("OK, ongoing \"$text\" on TV")
            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device"), text)
        }
    }
}

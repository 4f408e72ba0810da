/*
 * Base class for the Roku remote screens that holds the shared view model, the long-press state
 * and the touch-pad coordinates, and turns voice text into Roku key presses or app launches.
 * Button keys go through sendKey, which runs ensureDeviceThen to vibrate and query the stored
 * device before the key reaches the view model's HTTP sender. Voice text goes through
 * handleVoiceCommand, where the first matching phrase list picks a key, a volume burst or an app
 * lookup. Every non-null text ends with a voice-log line and an analytics event. The long-press
 * helpers write jobLongClick and isLongPressing, and onPause clears them.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import app.analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zalvevel.remotecontrol.tv.model.Coord
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel

abstract class BaseControlRokuFragment<VB : ViewDataBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(inflate) {

    /**
     * Scoped to the activity, so fragments of the same activity that use activityViewModels share
     * one RokuViewModel instance.
     */
    val rokuViewModel: RokuViewModel by activityViewModels()

    /**
     * Repeat job started by LongClickAction; a release or onPause cancels it.
     */
    var jobLongClick: Job? = null

    /**
     * TouchPadDownActionRoku writes the press position here; the object is created on first use.
     */
    val firstCoords by lazy { Coord() }
    val lastCoords by lazy { Coord() }
    /**
     * TouchPadDownActionRoku sets this to 1 when a touch-pad press starts.
     */
    var touchState = 0

    /**
     * Loop condition for LongClickAction's repeat; false stops the next repeat.
     */
    var isLongPressing = false

    /**
     * Wraps the action in a RokuLongClickListener bound to this fragment, so the button's control
     * events reach this fragment.
     */
    fun setButtonControlListener(button: CircleButton, action: () -> Unit) {
        button.setControlListener(RokuLongClickListener(this, action))
    }

    /**
     * Sends a raw key string through the view model without the device query that sendKey does.
     */
    fun sendCommandHttp(keycode: String) {
        RokuViewModel.sendCommandHttp(rokuViewModel, keycode)
    }

    /**
     * Each call runs ensureDeviceThen here and again inside sendCommandHTTP, so one key causes two
     * vibrations and two device queries before it is sent.
     */
    fun sendKey(
        keyCodeRoku: KeyCodeRoku,
        isLongKeyEvent: Boolean = true,
        isSwitch: Boolean = false
    ) {
        ensureDeviceThen {
            sendCommandHTTP(keyCodeRoku, isLongKeyEvent, isSwitch)
        }
    }

    // Checks the connected device once more before the key goes out over HTTP
    private fun sendCommandHTTP(keyCodeRoku: KeyCodeRoku, isLongKeyEvent: Boolean, isSwitch: Boolean) {
        ensureDeviceThen {
            // The view-model sends every key as one keypress behind the purchase check; its flags
            // are not these (force would skip the check), so its defaults keep the gate.
            RokuViewModel.sendCommandHttp(rokuViewModel, keyCodeRoku.name)
        }
    }

    /**
     * Runs in lifecycleScope, so the work is dropped once the fragment's lifecycle is destroyed.
     * The queried device, true and action are all passed to handleDeviceClick, and that call
     * decides whether action runs.
     */
    fun ensureDeviceThen(action: () -> Unit) {
        lifecycleScope.launch {
            vibrate()
            val d = rokuViewModel.queryDatabase()
            handleDeviceClick(d, true, action)
        }
    }

    /**
     * Every branch after the two error strings casts this to NavControlFragment. Calling it from
     * another subclass throws ClassCastException once a phrase matches or the fallback runs.
     */
    fun handleVoiceCommand(text: String?) {
        if (text == null) return
        // These exact strings are error messages, not commands. They go to the voice log and count
        // as a failed action with null text, and nothing is sent to the TV.
        if (text == "Sorry, the sound is not clear, please say again") {
            rokuViewModel.logVoiceText(text)
            AnalyticsLogger.logVoiceControl(
                StatusVoice.FAIL_VOICE,
                AppPreferences.get("device") as Device?,
                null
            )
            return
        }
        if (text == "An error occurred, please try again") {
            rokuViewModel.logVoiceText(text)
            AnalyticsLogger.logVoiceControl(
                StatusVoice.FAIL_VOICE,
                AppPreferences.get("device") as Device?,
                null
            )
            return
        }

        val listStartApp = listOf("open", "launch", "start", "run", "put on", "go on", "go to")
        val textKey = text.lowercase()

        // Branches are tried top to bottom and the first match wins, so order settles overlaps.
        // For example, "go to home" hits Home before the launch verbs, and "turn up tv" hits power
        // on. Most lists match substrings, so "the left one" counts as Left.
        when {
            listOf("power on", "turn on", "switch on", "tv on", "turn up tv", "power up", "turn the tv on").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.PowerOn)
            }
            listOf("power off", "turn off", "turn down tv", "tv off", "tv shut off", "turn the tv off", "switch off").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.PowerOff)
            }
            listOf("back", "return", "close", "exit", "go to the way").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Back)
            }
            listOf("home").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Home)
            }
            listOf("left").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Left)
            }
            listOf("right").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Right)
            }
            // Up and Down need the whole text to equal a phrase. So "up please" falls through
            // every later branch and ends in the app lookup.
            listOf("up", "move up", "turn up", "go up").any { textKey == it } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Up)
            }
            listOf("down", "move down", "turn down", "go down").any { textKey == it } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Down)
            }
            // Splitting on spaces matches whole words only, so "ok" matches "ok go" but not "okay"
            // or "book".
            listOf("select", "ok").any { textKey.split(" ").contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Select)
            }
            // Sends VolumeUp twice, 100 ms apart, in a coroutine. The analytics and log lines run
            // at once, without waiting for the presses.
            listOf("volume up", "increase sound", "increase volume", "turn up volume").any { textKey.contains(it) } -> {
                val fragment = this as NavControlFragment
                lifecycleScope.launch {
                    fragment.rokuViewModel.sendKeyPress("VolumeUp")
                    delay(100)
                    fragment.rokuViewModel.sendKeyPress("VolumeUp")
                }
                AnalyticsLogger.logVoiceControl(
                    StatusVoice.SUCCESS_VOICE,
                    AppPreferences.get("device") as Device?,
                    text
                )
                rokuViewModel.logVoiceText("OK, ongoing \"$text\" on TV")
            }
            // Same two-press burst as volume up, with VolumeDown.
            listOf("volume down", "decrease sound", "decrease volume", "turn down volume").any { textKey.contains(it) } -> {
                val fragment = this as NavControlFragment
                lifecycleScope.launch {
                    fragment.rokuViewModel.sendKeyPress("VolumeDown")
                    delay(100)
                    fragment.rokuViewModel.sendKeyPress("VolumeDown")
                }
                rokuViewModel.logVoiceText("OK, ongoing \"$text\" on TV")
                AnalyticsLogger.logVoiceControl(
                    StatusVoice.SUCCESS_VOICE,
                    AppPreferences.get("device") as Device?,
                    text
                )
            }
            listOf("rewind").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Rev)
            }
            listOf("forward").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Fwd)
            }
            // All four words send the same Play key.
            listOf("stop", "pause", "play", "continue").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.Play)
            }
            // Phrases for both muting and unmuting send the single VolumeMute key.
            listOf("mute", "volume off", "sound off", "volume on", "sound on").any { textKey.contains(it) } -> {
                showKeyFeedback(this as NavControlFragment, text, KeyCodeRoku.VolumeMute)
            }
            // The repository lookup runs on Dispatchers.IO. A null or empty id gives the install
            // message and a failed analytic; otherwise the app is launched by its id.
            listStartApp.any { textKey.contains(it) } -> {
                val fragment = this as NavControlFragment
                lifecycleScope.launch(Dispatchers.IO) {
                    // The app name is what remains after the launch verb
                    val keyApp = listStartApp.firstOrNull { textKey.startsWith(it) }
                        ?: listStartApp.firstOrNull { textKey.contains(it) }
                    // keyApp is never null here because the branch condition found a verb. The
                    // verb the text starts with is preferred, else the first in list order, and
                    // substringAfter takes the text after its first occurrence. So "open youtube" gives "youtube", and
                    // "please open x" gives "x".
                    val appName = keyApp?.let { textKey.substringAfter(it).trim() }
                    // A null name is looked up as the empty string.
                    val appPackage = fragment.rokuViewModel.appRepository.findAppId(TypeDevices.ROKU, appName ?: "")
                    if (appPackage.isNullOrEmpty()) {
                        fragment.rokuViewModel.logVoiceText("Sorry, you need to install \"$appName\" previously")
                        AnalyticsLogger.logVoiceControl(
                            StatusVoice.FAIL_VOICE,
                            AppPreferences.get("device") as Device?,
                            text
                        )
                    } else {
                        fragment.rokuViewModel.launchAppDirect(appPackage)
                        fragment.rokuViewModel.logVoiceText("OK, opening \"$appName\" on TV")
                        AnalyticsLogger.logVoiceControl(
                            StatusVoice.SUCCESS_VOICE,
                            AppPreferences.get("device") as Device?,
                            text
                        )
                    }
                }
            }
            else -> {
                // Text that matched nothing is used whole, in its original case, as an app name,
                // so "YouTube" is looked up as "YouTube" and not "youtube".
                val fragment = this as NavControlFragment
                lifecycleScope.launch(Dispatchers.IO) {
                    val appPackage = fragment.rokuViewModel.appRepository.findAppId(TypeDevices.ROKU, text)
                    if (appPackage.isNullOrEmpty()) {
                        fragment.rokuViewModel.logVoiceText("Sorry, this action is not available")
                        AnalyticsLogger.logVoiceControl(
                            StatusVoice.FAIL_VOICE,
                            AppPreferences.get("device") as Device?,
                            text
                        )
                    } else {
                        fragment.rokuViewModel.launchAppDirect(appPackage)
                        fragment.rokuViewModel.logVoiceText("OK, opening \"$text\" on TV")
                        AnalyticsLogger.logVoiceControl(
                            StatusVoice.SUCCESS_VOICE,
                            AppPreferences.get("device") as Device?,
                            text
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears the long-press state before super.onPause, so a press still held when the fragment
     * pauses stops repeating. Being final, it cannot be overridden to skip this.
     */
    final override fun onPause() {
        jobLongClick?.cancel()
        isLongPressing = false
        super.onPause()
    }

    companion object {
        /**
         * Sends the key by its enum name straight through sendKeyPress, without the device query
         * that sendKey does. It then logs success to the voice log and to analytics.
         */
        fun showKeyFeedback(fragment: NavControlFragment, text: String, key: KeyCodeRoku) {
            fragment.rokuViewModel.sendKeyPress(key.name)
            fragment.rokuViewModel.logVoiceText("OK, ongoing \"$text\" on TV")
            AnalyticsLogger.logVoiceControl(
                StatusVoice.SUCCESS_VOICE,
                AppPreferences.get("device") as Device?,
                text
            )
        }
    }
}

/*
 * Base for the Vidaa remote screens: it holds the activity-scoped VidaaViewModel and the touch and
 * long-press state that helper actions such as CircleButtonLongClickAction and
 * TouchPadDownActionVidaa read and write. Button keys go through sendKey, which wraps the send in
 * runOnCurrentDevice so that each press vibrates and queries the current device first. Spoken text
 * goes through voiceControl, which picks a command by testing phrase lists in a fixed order and
 * then either sends a key or looks up and launches an app. Voice outcomes are reported to the view
 * model's voice log and to AnalyticsLogger.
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
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.MainVidaaFragment
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseControlVidaaFragment<VB : ViewDataBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VB>(inflate) {

    /**
     * Scoped to the hosting activity, so every fragment under that activity shares the same view
     * model instance.
     */
    val viewModel: VidaaViewModel by activityViewModels()

    /**
     * Set by CircleButtonLongClickAction on press and cancelled by it on release.
     */
    var longPressJob: Job? = null

    /**
     * Loop flag for the long-press repeat: true keeps the repeat coroutine sending, and false
     * makes it stop at its next check.
     */
    var isLongPressing = false
    /**
     * Lazy, so the Coord is built on the first .value access; TouchPadDownActionVidaa writes x and
     * y into that same instance on each touch-down.
     */
    val firstCoords: Lazy<Coord> = lazy { Coord() }
    val lastCoords: Lazy<Coord> = lazy { Coord() }
    var touchState = 0

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
    }

    override fun initData2() {

    }

    /**
     * Runs in lifecycleScope, so the work is dropped once the fragment's lifecycle is destroyed.
     * It vibrates, reads the current device from queryDatabase(), then hands the device, true and
     * the action to handleDeviceClick.
     */
    fun runOnCurrentDevice(action: () -> Unit) {
        lifecycleScope.launch {
            vibrate()
            val currentDevice = getViewModel().queryDatabase()
            handleDeviceClick(
                currentDevice,
                true,
                action
            )
        }
    }

    // The property of the same name already has this JVM getter.
    @JvmName("vidaaViewModel")
    fun getViewModel() = viewModel

    /**
     * Button path. The voice path calls the view model directly, but this goes through
     * runOnCurrentDevice, so each key also vibrates and re-queries the device.
     */
    fun sendKey(keyCodeVidaa: KeyCodeVidaa, isDelay: Boolean, isLongPress: Boolean) {
        runOnCurrentDevice {
            getViewModel().sendKey(keyCodeVidaa, isDelay, isLongPress)
        }
    }

    /**
     * A null text returns without logging anything, while the two fixed error phrases below are
     * logged as failures with null analytics text.
     */
    fun voiceControl(text: String?) {
        if (text == null) return
        if (text == "Sorry, the sound is not clear, please say again") {
            getViewModel().logVoiceText(text)
            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, null)
            return
        }
        if (text == "An error occurred, please try again") {
            getViewModel().logVoiceText(text)
            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, null)
            return
        }
        val openApps = arrayOf("open", "launch", "start", "run", "put on", "go on", "go to")
        val powerOnOff = arrayOf("power on", "turn on", "power off", "turn off", "switch on", "switch off")
        val back = arrayOf("back", "return", "close", "go to the way")

        // Branches are tried top to bottom and the first match wins, so order settles overlaps.
        // "open google play" contains "play" and sends KEY_PLAY before the app-launch branch is
        // reached, and "open settings" hits "setting" and sends KEY_MENU.
        val lower = text.lowercase()
        when {
            powerOnOff.any { lower.contains(it) } -> {
                // Every sendVoiceKey branch casts this to MainVidaaFragment, so voiceControl
                // expects to run on that subclass; on any other type the cast throws
                // ClassCastException.
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_POWER)
            }

            back.any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_RETURNS)
            }

            listOf("exit").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_EXIT)
            }

            listOf("home").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_HOME)
            }

            listOf("left").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_LEFT)
            }

            listOf("right").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_RIGHT)
            }

            listOf("setting").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_MENU)
            }

            // Up and down must match the whole phrase, not just contain it
            arrayOf("up", "move up", "turn up", "go up").any { lower == it } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_UP)
            }

            arrayOf("down", "move down", "turn down", "go down").any { lower == it } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_DOWN)
            }
            // Whole-word test: the text is split on spaces, so "ok google" matches while "book"
            // does not.
            arrayOf("select", "ok").any { lower.split(" ").contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_OK)
            }

            arrayOf("volume up", "increase sound", "increase volume", "turn up volume").any { lower.contains(it) } -> {
                // Sends the key twice, 1800 ms apart, inside a coroutine; the success log and
                // analytics below run at once without waiting for the sends.
                lifecycleScope.launch {
                    getViewModel().sendKey(KeyCodeVidaa.KEY_VOLUMEUP, false, isVoice = true)
                    delay(1800L)
                    getViewModel().sendKey(KeyCodeVidaa.KEY_VOLUMEUP, false, isVoice = true)
                }
                AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, text)
                getViewModel().logVoiceText("OK, ongoing \"$text\" on TV")
            }

            arrayOf("volume down", "decrease sound", "decrease volume", "turn down volume").any { lower.contains(it) } -> {
                lifecycleScope.launch {
                    getViewModel().sendKey(KeyCodeVidaa.KEY_VOLUMEDOWN, false, isVoice = true)
                    delay(1800L)
                    getViewModel().sendKey(KeyCodeVidaa.KEY_VOLUMEDOWN, false, isVoice = true)
                }
                getViewModel().logVoiceText("OK, ongoing \"$text\" on TV")
                AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, text)
            }

            listOf("rewind").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_BACK)

            }

            listOf("forward").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_FORWARDS)
            }
            arrayOf("play", "continue").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_PLAY)
            }

            arrayOf("stop", "pause").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_STOP)
            }

            // Muting and unmuting phrases both send the same KEY_MUTE.
            arrayOf("mute", "volume off", "sound off", "volume on", "sound on").any { lower.contains(it) } -> {
                sendVoiceKey(this as MainVidaaFragment, text, KeyCodeVidaa.KEY_MUTE)
            }

            openApps.any { lower.contains(it) } -> {
                // Runs on Dispatchers.IO for the app lookup. keyword cannot be null here, because
                // this branch is entered only when some openApps entry is contained in the text.
                // For example, "can you launch netflix" starts with no keyword, so the contains
                // search finds "launch" and appName becomes "netflix".
                lifecycleScope.launch (Dispatchers.IO){
                    // The app name is what follows the command word
                    val keyword = openApps.find { lower.startsWith(it) }
                        ?: openApps.find { lower.contains(it) }
                    // The keyword the text starts with is preferred, else the first in list order.
                    // substringAfter takes the text after the first occurrence of the keyword, so
                    // "open weather" and "please open weather" both give "weather".
                    val appName: String? = keyword?.let { lower.substringAfter(it).trim() }

                    // Looked up by the lowercased, trimmed name for the Vidaa device type; a null
                    // result is reported as an app that must be installed first.
                    val app = viewModel.appRepository.findApp(TypeDevices.VIDAA,
                       appName ?: ""
                    )

                    when {
                        app == null -> {
                            getViewModel().logVoiceText("Sorry, you need to install \"$appName\" previously")
                            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, text)
                        }

                        else -> {
                            viewModel.launchApp(app, false)
                            getViewModel().logVoiceText("OK, opening \"$appName\" on TV")
                            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, text)
                        }
                    }
                }

            }

            else -> {
                lifecycleScope.launch (Dispatchers.IO){
                    // Fallback for text that no list matched: the original, non-lowercased text is
                    // used as the app name, and a failed lookup is reported as an unavailable
                    // action.
                    val app = viewModel.appRepository.findApp(TypeDevices.VIDAA, text)
                    when {
                        app == null -> {
                            getViewModel().logVoiceText("Sorry, this action is not available")
                            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, text)
                        }

                        else -> {
                            viewModel.launchApp(app, false)
                            getViewModel().logVoiceText("OK, opening \"$text\" on TV")
                            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, text)
                        }
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Shared by the single-key branches: it sends the key without delay, marked as voice, then
         * records a success with the spoken text in the voice log and analytics.
         */
        fun sendVoiceKey(fragment: MainVidaaFragment, text: String, key: KeyCodeVidaa) {
            fragment.getViewModel().sendKey(key, false, isVoice = true)
            fragment.getViewModel().logVoiceText("OK, ongoing \"$text\" on TV")
            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, text)
        }
    }
}

/*
 * Turns the remote screen's button taps and voice phrases into commands for the connected TV. Most
 * entry points go through checkCurrentDeviceAndRun, which vibrates, reads the current device from
 * the database and hands the real action to handleDeviceClick on a lifecycle coroutine. Commands
 * then leave through one of the activity-scoped view models: Samsung key names or raw JSON through
 * samSungViewModel, or key and TV capabilities through otherViewModel. The stored device type and
 * the locale_tier1 flag pick the path, with disconnect() as the fallback. The touch counter and
 * both coordinate holders are plain mutable state that TouchpadDownAction writes.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.connectsdk.service.capability.KeyControl
import com.zalvevel.remotecontrol.tv.model.Coord
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity
import com.zalvevel.remotecontrol.tv.view.dialog.LoadingDialog
import com.zalvevel.remotecontrol.tv.view.dialog.NumberKey
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import com.zalvevel.remotecontrol.tv.viewmodel.OtherViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * Subclasses supply the binding inflater, which is handed unchanged to BaseFragment.
 */
abstract class BaseControlSamSungFragment<Binding : ViewDataBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding
) : BaseFragment<Binding>(inflate) {
    /**
     * The activityViewModels() delegate returns the activity's instances, so all fragments of the
     * same activity, and the action classes that hold this fragment, share one state per view
     * model.
     */
    val samSungViewModel: SamSungViewModel by activityViewModels()
    val vidaaViewModel: VidaaViewModel by activityViewModels()
    val otherViewModel: OtherViewModel by activityViewModels()

    // Looks up the current device, then lets the base fragment decide whether to run the action
    fun checkCurrentDeviceAndRun(onNotNullDeviceClicked: () -> Unit) {
        // The work runs later on lifecycleScope, so the caller returns before the device is read.
        // The coroutine is cancelled if the fragment's lifecycle is destroyed first, and then the
        // action may never run.
        lifecycleScope.launch {
            vibrate()
            val currentDevice = samSungViewModel.queryDatabase()
            handleDeviceClick(currentDevice, true, onNotNullDeviceClicked)
        }
    }

    /**
     * Every recognized phrase passes the same device check as a button tap. The loading dialog and
     * the command follow only if handleDeviceClick calls the block.
     */
    override fun onVoiceResult(result: String) {
        checkCurrentDeviceAndRun {
            LoadingDialog(requireContext(), 1000).show()
            handleVoiceCommand(result)
        }
    }

    private fun sendVoiceKey(mainSamsungFragment: MainSamsungFragment, result: String, key: KeyCodeSS) {
        // Writes the ms.remote.control Click message straight to the Samsung view model, with the
        // key's enum name as DataOfCmd. It bypasses sendKey, so no second device check runs when
        // it is reached from onVoiceResult.
        mainSamsungFragment.samSungViewModel.sendCommand("{ \"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"Click\", \"DataOfCmd\":\"${key.name}\", \"Option\":false, \"TypeOfRemote\":\"SendRemoteKey\" } }")
        mainSamsungFragment.samSungViewModel.logVoiceText("OK, ongoing \"$result\" on TV")
        // The device logged to analytics comes from the "device" preference, not from the database
        // row that was checked earlier.
        AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, result)
    }

    // Volume keys are sent twice so a single voice command makes an audible change
    private fun sendVoiceVolumeKey(mainSamsungFragment: MainSamsungFragment, result: String, key: KeyCodeSS) {
        repeat(2) {
            mainSamsungFragment.samSungViewModel.sendCommand("{ \"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"Click\", \"DataOfCmd\":\"${key.name}\", \"Option\":false, \"TypeOfRemote\":\"SendRemoteKey\" } }")
        }
        mainSamsungFragment.samSungViewModel.logVoiceText("OK, ongoing \"$result\" on TV")
        AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, result)
    }

    /**
     * TouchpadDownAction raises this by one on each down event, and nothing here resets it.
     */
    var touchCount = 0
    /**
     * Each lazy holder is created once per fragment instance and then changed in place.
     * TouchpadDownAction writes the same down position into both holders.
     */
    val saveCoords: Coord by lazy { Coord() }
    val directoryCoords by lazy { Coord() }

    // Saved IR remotes are left alone unless the tier-1 locale flag is set
    fun disconnect() {
        // Worked cases: with tier1 on, this runs whatever device is saved. With tier1 off, no
        // saved device or an isIR that is false or null also runs it, because != true treats those
        // alike. Only tier1 off together with a saved IR remote returns without doing anything.
        if (AppPreferences.get(false, "locale_tier1") || (AppPreferences.get("device_save") as DeviceSave?)?.isIR != true) {
            lifecycleScope.launch {
                if (AppPreferences.get(false, "locale_tier1")) {
                    // Opening DeviceIRActivity with CHECK_FROM_MAIN set is left to the showAdsThen
                    // callback.
                    showAdsThen {
                        val intent = Intent(requireActivity(), DeviceIRActivity::class.java)
                        val bundle = Bundle()
                        bundle.putBoolean("CHECK_FROM_MAIN", true)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                    // This call sits outside that callback, so disconnection does not wait for the
                    // callback to run.
                    deviceViewModel.disconnectDevice()
                } else {
                    // A null database row gives a null type, which is not OTHER, so the save
                    // screen still opens when there is no current device.
                    val currentDevice = samSungViewModel.queryDatabase()
                    val typeDevice = currentDevice?.typeDevices

                    // For an OTHER device this branch does nothing: no screen opens and the
                    // connection stays.
                    if (typeDevice != TypeDevices.OTHER) {
                        startActivity(Intent(requireContext(), DeviceSaveActivity::class.java))
                        deviceViewModel.disconnectDevice()
                    }
                }
            }
        }
    }

    /**
     * Each branch sends the next digit up and wraps at the end. For example, NumberKey.KEY_3 goes
     * out as KeyCodeSS.KEY_4 or NUM_4, and KEY_9 goes out as KEY_0 or NUM_0. The whole choice runs
     * inside the device check, and sendKey repeats that check in its own coroutine.
     */
    fun onNumberKeyClick(numberKey: NumberKey) {
        checkCurrentDeviceAndRun {
            // The type comes from AnalyticsLogger.getDevice(), not from the database row the
            // surrounding check just read.
            val deviceType = AnalyticsLogger.getDevice()?.typeDevices
            when (numberKey) {
                NumberKey.KEY_0 -> {
                    when {
                        // Branches are tried in order. An OTHER device takes the Samsung key path
                        // while locale_tier1 is off. SAMSUNG or a saved IR remote always takes it.
                        // Only after that do OTHER with tier1 on, or SAMSUNG_LOWER, use
                        // otherViewModel's key control. A null type with no IR save ends in
                        // disconnect().
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_1, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_1, false, true
                        )
                        // If getKeyControl() returns null, the ?. call skips the send and the tap
                        // does nothing.
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_1, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_1 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_2, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_2, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_2, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_2 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_3, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_3, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_3, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_3 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_4, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_4, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_4, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_4 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_5, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_5, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_5, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_5 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_6, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_6, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_6, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_6 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_7, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_7, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_7, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_7 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_8, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_8, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_8, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_8 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_9, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_9, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_9, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
                NumberKey.KEY_9 -> {
                    when {
                        !AppPreferences.get(false, "locale_tier1") && deviceType == TypeDevices.OTHER -> sendKey(
                            KeyCodeSS.KEY_0, false, true
                        )
                        deviceType == TypeDevices.SAMSUNG || AnalyticsLogger.getDeviceSave()?.isIR == true -> sendKey(
                            KeyCodeSS.KEY_0, false, true
                        )
                        deviceType == TypeDevices.OTHER || deviceType == TypeDevices.SAMSUNG_LOWER -> otherViewModel.getKeyControl()?.sendKeyCode(
                            KeyControl.KeyCode.NUM_0, otherViewModel.getResponseListener()
                        )
                        else -> disconnect()
                    }
                }
            }
        }

    }

    /**
     * Both flags default to true for callers that leave them out. The view model call runs only
     * once the device check passes inside the launched coroutine.
     */
    fun sendKey(keyCodeSS: KeyCodeSS, countTap: Boolean = true, isRepeat: Boolean = true) {
        checkCurrentDeviceAndRun {
            // countTap is passed on as showRatingDragon and isRepeat as isTuner, and the key
            // travels by its enum name.
            samSungViewModel.sendKey(keyCodeSS.name, showRatingDragon = countTap, isTuner = isRepeat)
        }
    }

    // Each keyword group maps to one remote key; anything else is looked up as an app name
    fun handleVoiceCommand(result: String?) {
        // A null phrase is dropped with no log and no feedback.
        result ?: return
        // These two strings must match exactly. Each one is shown to the user and logged as a
        // failure with no phrase, and no command is sent.
        when (result) {
            "Sorry, the sound is not clear, please say again" -> {
                AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, null)
                samSungViewModel.logVoiceText(result)
                return
            }
            "An error occurred, please try again" -> {
                AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, null)
                samSungViewModel.logVoiceText(result)
                return
            }
        }

        // All keyword tables are rebuilt on each call and compared against the lowercased phrase.
        val openActions = arrayOf("open", "launch", "start", "run", "put on", "go on", "go to")
        val powerActions = arrayOf("turn on", "power", "turn off", "switch on", "switch off")
        val backActions = arrayOf("back", "return", "close", "go to the way")
        val upActions = arrayOf("up", "move up", "turn up", "go up")
        val downActions = arrayOf("down", "move down", "turn down", "go down")
        val settingsActions = arrayOf("setting", "open settings", "open setting")
        val selectActions = arrayOf("select", "ok")
        val volUpActions = arrayOf("volume up", "increase sound", "increase volume", "turn up volume")
        val volDownActions = arrayOf("volume down", "decrease sound", "decrease volume", "turn down volume")
        val channelListActions = arrayOf("list channel", "channel list")
        val pauseActions = arrayOf("stop", "pause")
        val playActions = arrayOf("play", "continue")
        val muteActions = arrayOf("mute", "volume off", "sound off", "volume on", "sound on")

        // The first matching branch wins, so order settles overlaps. For example, "turn off the
        // volume" hits power through "turn off" before the mute or volume checks are reached.
        // Every branch casts this to MainSamsungFragment, so any other subclass fails the cast
        // here.
        when {
            powerActions.any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_POWER)
            backActions.any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_RETURN)
            listOf("exit").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_EXIT)
            listOf("home").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_HOME)
            listOf("left").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_LEFT)
            listOf("right").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_RIGHT)
            // Up, down and settings need the whole phrase to equal a keyword. With contains, "turn
            // up volume" would stop here as KEY_UP instead of reaching volume up. Likewise, "open
            // settings" matches exactly and sends KEY_MENU before the open branch could treat it
            // as an app name.
            upActions.any { result.lowercase() == it } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_UP)
            downActions.any { result.lowercase() == it } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_DOWN)
            settingsActions.any { result.lowercase() == it } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_MENU)
            // Select splits on spaces and needs a whole word, so "ok" matches while "look" or
            // "book" do not.
            selectActions.any { it in result.lowercase().split(" ") } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_ENTER)
            // A phrase such as "increase volume" gets here because none of the earlier keywords
            // appear in it.
            volUpActions.any { result.lowercase().contains(it) } -> sendVoiceVolumeKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_VOLUP)
            volDownActions.any { result.lowercase().contains(it) } -> sendVoiceVolumeKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_VOLDOWN)
            listOf("rewind").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_RETURN)
            channelListActions.any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_CH_LIST)
            listOf("next channel").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_CHUP)
            listOf("previous channel").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_CHDOWN)
            listOf("forward").any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_FF)
            // Pause is checked before play, so a phrase containing both "stop" and "play" pauses.
            pauseActions.any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_PAUSE)
            playActions.any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_PLAY)
            muteActions.any { result.lowercase().contains(it) } -> sendVoiceKey(this as MainSamsungFragment, result, KeyCodeSS.KEY_MUTE)
            // This is reached only when no key keyword matched. For example, "open home" sends
            // KEY_HOME instead of looking up an app.
            openActions.any { result.lowercase().contains(it) } -> {
                // The app lookup runs on Dispatchers.IO inside lifecycleScope, so it is cancelled
                // with the fragment's lifecycle, and the reply is logged from that background
                // coroutine.
                lifecycleScope.launch(Dispatchers.IO) {
                    // first picks by array order, not by position in the phrase. For "please
                    // launch and open youtube" it takes "open", the earlier entry in the array.
                    val action = openActions.first { result.lowercase().contains(it) }
                    // substringAfter cuts at the first occurrence of the keyword and trim drops
                    // the spaces, so "please open youtube" yields "youtube".
                    val appName = result.lowercase().substringAfter(action).trim()

                    // The lookup covers only apps stored under the SAMSUNG type. A null result
                    // produces the install hint and a failure log.
                    val appSamSung = samSungViewModel.appRepository.findApp(TypeDevices.SAMSUNG, appName)

                    when (appSamSung) {
                        null -> {
                            samSungViewModel.logVoiceText("Sorry, you need to install \"$appName\" previously")
                            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, result)
                        }
                        else -> {
                            if (AppPreferences.get(false, "ss_new")) {
                                samSungViewModel.openChannel(appSamSung.appId, (AppPreferences.get("device") as Device?)?.ip ?: "0.0.0.0", false)
                            } else {
                                samSungViewModel.launchApp(appSamSung)
                            }
                            samSungViewModel.logVoiceText("OK, opening \"$appName\" on TV")
                            AnalyticsLogger.logVoiceControl(StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, result)
                        }
                    }
                }
            }
            else -> {
                // This is the fallback when no keyword matched. The whole phrase, not lowercased,
                // is used as the app name, and a miss reports the action as unavailable.
                lifecycleScope.launch(Dispatchers.IO) {
                    val appSamSung = samSungViewModel.appRepository.findApp(TypeDevices.SAMSUNG, result)

                    when (appSamSung) {
                        null -> {
                            samSungViewModel.logVoiceText("Sorry, this action is not available")
                            AnalyticsLogger.logVoiceControl(StatusVoice.FAIL_VOICE, AppPreferences.get("device") as Device?, result)
                        }
                        else -> {
                            if (AppPreferences.get(false, "ss_new")) {
                                samSungViewModel.openChannel(appSamSung.appId, (AppPreferences.get("device") as Device?)?.ip ?: "0.0.0.0", false)
                            } else {
                                samSungViewModel.launchApp(appSamSung)
                            }
                            samSungViewModel.logVoiceText("OK, opening \"$result\" on TV")
                            AnalyticsLogger.logVoiceControl(
                                StatusVoice.SUCCESS_VOICE, AppPreferences.get("device") as Device?, result
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes countTap true and isRepeat false, the same pair the channel buttons use.
     */
    fun sendKeyPress(keyCode: KeyCodeSS) {
        sendKey(keyCode, true, false)
    }
}

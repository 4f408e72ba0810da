/*
 * Toggles playback for the touchpad play/pause button, using the fragment's playing field to pick
 * the direction: true sends pause and false sends play. Both halves repeat the device-type tree of
 * the other touchpad listeners. For non-IR OTHER and SAMSUNG_LOWER devices, the fallback is
 * media-control pause() or play().
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import kotlin.jvm.internal.Lambda

class TouchpadSamsungListener6(private val fragment: TouchpadSamsungFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (fragment.playing) {
            val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
            val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
            // This branch leaves playing unchanged. So for an OTHER device with locale_tier1 off,
            // every press sends KEY_PAUSE again while playing stays true.
            if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
                fragment.sendKey(KeyCodeSS.KEY_PAUSE)
            } else {
                if (typeDevices != TypeDevices.SAMSUNG) {
                    val deviceSave = AppPreferences.get("device_save") as DeviceSave?
                    if (deviceSave == null || !deviceSave.isIR) {
                        if (typeDevices != TypeDevices.OTHER && typeDevices != TypeDevices.SAMSUNG_LOWER) {
                            fragment.disconnect()
                        } else {
                            fragment.otherViewModel.getMediaControl()?.pause(fragment.otherViewModel.getResponseListener())
                        }
                    } else {
                        fragment.sendKey(KeyCodeSS.KEY_PAUSE)
                    }
                } else {
                    fragment.sendKey(KeyCodeSS.KEY_PAUSE)
                }
                // The flip runs after every inner outcome, including disconnect() and a null media
                // control, so playing changes even when no command reached the device. Starting
                // from true, one such press sets it to false, and the next press takes the play
                // half.
                fragment.playing = !fragment.playing
            }
        }
        else {
            val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
            val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
            if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
                fragment.sendKey(KeyCodeSS.KEY_PLAY)
            } else {
                if (typeDevices != TypeDevices.SAMSUNG) {
                    val deviceSave = AppPreferences.get("device_save") as DeviceSave?
                    if (deviceSave == null || !deviceSave.isIR) {
                        if (typeDevices != TypeDevices.OTHER && typeDevices != TypeDevices.SAMSUNG_LOWER) {
                            fragment.disconnect()
                        } else {
                            fragment.otherViewModel.getMediaControl()?.play(fragment.otherViewModel.getResponseListener())
                        }
                    } else {
                        fragment.sendKey(KeyCodeSS.KEY_PLAY)
                    }
                } else {
                    fragment.sendKey(KeyCodeSS.KEY_PLAY)
                }
                // The play half flips playing back to true after any outcome of the block above,
                // while its non-tier1 OTHER branch again leaves it unchanged and repeats KEY_PLAY.
                fragment.playing = !fragment.playing
            }
        }
    }

}

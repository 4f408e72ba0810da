/*
 * Handles the mute button. Samsung and IR devices get KEY_MUTE as a key press, while OTHER devices
 * with tier1 set and SAMSUNG_LOWER devices toggle mute through the connected device's volume
 * control.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import prefs.AppPreferences

internal class MuteAction(private val fragment: MainSamsungFragment) : () -> Unit {
    override fun invoke() {
        val typeDevices = (AppPreferences.get<Any?>("device") as Device?)?.typeDevices
        val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        when {
            !tier1 && typeDevices == TypeDevices.OTHER -> fragment.sendKey(KeyCodeSS.KEY_MUTE, false, true)
            typeDevices == TypeDevices.SAMSUNG || (AppPreferences.get<Any?>("device_save") as DeviceSave?)?.isIR == true -> {
                fragment.sendKey(KeyCodeSS.KEY_MUTE, false, true)
            }
            typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER -> {
                // The flag flips before the call so setMute receives the new state; for example,
                // false becomes true and mute is requested. It also flips when getVolumeControl()
                // returns null and nothing is sent.
                fragment.muted = !fragment.muted
                fragment.otherViewModel.getVolumeControl()?.setMute(fragment.muted, fragment.otherViewModel.getResponseListener())
            }
            else -> fragment.disconnect()
        }
    }
}

/*
 * Sends KEY_GUIDE for the touchpad button bound to action 1, using the same device-type tree as
 * the other touchpad listeners. Where those listeners fall back to a connected-device call, this
 * one calls showNotSupported instead. As a result, OTHER and SAMSUNG_LOWER devices without an IR
 * save only get the not-supported message.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import kotlin.jvm.internal.Lambda

class TouchpadSamsungListener2(private val fragment: TouchpadSamsungFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            fragment.sendKey(KeyCodeSS.KEY_GUIDE)
        } else if (typeDevices != TypeDevices.SAMSUNG) {
            val deviceSave = AppPreferences.get("device_save") as DeviceSave?
            if (deviceSave == null || !deviceSave.isIR) {
                // Any remaining type, or a null type when no device is stored, disconnects
                // instead.
                if (typeDevices != TypeDevices.OTHER && typeDevices != TypeDevices.SAMSUNG_LOWER) {
                    fragment.disconnect()
                } else {
                    fragment.showNotSupported()
                }
            } else {
                fragment.sendKey(KeyCodeSS.KEY_GUIDE)
            }
        } else {
            fragment.sendKey(KeyCodeSS.KEY_GUIDE)
        }
    }

}

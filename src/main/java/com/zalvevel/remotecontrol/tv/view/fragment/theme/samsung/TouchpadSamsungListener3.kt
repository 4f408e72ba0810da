/*
 * Sends KEY_EXIT for the touchpad button bound to action 2 when the device is Samsung, saved as
 * IR, or OTHER with locale_tier1 off. For OTHER and SAMSUNG_LOWER without IR, the fallback issues
 * the same key-control back() as TouchpadSamsungListener1, so this button and that one act alike
 * on those devices.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import kotlin.jvm.internal.Lambda

class TouchpadSamsungListener3(private val fragment: TouchpadSamsungFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            fragment.sendKey(KeyCodeSS.KEY_EXIT)
        } else if (typeDevices != TypeDevices.SAMSUNG) {
            val deviceSave = AppPreferences.get("device_save") as DeviceSave?
            if (deviceSave == null || !deviceSave.isIR) {
                if (typeDevices != TypeDevices.OTHER && typeDevices != TypeDevices.SAMSUNG_LOWER) {
                    fragment.disconnect()
                } else {
                    fragment.otherViewModel.getKeyControl()?.back(fragment.otherViewModel.getResponseListener())
                }
            } else {
                fragment.sendKey(KeyCodeSS.KEY_EXIT)
            }
        } else {
            fragment.sendKey(KeyCodeSS.KEY_EXIT)
        }
    }

}

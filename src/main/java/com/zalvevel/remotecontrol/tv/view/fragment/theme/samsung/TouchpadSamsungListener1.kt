/*
 * Handles the touchpad button bound to action 0 by choosing a transport from the stored device
 * type, the locale_tier1 flag and the saved IR setting. Samsung devices, IR saves and OTHER
 * devices with locale_tier1 off get KEY_RETURN through sendKey. OTHER and SAMSUNG_LOWER devices
 * without IR use the view model's key-control back(), and any other type disconnects.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import kotlin.jvm.internal.Lambda

class TouchpadSamsungListener1(private val fragment: TouchpadSamsungFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // The locale_tier1 check only matters for OTHER; when it is true, OTHER falls through to
        // the branches below.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            fragment.sendKey(KeyCodeSS.KEY_RETURN, false, true)
        } else if (typeDevices != TypeDevices.SAMSUNG) {
            val deviceSave = AppPreferences.get("device_save") as DeviceSave?
            if (deviceSave == null || !deviceSave.isIR) {
                // A missing device leaves typeDevices null, which matches neither enum here, so
                // with no IR save the press disconnects.
                if (typeDevices != TypeDevices.OTHER && typeDevices != TypeDevices.SAMSUNG_LOWER) {
                    fragment.disconnect()
                } else {
                    fragment.otherViewModel.getKeyControl()?.back(fragment.otherViewModel.getResponseListener())
                }
            } else {
                fragment.sendKey(KeyCodeSS.KEY_RETURN, false, true)
            }
        } else {
            fragment.sendKey(KeyCodeSS.KEY_RETURN, false, true)
        }
    }

}

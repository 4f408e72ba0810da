/*
 * On each call, sends KEY_INFO as a key press for SAMSUNG devices, or for OTHER while locale_tier1
 * is false. Otherwise it shows a not-supported notice or disconnects.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener2(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Unlike the other listeners here, this one has no device_save IR check. An IR device of
        // another type is decided only by its type.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKeyPress(KeyCodeSS.KEY_INFO)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKeyPress(KeyCodeSS.KEY_INFO)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            self.showNotSupported()
        } else {
            // A null device type or any unlisted type disconnects, whatever the IR flag.
            self.disconnect()
        }
    }
}

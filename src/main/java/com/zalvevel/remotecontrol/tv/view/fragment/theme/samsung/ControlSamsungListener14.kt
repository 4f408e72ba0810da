/*
 * On each call, delivers KEY_RED as a key press when the stored device qualifies. Otherwise it
 * shows a not-supported notice or disconnects, based on the device type, locale_tier1 and the IR
 * flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener14(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // First match wins. With locale_tier1 true, OTHER is decided by the IR check below
        // instead.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKeyPress(KeyCodeSS.KEY_RED)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKeyPress(KeyCodeSS.KEY_RED)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKeyPress(KeyCodeSS.KEY_RED)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // Only OTHER (locale_tier1 true) or SAMSUNG_LOWER, both without IR, end here.
            self.showNotSupported()
        } else {
            // Covers a null device type and any unlisted type without IR.
            self.disconnect()
        }
    }
}

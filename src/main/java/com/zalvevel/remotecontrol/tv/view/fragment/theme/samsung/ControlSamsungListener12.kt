/*
 * On each call, routes KEY_GUIDE by device state: it sends the key press, reports the key as
 * unsupported, or disconnects. The checks run in a fixed order, and the first match wins.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener12(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // locale_tier1 defaults to false, so an OTHER device with no stored flag sends the key
        // here.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKeyPress(KeyCodeSS.KEY_GUIDE)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKeyPress(KeyCodeSS.KEY_GUIDE)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKeyPress(KeyCodeSS.KEY_GUIDE)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            self.showNotSupported()
        } else {
            // No device stored, or an unlisted type without IR, ends the connection instead of
            // sending.
            self.disconnect()
        }
    }
}

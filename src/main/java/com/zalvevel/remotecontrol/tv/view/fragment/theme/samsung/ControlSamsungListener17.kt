/*
 * On each call, sends KEY_CYAN as a key press when the stored device qualifies. Otherwise it shows
 * a not-supported notice or disconnects, based on the device type, locale_tier1 and the saved
 * device's IR flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener17(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // With locale_tier1 true, an OTHER device skips this branch and falls to the IR check.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKeyPress(KeyCodeSS.KEY_CYAN)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKeyPress(KeyCodeSS.KEY_CYAN)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKeyPress(KeyCodeSS.KEY_CYAN)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // OTHER (locale_tier1 true) and SAMSUNG_LOWER end here when not IR.
            self.showNotSupported()
        } else {
            // A null or unlisted device type without IR reaches this branch.
            self.disconnect()
        }
    }
}

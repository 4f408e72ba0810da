/*
 * On each call, sends KEY_GREEN as a key press for qualifying devices. Otherwise it reports the
 * key unsupported or disconnects, using the stored device type, locale_tier1 and the saved
 * device's IR flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener15(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Example: OTHER with locale_tier1 false sends KEY_GREEN here. The same device with
        // locale_tier1 true is decided further down.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKeyPress(KeyCodeSS.KEY_GREEN)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKeyPress(KeyCodeSS.KEY_GREEN)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKeyPress(KeyCodeSS.KEY_GREEN)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // Reached by OTHER (locale_tier1 true) or SAMSUNG_LOWER when the saved device is not
            // IR.
            self.showNotSupported()
        } else {
            // Reached when no device is stored or the type is unlisted, with no IR device saved.
            self.disconnect()
        }
    }
}

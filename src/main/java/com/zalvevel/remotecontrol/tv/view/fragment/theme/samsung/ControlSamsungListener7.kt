/*
 * On each call, sends KEY_ENTER via sendKey for qualifying devices. Otherwise it calls ok() on the
 * other view-model's key control for OTHER and SAMSUNG_LOWER devices, or disconnects.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener7(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Example: SAMSUNG always matches the second branch, whatever locale_tier1 or the IR flag
        // holds.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKey(KeyCodeSS.KEY_ENTER, false, true)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKey(KeyCodeSS.KEY_ENTER, false, true)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            // Non-SAMSUNG devices saved as IR send the key here, before the type fallback is
            // tried.
            self.sendKey(KeyCodeSS.KEY_ENTER, false, true)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // If getKeyControl() is null, the press does nothing.
            self.otherViewModel.getKeyControl()?.ok(self.otherViewModel.getResponseListener())
        } else {
            // Disconnects when no device is stored or the type is unlisted, without IR.
            self.disconnect()
        }
    }
}

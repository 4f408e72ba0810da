/*
 * On each call, sends KEY_LEFT via sendKey for SAMSUNG, IR or OTHER-without-locale_tier1 devices.
 * It falls back to the other view-model's left() for OTHER and SAMSUNG_LOWER, and disconnects
 * otherwise.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener4(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Example: OTHER with locale_tier1 false sends KEY_LEFT here. With locale_tier1 true and
        // no IR device saved, it reaches left() instead.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKey(KeyCodeSS.KEY_LEFT, false, true)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKey(KeyCodeSS.KEY_LEFT, false, true)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            // Any non-SAMSUNG type with an IR device saved takes the key-code path, even an
            // unlisted one.
            self.sendKey(KeyCodeSS.KEY_LEFT, false, true)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // The safe call means a null key control drops the press without an error.
            self.otherViewModel.getKeyControl()?.left(self.otherViewModel.getResponseListener())
        } else {
            // A null device type without IR disconnects.
            self.disconnect()
        }
    }
}

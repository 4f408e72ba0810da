/*
 * On each call, sends KEY_RIGHT via sendKey for qualifying devices. It falls back to the other
 * view-model's right() for OTHER and SAMSUNG_LOWER devices, and disconnects otherwise. Every
 * preference is read again on each press.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener5(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // First match wins, so OTHER with locale_tier1 true is handled by the later checks, not
        // here.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKey(KeyCodeSS.KEY_RIGHT, false, true)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKey(KeyCodeSS.KEY_RIGHT, false, true)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKey(KeyCodeSS.KEY_RIGHT, false, true)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // When getKeyControl() returns null, the call is skipped and nothing reports it.
            self.otherViewModel.getKeyControl()?.right(self.otherViewModel.getResponseListener())
        } else {
            // An unlisted type, or no stored device, without IR ends the connection.
            self.disconnect()
        }
    }
}

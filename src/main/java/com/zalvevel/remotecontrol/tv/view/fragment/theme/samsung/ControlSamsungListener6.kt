/*
 * On each call, sends KEY_DOWN via sendKey when the device is SAMSUNG, IR or OTHER with
 * locale_tier1 false. It uses the other view-model's down() for remaining OTHER and SAMSUNG_LOWER
 * devices, and disconnects otherwise.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener6(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // locale_tier1 defaults to false, so with no stored flag, an OTHER device always sends
        // from here.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKey(KeyCodeSS.KEY_DOWN, false, true)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKey(KeyCodeSS.KEY_DOWN, false, true)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKey(KeyCodeSS.KEY_DOWN, false, true)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // A null key control makes this a no-op. The response listener comes from the same
            // view-model.
            self.otherViewModel.getKeyControl()?.down(self.otherViewModel.getResponseListener())
        } else {
            // Reached for a null or unlisted device type when the saved device is not IR.
            self.disconnect()
        }
    }
}

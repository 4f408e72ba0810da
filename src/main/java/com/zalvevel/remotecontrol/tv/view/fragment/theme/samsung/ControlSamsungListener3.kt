/*
 * On each call, sends KEY_UP through the fragment's sendKey when the device qualifies. Otherwise
 * it asks the other view-model's key control to move up, or disconnects, depending on device type,
 * locale_tier1 and IR state.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener3(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // All three sendKey branches pass the same arguments (false, true), so changing one means
        // changing all three.
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKey(KeyCodeSS.KEY_UP, false, true)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKey(KeyCodeSS.KEY_UP, false, true)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKey(KeyCodeSS.KEY_UP, false, true)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // OTHER (locale_tier1 true) and SAMSUNG_LOWER without IR use up(). If getKeyControl()
            // is null, nothing is sent.
            self.otherViewModel.getKeyControl()?.up(self.otherViewModel.getResponseListener())
        } else {
            // Reached when no device is stored or the type is unlisted, without IR.
            self.disconnect()
        }
    }
}

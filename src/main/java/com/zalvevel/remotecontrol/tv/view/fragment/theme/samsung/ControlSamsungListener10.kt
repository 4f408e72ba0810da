/*
 * On each call, reads the stored device type and the locale_tier1 flag, then sends KEY_EXIT
 * through the fragment's sendKey, asks the other view-model's key control to go back, or
 * disconnects.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

import prefs.AppPreferences


internal class ControlSamsungListener10(
    val self: ControlSamsungFragment
) : Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Branch order decides the outcome. OTHER takes the key-code path here only while
        // locale_tier1 is false. With it true, OTHER falls through to the IR check and then to
        // back().
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            self.sendKey(KeyCodeSS.KEY_EXIT, true, true)
        } else if (typeDevices == TypeDevices.SAMSUNG) {
            self.sendKey(KeyCodeSS.KEY_EXIT, true, true)
        } else if ((AppPreferences.get("device_save") as DeviceSave?)?.isIR == true) {
            self.sendKey(KeyCodeSS.KEY_EXIT, true, true)
        } else if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
            // If getKeyControl() returns null, the press is dropped with no feedback.
            self.otherViewModel.getKeyControl()?.back(self.otherViewModel.getResponseListener())
        } else {
            // Reached when no device is stored (typeDevices null) or its type is not listed, and
            // the saved device is not IR.
            self.disconnect()
        }
    }
}

/*
 * Fast-forwards for the touchpad button bound to action 4. Targets reached by key get KEY_FF via
 * sendKey, while OTHER and SAMSUNG_LOWER devices without an IR save call fastForward on the view
 * model's media control. For example, a SAMSUNG_LOWER device with locale_tier1 off and no IR save
 * skips the first branch, because it is not OTHER, and reaches fastForward.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import kotlin.jvm.internal.Lambda

class TouchpadSamsungListener5(private val fragment: TouchpadSamsungFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            fragment.sendKey(KeyCodeSS.KEY_FF)
        } else if (typeDevices != TypeDevices.SAMSUNG) {
            val deviceSave = AppPreferences.get("device_save") as DeviceSave?
            if (deviceSave == null || !deviceSave.isIR) {
                if (typeDevices != TypeDevices.OTHER && typeDevices != TypeDevices.SAMSUNG_LOWER) {
                    fragment.disconnect()
                } else {
                    // Nothing is sent when getMediaControl() returns null.
                    fragment.otherViewModel.getMediaControl()?.fastForward(fragment.otherViewModel.getResponseListener())
                }
            } else {
                fragment.sendKey(KeyCodeSS.KEY_FF)
            }
        } else {
            fragment.sendKey(KeyCodeSS.KEY_FF)
        }
    }

}

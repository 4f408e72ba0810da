/*
 * Drives the touchpad button bound to action 3. On the key path it sends plain KEY_RETURN, without
 * the extra arguments TouchpadSamsungListener1 passes. On the non-IR OTHER and SAMSUNG_LOWER path
 * it asks the connected device for its PlaylistControl capability and calls previous(). Other
 * device types without an IR save disconnect.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import com.connectsdk.service.capability.PlaylistControl
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import kotlin.jvm.internal.Lambda

class TouchpadSamsungListener4(private val fragment: TouchpadSamsungFragment): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
        val localeTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        if (!localeTier1 && typeDevices == TypeDevices.OTHER) {
            fragment.sendKey(KeyCodeSS.KEY_RETURN)
        } else if (typeDevices != TypeDevices.SAMSUNG) {
            val deviceSave = AppPreferences.get("device_save") as DeviceSave?
            if (deviceSave == null || !deviceSave.isIR) {
                if (typeDevices != TypeDevices.OTHER && typeDevices != TypeDevices.SAMSUNG_LOWER) {
                    fragment.disconnect()
                } else {
                    // Every step of this chain is a safe call, so the press does nothing if there
                    // is no connected device, no PlaylistControl capability or a null
                    // playlistControl. Any result goes to the shared response listener.
                    fragment.otherViewModel.connectedDevice?.getCapability(
                        PlaylistControl::class.java
                    )?.playlistControl?.previous(fragment.otherViewModel.getResponseListener())
                }
            } else {
                fragment.sendKey(KeyCodeSS.KEY_RETURN)
            }
        } else {
            fragment.sendKey(KeyCodeSS.KEY_RETURN)
        }
    }

}

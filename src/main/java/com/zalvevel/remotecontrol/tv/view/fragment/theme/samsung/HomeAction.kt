/*
 * Handles the home button with the same ordered device checks, choosing between sending KEY_HOME,
 * resetting the status page and disconnecting.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import prefs.AppPreferences

internal class HomeAction(private val fragment: MainSamsungFragment) : () -> Unit {
    override fun invoke() {
        val typeDevices = (AppPreferences.get<Any?>("device") as Device?)?.typeDevices
        val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Example: with tier1 true and type SAMSUNG_LOWER, the first two branches are skipped and
        // setStatusPage(0) runs. With tier1 false and type OTHER, the key is sent at once.
        when {
            !tier1 && typeDevices == TypeDevices.OTHER -> fragment.sendKey(KeyCodeSS.KEY_HOME, false, true)
            // A saved IR device gets the key press even when no device type is stored.
            typeDevices == TypeDevices.SAMSUNG || (AppPreferences.get<Any?>("device_save") as DeviceSave?)?.isIR == true -> {
                fragment.sendKey(KeyCodeSS.KEY_HOME, false, true)
            }
            typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER -> {
                fragment.deviceViewModel.setStatusPage(0)
            }
            else -> fragment.disconnect()
        }
    }
}

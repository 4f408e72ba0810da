/*
 * Handles the power button with the same ordered device checks as the other remote actions. It
 * chooses between a KEY_POWER key press, a Connect SDK power call and disconnecting.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.connectsdk.service.capability.PowerControl
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import prefs.AppPreferences

// Sends the power key to Samsung and IR devices, otherwise uses the Connect SDK power control
internal class PowerAction(private val fragment: MainSamsungFragment) : () -> Unit {
    override fun invoke() {
        val typeDevices = (AppPreferences.get<Any?>("device") as Device?)?.typeDevices
        val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Order matters: an OTHER device without tier1 is caught first and gets the key press, so
        // only tier1 OTHER devices reach the Connect SDK branch. With no stored device the type is
        // null, and only an IR saved device avoids disconnect.
        when {
            !tier1 && typeDevices == TypeDevices.OTHER -> {
                // The second argument re-reads locale_tier1, which this branch has just found
                // false.
                fragment.sendKey(KeyCodeSS.KEY_POWER, AppPreferences.get(false, "locale_tier1") as Boolean, true)
            }
            typeDevices == TypeDevices.SAMSUNG || (AppPreferences.get<Any?>("device_save") as DeviceSave?)?.isIR == true -> {
                fragment.sendKey(KeyCodeSS.KEY_POWER, AppPreferences.get(false, "locale_tier1") as Boolean, true)
            }
            typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER -> {
                // A null at any step of the safe-call chain, such as no connected device or no
                // PowerControl capability, means nothing is sent.
                if (fragment.usePowerOff)
                    fragment.otherViewModel.connectedDevice?.getCapability(PowerControl::class.java)?.powerControl?.powerOff(fragment.otherViewModel.getResponseListener())
                else
                    fragment.otherViewModel.connectedDevice?.getCapability(PowerControl::class.java)?.powerControl?.powerOn(fragment.otherViewModel.getResponseListener())
            }
            else -> fragment.disconnect()
        }
    }
}

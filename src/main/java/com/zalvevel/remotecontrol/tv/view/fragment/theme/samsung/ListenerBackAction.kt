/*
 * Chooses the back action from the stored device, its type, the saved device's IR flag and the
 * locale_tier1 preference: either KEY_RETURN through the fragment's sendKey, the other view
 * model's key-control back command, or a disconnect.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

// Back button: sends the RETURN key or the connected service's back command, depending on the device type.
internal class ListenerBackAction(private val fragment: NumberSamsungFragment) : Function0<Unit> {
    override fun invoke() {
        val device = AppPreferences.get("device") as Device?
        val typeDevices = device?.typeDevices

        val locale_tier1: Boolean = AppPreferences.get(false, "locale_tier1")

        // With locale_tier1 off, an OTHER device sends KEY_RETURN here; with it on, OTHER goes on
        // to the IR and key-control checks below.
        if (!locale_tier1 && typeDevices == TypeDevices.OTHER) {
            fragment.sendKey(KeyCodeSS.KEY_RETURN, false, true)
        } else {
            if (typeDevices != TypeDevices.SAMSUNG) {
                // A missing device gives a null type and lands here, ending in disconnect unless
                // the saved device is IR.
                val deviceSave = AppPreferences.get("device_save") as DeviceSave?
                if (deviceSave?.isIR == true) {
                    fragment.sendKey(KeyCodeSS.KEY_RETURN, false, true)
                } else {
                    if (typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER) {
                        fragment.otherViewModel.getKeyControl()?.back(fragment.otherViewModel.getResponseListener())
                    } else {
                        fragment.disconnect()
                    }
                }
            } else {
                fragment.sendKey(KeyCodeSS.KEY_RETURN, false, true)
            }
        }
    }

}

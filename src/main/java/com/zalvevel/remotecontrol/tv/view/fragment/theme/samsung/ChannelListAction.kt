/*
 * Handles the channel-list button of the Samsung remote. It reads the stored device type, the
 * locale_tier1 flag and the saved device, then sends KEY_CH_LIST through the fragment, resets its
 * status page, or disconnects.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import prefs.AppPreferences

internal class ChannelListAction(private val fragment: MainSamsungFragment) : () -> Unit {
    override fun invoke() {
        val typeDevices = (AppPreferences.get<Any?>("device") as Device?)?.typeDevices
        val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
        // Branches are checked in order, so an OTHER device reaches the status-page branch only
        // when tier1 is true. With no stored device the type is null, and this ends in disconnect
        // unless the saved device is IR.
        when {
            !tier1 && typeDevices == TypeDevices.OTHER -> fragment.sendKey(KeyCodeSS.KEY_CH_LIST)
            typeDevices == TypeDevices.SAMSUNG || (AppPreferences.get<Any?>("device_save") as DeviceSave?)?.isIR == true -> {
                fragment.sendKey(KeyCodeSS.KEY_CH_LIST)
            }
            typeDevices == TypeDevices.OTHER || typeDevices == TypeDevices.SAMSUNG_LOWER -> {
                fragment.deviceViewModel.setStatusPage(0)
            }
            else -> fragment.disconnect()
        }
    }
}

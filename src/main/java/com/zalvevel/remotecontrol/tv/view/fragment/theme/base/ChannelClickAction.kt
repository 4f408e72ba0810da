/*
 * Turns a press on the top or bottom half of an EllipseButton into channel up or down. Each call
 * reads the "device" preference again, so it follows whichever device is saved at that moment. The
 * path is picked by type: Samsung key names through the fragment's sendKey, or the TVControl
 * capability of otherViewModel's connected device, with disconnect() when neither fits.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.connectsdk.service.capability.TVControl
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import prefs.AppPreferences

class ChannelClickAction(
    private val status: EllipseButton.Status,
    private val fragment: MainSamsungFragment,
) : () -> Unit {
    override fun invoke() {
        val device = AppPreferences.get("device") as Device?

        val typeDevices = device?.typeDevices
        when (status) {
            EllipseButton.Status.TOP -> {
                when {
                    !AppPreferences.get(false, "locale_tier1") && typeDevices == TypeDevices.OTHER -> {
                        // An OTHER device takes this Samsung key path only while locale_tier1 is
                        // off, and sends with countTap true and isRepeat false.
                        fragment.sendKey(KeyCodeSS.KEY_CHUP, true, false)
                    }

                    typeDevices == TypeDevices.SAMSUNG -> {
                        fragment.sendKey(KeyCodeSS.KEY_CHUP, true, false)
                    }

                    // Only OTHER with locale_tier1 on, or SAMSUNG_LOWER, gets here. Unlike the
                    // number keys, a saved IR remote is not checked.
                    typeDevices == TypeDevices.OTHER
                            || typeDevices == TypeDevices.SAMSUNG_LOWER -> {

                        // Any null along this chain skips channelUp, and no feedback is given.
                        val otherViewModelTV = fragment.otherViewModel.connectedDevice?.getCapability(
                            TVControl::class.java
                        )

                        otherViewModelTV?.tvControl?.channelUp(fragment.otherViewModel.getResponseListener())
                    }

                    else -> {
                        // A null device also lands here, because it matches none of the types
                        // above.
                        fragment.disconnect()
                    }
                }
            }

            EllipseButton.Status.BOTTOM -> {
                when {
                    !AppPreferences.get(false, "locale_tier1") && typeDevices == TypeDevices.OTHER -> {
                        fragment.sendKey(KeyCodeSS.KEY_CHDOWN, true, false)
                    }

                    typeDevices == TypeDevices.SAMSUNG -> {
                        fragment.sendKey(KeyCodeSS.KEY_CHDOWN, true, false)
                    }

                    typeDevices == TypeDevices.OTHER
                            || typeDevices == TypeDevices.SAMSUNG_LOWER -> {

                        val otherViewModelTV = fragment.otherViewModel.connectedDevice?.getCapability(
                            TVControl::class.java
                        )
                        otherViewModelTV?.tvControl?.channelDown(fragment.otherViewModel.getResponseListener())
                    }

                    else -> {
                        fragment.disconnect()
                    }
                }
            }

        }
    }

}

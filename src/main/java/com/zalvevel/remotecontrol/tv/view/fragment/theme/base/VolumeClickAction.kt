/*
 * Turns a press on the top or bottom half of the volume EllipseButton into volume up or down for
 * the device stored in preferences. The path is chosen by type in the same order as the channel
 * buttons: Samsung key names through the fragment's sendKey, then otherViewModel's VolumeControl,
 * then disconnect().
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import prefs.AppPreferences

class VolumeClickAction(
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
                        // Volume keys pass countTap false and isRepeat true, the reverse of the
                        // channel keys. Worked case: an OTHER device with locale_tier1 off stops
                        // here. With the flag on, it skips this branch and the SAMSUNG one and
                        // uses VolumeControl.
                        fragment.sendKey(KeyCodeSS.KEY_VOLUP, false, true)
                    }

                    typeDevices == TypeDevices.SAMSUNG -> {
                        fragment.sendKey(KeyCodeSS.KEY_VOLUP, false, true)
                    }

                    typeDevices == TypeDevices.OTHER
                            || typeDevices == TypeDevices.SAMSUNG_LOWER -> {
                        // A null VolumeControl skips the call, and the press does nothing.
                        fragment.otherViewModel.getVolumeControl()?.volumeUp(fragment.otherViewModel.getResponseListener())
                    }

                    else -> {
                        // A missing device, or a type other than the three handled here, ends in
                        // this branch.
                        fragment.disconnect()
                    }

                }

            }

            EllipseButton.Status.BOTTOM -> {
                when {
                    !AppPreferences.get(false, "locale_tier1") && typeDevices == TypeDevices.OTHER -> {
                        fragment.sendKey(KeyCodeSS.KEY_VOLDOWN, false, true)
                    }

                    typeDevices == TypeDevices.SAMSUNG -> {
                        fragment.sendKey(KeyCodeSS.KEY_VOLDOWN, false, true)
                    }

                    typeDevices == TypeDevices.OTHER
                            || typeDevices == TypeDevices.SAMSUNG_LOWER -> {
                        fragment.otherViewModel.getVolumeControl()?.volumeDown(fragment.otherViewModel.getResponseListener())
                    }

                    else -> {
                        fragment.disconnect()
                    }

                }

            }
        }
    }
}

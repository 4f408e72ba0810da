/*
 * Handles the remote's left and right mouse-style clicks for the stored device. On a SAMSUNG
 * device each click is logged to analytics and, when checkPurchase(true) returns true, sent as a
 * LeftClick or RightClick ProcessMouseDevice message. OTHER and SAMSUNG_LOWER devices get the key
 * control's ok for either side. Any other or missing type falls back to disconnect().
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import prefs.AppPreferences

class ClickAction(
    private val isLeft: Boolean,
    private val fragment: BaseControlSamSungFragment<*>
) : () -> Unit {

    override fun invoke() {
        val device = AppPreferences.get("device") as Device?
        val typeDevice: TypeDevices? = device?.typeDevices

        when {
            isLeft -> {
                if (typeDevice == TypeDevices.SAMSUNG) {
                    fragment.samSungViewModel.run {
                        // The tap is logged before the purchase check, so clicks that are blocked
                        // are still counted.
                        AnalyticsLogger.logTapRemote(device, "LEFT_CLICK")
                        if (checkPurchase(true)) {
                            sendCommand("{\"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"LeftClick\", \"TypeOfRemote\":\"ProcessMouseDevice\"}}")
                        }
                    }
                } else if (typeDevice == TypeDevices.OTHER || typeDevice == TypeDevices.SAMSUNG_LOWER) {
                    // There is no locale_tier1 branch here, so an OTHER device always goes through
                    // otherViewModel.
                    fragment.otherViewModel.getKeyControl()?.ok(fragment.otherViewModel.getResponseListener())
                } else {
                    fragment.disconnect()
                }
            }

            typeDevice == TypeDevices.SAMSUNG -> {
                fragment.samSungViewModel.run {
                    AnalyticsLogger.logTapRemote(device, "RIGHT_CLICK")
                    if (checkPurchase(true)) {
                        sendCommand("{\"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"RightClick\", \"TypeOfRemote\":\"ProcessMouseDevice\" }}")
                    }
                }

            }

            typeDevice == TypeDevices.OTHER || typeDevice == TypeDevices.SAMSUNG_LOWER -> {
                fragment.otherViewModel.getKeyControl()?.ok(fragment.otherViewModel.getResponseListener())
            }

            else -> {
                fragment.disconnect()
            }

        }
    }

}

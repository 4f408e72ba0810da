/*
 * Suspend callback that reads the device selected in the fragment's device view model, asks the
 * fragment to connect to it, then logs a TAP_DEVICE analytics event for that same device.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent

class DeviceTutorialFragmentListener21(val fragment: DeviceTutorialFragment): suspend () -> Unit {
    override suspend  fun invoke() {
        val deviceChoose = fragment.getDeviceViewModel().deviceSelect()
        fragment.connectDevice(deviceChoose)

        AnalyticsLogger.logConnectEvent(ConnectEvent.TAP_DEVICE, deviceChoose)
    }

}

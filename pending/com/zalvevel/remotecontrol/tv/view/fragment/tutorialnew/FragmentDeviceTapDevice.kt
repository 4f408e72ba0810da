/*
 * Loads a device from the view model, sets it on the fragment, then logs a TAP_DEVICE connect
 * event for it.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent

internal suspend fun FragmentDevice.tapDevice() {
    val device = deviceViewModel().loadDevice()
    FragmentDevice.setDevice(this, device)
    AnalyticsLogger.logConnectEvent(ConnectEvent.TAP_DEVICE, device)
}

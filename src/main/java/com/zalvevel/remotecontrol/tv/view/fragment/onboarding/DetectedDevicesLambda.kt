package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.DeviceEvent

/**
 * Logs a DEVICE_DETECTED event for every device in the received list.
 */
internal object DetectedDevicesLambda : (List<Device>) -> Unit {
    override fun invoke(devices: List<Device>) {
        // One event per list entry: duplicates are logged again, an empty list logs nothing.
        devices.forEachIndexed { _, device ->
            AnalyticsLogger.logDeviceEvent(DeviceEvent.DEVICE_DETECTED, device)
        }
    }
}

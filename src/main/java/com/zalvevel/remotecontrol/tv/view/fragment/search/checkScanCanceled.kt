/*
 * Logs a cancelled scan to analytics, but only when the device view model reports no current
 * device.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.utils.StateScanDevices

private suspend fun ListDeviceFragment.checkScanCanceled() {
    if (deviceViewModel.getCurrentDevice() == null) {
        AnalyticsLogger.logScanDevices(StateScanDevices.CANCEL)
    }
}

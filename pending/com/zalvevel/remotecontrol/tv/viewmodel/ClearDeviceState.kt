package com.zalvevel.remotecontrol.tv.viewmodel

import prefs.PrefsStore

/**
 * Removes both stored preferences, then marks deviceName as not connected.
 */
suspend fun DeviceViewModel.disconnectDevice(deviceName: String) {
    PrefsStore.remove("device")
    PrefsStore.remove("device_save")
    updateStateConnect(deviceName, false)
}

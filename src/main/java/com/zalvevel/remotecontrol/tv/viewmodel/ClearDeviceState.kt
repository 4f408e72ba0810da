/*
 * Clears both stored device preferences, then marks the named device as disconnected.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import prefs.AppPreferences

suspend fun DeviceViewModel.disconnectDevice(deviceName: String) {
    AppPreferences.remove("device")
    AppPreferences.remove("device_save")
    updateStateConnect(deviceName, false)
}

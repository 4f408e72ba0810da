/*
 * Forgets the stored device preference and clears the device table data.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import prefs.AppPreferences

suspend fun DeviceViewModel.disconnectDevice() {
    AppPreferences.remove("device")
    deviceRepository.deviceDao.clearDeviceData()
}

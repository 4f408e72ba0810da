/*
 * Removes the "device" and "device_save" preferences, then clears stored devices and disconnects
 * saved ones.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import prefs.AppPreferences

internal fun DeviceViewModel.disconnectAll() {
        AppPreferences.remove("device")
        AppPreferences.remove("device_save")
        deviceRepository.deviceDao.deleteAllDevice()
        deviceSaveRepository.disConnectAll()
}

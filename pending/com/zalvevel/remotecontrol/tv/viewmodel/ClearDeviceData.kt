package com.zalvevel.remotecontrol.tv.viewmodel

import prefs.PrefsStore

/**
 * Drops the "device" preference first, then clears device data through the DAO.
 */
suspend fun DeviceViewModel.disconnectDevice() {
    PrefsStore.remove("device")
    deviceRepository.deviceDao.clearDeviceData()
}

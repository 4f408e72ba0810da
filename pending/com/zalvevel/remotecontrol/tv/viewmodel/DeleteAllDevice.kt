/*
 * Deletes every stored device, then runs the optional callback on the main thread.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceViewModel.deleteAllDevice(devices: (() -> Unit)?) {
    deviceRepository.deviceDao.deleteAll()
    withContext(Dispatchers.Main) { notifyDeleteAllDone(devices) }
}

/*
 * Inserts a saved-device record inside an explicit transaction.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.DeviceSave

suspend fun DeviceViewModel.insertDeviceSave(deviceSave: DeviceSave) {
    val deviceSaveDao = deviceSaveRepository.deviceSaveDao
    val db = deviceSaveDao.db
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        deviceSaveDao.insertAdapter.insert(deviceSave)
        // Reached only if the insert did not throw; otherwise endTransaction rolls the insert
        // back.
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}

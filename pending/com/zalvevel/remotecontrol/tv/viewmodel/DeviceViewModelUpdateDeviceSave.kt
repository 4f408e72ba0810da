/*
 * Runs the save repository's location-update statement once in a transaction, with the name in
 * slot one, the location turned into a string by DeviceSaveDao in slot two, and tempId widened to
 * Long in slot three.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import dao.DeviceSaveDao

internal suspend fun DeviceViewModel.updateDeviceSave(
    name: String, location: DeviceLocation, tempId: Int,
) {
    val repo = deviceSaveRepository
    repo.database.run {
        database.assertNotSuspendingTransaction()
        val _stmt = updateLocationStatement.acquire()
        var _argIndex = 1
        _stmt.g(_argIndex, name)
        _argIndex = 2
        _stmt.g(_argIndex, DeviceSaveDao.locationToString(location))
        _argIndex = 3
        _stmt.o(_argIndex, tempId.toLong())
        try {
            database.beginTransaction()
            try {
                _stmt.i()
                // Without this mark, endTransaction rolls the write back instead of committing it.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateLocationStatement.release(_stmt)
        }
    }
}

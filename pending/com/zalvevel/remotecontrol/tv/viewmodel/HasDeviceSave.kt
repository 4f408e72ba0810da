/*
 * Checks whether a visible saved device with a given address and type exists, by running a count
 * query directly on the device DAO's database.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import app.background.DeviceDao
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import app.utils.AppUtils

suspend fun DeviceViewModel.isHaveDeviceSave(ip: String, typeDevices: TypeDevices): Boolean {
    val deviceDao = deviceRepository.deviceDao
    val query = AppUtils.acquireQuery(
        2,
        "SELECT (select count(*) from DEVICE WHERE isVisible == 1 and (ip = ? and typeDevices=?)) > 0"
    )
    query.bindString(1, ip)
    // The type is stored as a string, so it is converted the same way before binding.
    query.bindString(2, DeviceDao.fromTypeDevices(typeDevices))
    val db = deviceDao.db
    db.assertNotSuspendingTransaction()
    val cursor = db.query(query, null)
    try {
        return cursor.moveToFirst() && cursor.getInt(0) != 0
    } finally {
        cursor.close()
        query.release()
    }
}

/*
 * Runs a raw count query on the saved-device table and reads back its single boolean result.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import app.utils.AppUtils

// True when more than one saved device exists
suspend fun DeviceViewModel.isHaveDeviceSave(): Boolean {
    val deviceSaveDao = deviceSaveRepository.deviceSaveDao
    val query = AppUtils.acquireQuery(0, "SELECT (select count(*) from DEVICE_SAVE ) > 1")
    val db = deviceSaveDao.db
    db.assertNotSuspendingTransaction()
    val cursor = db.query(query, null)
    try {
        // SQLite yields 1 or 0 here: three rows give 1, so true, and one row gives false.
        return cursor.moveToFirst() && cursor.getInt(0) != 0
    } finally {
        cursor.close()
        query.release()
    }
}

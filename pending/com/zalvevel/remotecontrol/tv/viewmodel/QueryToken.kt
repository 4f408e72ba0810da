/*
 * Looks up the stored token for a device by name with a raw query.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository
import app.utils.AppUtils

suspend fun DeviceViewModel.getToken(name: String): String? {
    val repository = deviceRepository
    Log.d(DeviceRepository::class.java.simpleName, "getToken=$name")
    val deviceDao = repository.deviceDao
    val query = AppUtils.acquireQuery(1, "SELECT token FROM DEVICE WHERE name =?")
    query.bindString(1, name)
    val db = deviceDao.db
    db.assertNotSuspendingTransaction()
    val cursor = db.query(query, null)
    try {
        // Gives null when no row matches or its token column is NULL; if several devices share the
        // name, the first row returned is used.
        return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
    } finally {
        cursor.close()
        query.release()
    }
}

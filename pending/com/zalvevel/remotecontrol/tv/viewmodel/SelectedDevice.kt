/*
 * Loads the device currently marked as selected, mapping the raw cursor row into a Device by hand.
 * Column positions are looked up by name first, then the single row is read. String columns keep
 * NULL as null, integer flags become booleans, and the two enum-like columns go through DeviceDao
 * converters. The cursor and query are released in the finally block, so they are freed even when
 * mapping throws.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import app.background.DeviceDao
import com.zalvevel.remotecontrol.tv.model.device.Device
import helpers.ClassLoaderUtil
import app.utils.AppUtils

suspend fun DeviceViewModel.getDeviceSelect(): Device? {
    val deviceDao = deviceRepository.deviceDao
    // limit 1 means that if several rows have isSelect set, only one is returned; with none, the
    // result is null.
    val query = AppUtils.acquireQuery(0, "select * from DEVICE where isSelect = 1 limit 1")
    val db = deviceDao.db
    db.assertNotSuspendingTransaction()
    val cursor = db.query(query, null)
    val device: Device?
    try {
        // Indexes are resolved once by column name, so the mapping below does not depend on the
        // table's column order.
        val idIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "id")
        val portIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "port")
        val nameIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "name")
        val ipIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "ip")
        val macIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "mac")
        val vendorNameIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "vendorName")
        val modelNumberIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "modelNumber")
        val classNameIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "className")
        val tokenIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "token")
        val isConnectIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "isConnect")
        val isVisibleIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "isVisible")
        val typeDevicesIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "typeDevices")
        val isOlderDeviceIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "isOlderDevice")
        val isAndroidV1Index = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "isAndroidV1")
        val isSelectIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "isSelect")
        val typeThemeIndex = ClassLoaderUtil.getColumnIndexOrThrow(cursor, "typeTheme")
        device = if (cursor.moveToFirst()) {
            // Arguments follow Device's constructor order; for example an isConnect value of 1
            // becomes true and 0 becomes false, while port is read as a plain int.
            Device(
                if (cursor.isNull(idIndex)) null else cursor.getString(idIndex),
                cursor.getInt(portIndex),
                if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                if (cursor.isNull(ipIndex)) null else cursor.getString(ipIndex),
                if (cursor.isNull(macIndex)) null else cursor.getString(macIndex),
                if (cursor.isNull(vendorNameIndex)) null else cursor.getString(vendorNameIndex),
                if (cursor.isNull(modelNumberIndex)) null else cursor.getString(modelNumberIndex),
                if (cursor.isNull(classNameIndex)) null else cursor.getString(classNameIndex),
                if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex),
                cursor.getInt(isConnectIndex) != 0,
                cursor.getInt(isVisibleIndex) != 0,
                DeviceDao.toTypeDevices(cursor.getString(typeDevicesIndex)),
                cursor.getInt(isOlderDeviceIndex) != 0,
                cursor.getInt(isAndroidV1Index) != 0,
                cursor.getInt(isSelectIndex) != 0,
                DeviceDao.toTypeTheme(cursor.getString(typeThemeIndex))
            )
        } else {
            // An empty result, meaning no device is selected, is returned as null rather than an
            // error.
            null
        }
    } finally {
        cursor.close()
        query.release()
    }
    return device
}

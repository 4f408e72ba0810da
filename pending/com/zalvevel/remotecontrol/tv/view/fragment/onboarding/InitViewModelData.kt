/*
 * Picks one device straight from the Room database behind the device DAO and stores its id as the
 * view model's current device id. The query keeps only visible rows and puts connected devices
 * first. Among those, rows of type OTHER go after every other type, and the rest are sorted by
 * type name; limit 1 keeps the top row. The cursor's columns are mapped by name into a Device, and
 * the cursor and query are released before the id is set.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.zalvevel.remotecontrol.tv.model.device.Device
import dao.DeviceDaoImpl

/**
 * Initializes the ViewModel with the id of the first visible device.
 *
 * Connected devices come first and devices of type "OTHER" last. When no device is found,
 * an empty id is set.
 */
internal fun DeviceTutorialFragment.initViewModelData() {
    val model = deviceViewModel
    val deviceDao = deviceViewModel.deviceRepository.deviceDao
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM DEVICE WHERE isVisible = 1 ORDER BY isConnect DESC, isVisible DESC, CASE WHEN typeDevices = 'OTHER' THEN 1 ELSE 0 END, typeDevices ASC limit 1",
        0
    )
    val database = deviceDao.database
    // Room throws here if the caller is inside a suspending transaction, since the query below
    // runs blocking on the calling thread.
    database.assertNotSuspendingTransaction()
    val cursor = database.query(query, null)
    val device: Device?
    try {
        // Each lookup throws if the table lacks that column name; the indexes are then passed to
        // the Device constructor in positional order.
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val portIndex = getColumnIndexOrThrow(cursor, "port")
        val nameIndex = getColumnIndexOrThrow(cursor, "name")
        val ipIndex = getColumnIndexOrThrow(cursor, "ip")
        val macIndex = getColumnIndexOrThrow(cursor, "mac")
        val vendorNameIndex = getColumnIndexOrThrow(cursor, "vendorName")
        val modelNumberIndex = getColumnIndexOrThrow(cursor, "modelNumber")
        val classNameIndex = getColumnIndexOrThrow(cursor, "className")
        val tokenIndex = getColumnIndexOrThrow(cursor, "token")
        val isConnectIndex = getColumnIndexOrThrow(cursor, "isConnect")
        val isVisibleIndex = getColumnIndexOrThrow(cursor, "isVisible")
        val typeDevicesIndex = getColumnIndexOrThrow(cursor, "typeDevices")
        val isOlderDeviceIndex = getColumnIndexOrThrow(cursor, "isOlderDevice")
        val isAndroidV1Index = getColumnIndexOrThrow(cursor, "isAndroidV1")
        val isSelectIndex = getColumnIndexOrThrow(cursor, "isSelect")
        val typeThemeIndex = getColumnIndexOrThrow(cursor, "typeTheme")
        // When no visible row exists, moveToFirst is false and the device is null; integer flags
        // map to true when nonzero.
        device = if (cursor.moveToFirst()) {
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
                DeviceDaoImpl.toTypeDevices(cursor.getString(typeDevicesIndex)),
                cursor.getInt(isOlderDeviceIndex) != 0,
                cursor.getInt(isAndroidV1Index) != 0,
                cursor.getInt(isSelectIndex) != 0,
                DeviceDaoImpl.toTypeTheme(cursor.getString(typeThemeIndex))
            )
        } else {
            null
        }
    } finally {
        // Running in finally frees the cursor even if a column lookup throws.
        cursor.close()
        query.release()
    }
    // A missing device or a null id both fall back to the empty string.
    model.setCurrentDeviceId(device?.id ?: "")
}

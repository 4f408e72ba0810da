/*
 * Finds the saved device marked as connected by running a raw Room query on the repository's dao
 * database and building a DeviceSave from the first row by hand. Column indexes are looked up by
 * name, and then each field is read from the cursor. The location, device type and TV brand
 * columns are turned into their types by DeviceSaveDao_Impl converters. The cursor and the pooled
 * statement are released in a finally block whether the read succeeds or throws.
 */
package com.zalvevel.remotecontrol.tv.database.repository

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import dao.DeviceSaveDao_Impl

internal class DeviceSaveRepositoryGetCurrentDevice(
    private val repository: DeviceSaveRepository,
) {

    // Reads the first saved device that is marked as connected, or null if none is.
    suspend operator fun invoke(): DeviceSave? {
        val dao = repository.dao
        // The statement is taken from Room's pool with zero bind arguments, because the SQL has no
        // placeholders, and it must be handed back with release.
        val statement = RoomSQLiteQuery.acquire("select * from DEVICE_SAVE WHERE isConnect = 1", 0)
        val database: RoomDatabase = dao.database
        // Room's guard against running this blocking read inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        // The cursor is read without being copied, and no cancellation signal is passed.
        val cursor: Cursor = query(database, statement, false, null)
        val result: DeviceSave?
        try {
            // Each lookup throws if the column is missing, so a schema mismatch fails before any
            // row is read, and the finally block still cleans up.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val ipIndex = getColumnIndexOrThrow(cursor, "ip")
            val portIndex = getColumnIndexOrThrow(cursor, "port")
            val tokenIndex = getColumnIndexOrThrow(cursor, "token")
            val locationIndex = getColumnIndexOrThrow(cursor, "location")
            val typeDeviceIndex = getColumnIndexOrThrow(cursor, "typeDevice")
            val typeTVBrandIndex = getColumnIndexOrThrow(cursor, "typeTVBrand")
            val isIRIndex = getColumnIndexOrThrow(cursor, "isIR")
            val isConnectIndex = getColumnIndexOrThrow(cursor, "isConnect")
            val fistItemIndex = getColumnIndexOrThrow(cursor, "fistItem")
            // An empty result gives null, and only the first row is used even if several devices
            // have isConnect = 1.
            result = if (cursor.moveToFirst()) {
                val id = cursor.getInt(idIndex)
                // name, ip and token are nullable, so they are checked with isNull, while id and
                // port are read directly.
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val ip = if (cursor.isNull(ipIndex)) null else cursor.getString(ipIndex)
                val port = cursor.getInt(portIndex)
                val token = if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex)
                // These three columns are read without a null check and passed straight to the
                // converters.
                val location: DeviceLocation = DeviceSaveDao_Impl.toDeviceLocation(cursor.getString(locationIndex))
                val typeDevice: TypeDevices = DeviceSaveDao_Impl.toTypeDevices(cursor.getString(typeDeviceIndex))
                val typeTVBrand: TVBrand = DeviceSaveDao_Impl.toTVBrand(cursor.getString(typeTVBrandIndex))
                // Booleans are stored as integers: 0 reads as false and any other value, such as
                // 1, reads as true.
                val isIR = cursor.getInt(isIRIndex) != 0
                val isConnect = cursor.getInt(isConnectIndex) != 0
                val fistItem = cursor.getInt(fistItemIndex) != 0
                DeviceSave(id, name, ip, port, token, location, typeDevice, typeTVBrand, isIR, isConnect, fistItem)
            } else {
                null
            }
        } finally {
            // This runs even when a column lookup or a converter throws, so the pooled statement
            // is always released.
            cursor.close()
            statement.release()
        }
        return result
    }
}

package com.zalvevel.remotecontrol.tv.database.repository

import android.app.Application
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.background.DeviceDao
import app.background.DevicePagingSource
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes DEVICE rows through DeviceDao. insertDevice blocks the calling thread, while
 * both lookup methods switch to Dispatchers.IO.
 */
class DeviceRepository
    (application: Application) {

    val dao: DeviceDao

    init {
        // The database is built once and shared through RoomDB.instance
        val db: RoomDB = RoomDB.instance ?: synchronized(RoomDB::class.java) {
            // Write-ahead logging lets reads go on while a write is in progress.
            val built = Room.databaseBuilder(
                application,
                RoomDB::class.java, "btech_remote_tv"
            )
                .allowMainThreadQueries()
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .build()
            // Stored so that later repositories reuse this database instead of opening another.
            RoomDB.instance = built
            built
        }
        dao = db.getDeviceDao()
    }


    fun getVisibleDevices(): DevicePagingSource {
        // Connected devices come first, then any known type before OTHER, then types in
        // alphabetical order. The query has no bind arguments, hence the count of 0.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM DEVICE WHERE isVisible = 1 ORDER BY isConnect DESC, isVisible DESC, CASE WHEN typeDevices = 'OTHER' THEN 1 ELSE 0 END, typeDevices ASC",
            0
        )
        val tables = arrayOf("DEVICE")
        return DevicePagingSource(dao, query, dao.database, tables, 0)
    }


    // Returns the first row with isConnect = 1, or null if there is none. The query has no ORDER
    // BY, so if several rows are connected, which one comes back is not fixed.
    suspend fun getCurrentDevice(): Device? {
        return withContext(Dispatchers.IO) {
            val query = RoomSQLiteQuery.acquire("select * from DEVICE WHERE isConnect = 1", 0)
            val db = dao.database
            // Room throws here if this blocking query is called from inside a suspending
            // transaction.
            db.assertNotSuspendingTransaction()
            val cursor = db.query(query, null)
            try {
                // Columns are looked up by name, so a schema that lacks any of them throws here.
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
                if (cursor.moveToFirst()) {
                    // port and the flags are read with getInt, so a NULL in those columns reads as
                    // 0 or false.
                    Device(
                        if (cursor.isNull(idIndex)) "" else cursor.getString(idIndex),
                        cursor.getInt(portIndex),
                        if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex),
                        if (cursor.isNull(ipIndex)) "" else cursor.getString(ipIndex),
                        if (cursor.isNull(macIndex)) "" else cursor.getString(macIndex),
                        if (cursor.isNull(vendorNameIndex)) "" else cursor.getString(vendorNameIndex),
                        if (cursor.isNull(modelNumberIndex)) "" else cursor.getString(modelNumberIndex),
                        if (cursor.isNull(classNameIndex)) "" else cursor.getString(classNameIndex),
                        if (cursor.isNull(tokenIndex)) "" else cursor.getString(tokenIndex),
                        cursor.getInt(isConnectIndex) != 0,
                        cursor.getInt(isVisibleIndex) != 0,
                        DeviceDao.stringToTypeDevices(cursor.getString(typeDevicesIndex)),
                        cursor.getInt(isOlderDeviceIndex) != 0,
                        cursor.getInt(isAndroidV1Index) != 0,
                        cursor.getInt(isSelectIndex) != 0,
                        DeviceDao.stringToTypeTheme(cursor.getString(typeThemeIndex))
                    )
                } else {
                    null
                }
            } finally {
                // Runs even when a column lookup throws. The query goes back to Room's pool and
                // must not be used after release.
                cursor.close()
                query.release()
            }
        }
    }

    suspend fun getDeviceByName(name: String?): Device? {
        return withContext(Dispatchers.IO) {
            val query = RoomSQLiteQuery.acquire("select * from DEVICE WHERE name = ?", 1)
            // A null name binds NULL. Since name = NULL matches no row, the result is then null.
            if (name == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, name)
            }
            val db = dao.database
            db.assertNotSuspendingTransaction()
            val cursor = db.query(query, null)
            try {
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
                if (cursor.moveToFirst()) {
                    Device(
                        if (cursor.isNull(idIndex)) "" else cursor.getString(idIndex),
                        cursor.getInt(portIndex),
                        if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex),
                        if (cursor.isNull(ipIndex)) "" else cursor.getString(ipIndex),
                        if (cursor.isNull(macIndex)) "" else cursor.getString(macIndex),
                        if (cursor.isNull(vendorNameIndex)) "" else cursor.getString(vendorNameIndex),
                        if (cursor.isNull(modelNumberIndex)) "" else cursor.getString(modelNumberIndex),
                        if (cursor.isNull(classNameIndex)) "" else cursor.getString(classNameIndex),
                        if (cursor.isNull(tokenIndex)) "" else cursor.getString(tokenIndex),
                        cursor.getInt(isConnectIndex) != 0,
                        cursor.getInt(isVisibleIndex) != 0,
                        DeviceDao.stringToTypeDevices(cursor.getString(typeDevicesIndex)),
                        cursor.getInt(isOlderDeviceIndex) != 0,
                        cursor.getInt(isAndroidV1Index) != 0,
                        cursor.getInt(isSelectIndex) != 0,
                        DeviceDao.stringToTypeTheme(cursor.getString(typeThemeIndex))
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
        }
    }


    // Updates the row if one already has this name, otherwise inserts deviceInfo.
    fun insertDevice(deviceInfo: Device, isConnect: Boolean, isVisible: Boolean) {
        Log.d(
            DeviceRepository::class.java.simpleName,
            "insertDevice=isConnect:" + isConnect + "::" + dao.hasDeviceNamed(deviceInfo.name) + " ::: " + deviceInfo
        )
        val db = dao.database
        // On this path only ip, port, isConnect, isVisible and the type are bound. Other fields
        // such as mac or token are not taken from deviceInfo.
        if (dao.hasDeviceNamed(deviceInfo.name)) {
            val name = deviceInfo.name
            val ip = deviceInfo.ip
            val port = deviceInfo.port
            db.assertNotSuspendingTransaction()
            // The bind positions follow the statement's parameter order: ip, port, isConnect,
            // isVisible, then name.
            val connectionStatement = dao.updateConnectionStatement.acquire()
            if (ip == null) {
                connectionStatement.bindNull(1)
            } else {
                connectionStatement.bindString(1, ip)
            }
            connectionStatement.bindLong(2, port.toLong())
            connectionStatement.bindLong(3, if (isConnect) 1L else 0L)
            connectionStatement.bindLong(4, if (isVisible) 1L else 0L)
            if (name == null) {
                connectionStatement.bindNull(5)
            } else {
                connectionStatement.bindString(5, name)
            }
            // Each update runs in its own transaction, so if the type update fails, the connection
            // change stays committed.
            try {
                db.beginTransaction()
                try {
                    connectionStatement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                // Returns the shared statement even when the update throws.
                dao.updateConnectionStatement.release(connectionStatement)
            }

            val typeName = deviceInfo.name
            val typeDevices = deviceInfo.typeDevices
            val otherType = TypeDevices.OTHER
            db.assertNotSuspendingTransaction()
            val typeStatement = dao.updateTypeStatement.acquire()
            typeStatement.bindString(1, DeviceDao.typeDevicesToString(typeDevices))
            if (typeName == null) {
                typeStatement.bindNull(2)
            } else {
                typeStatement.bindString(2, typeName)
            }
            // The third parameter is always OTHER, whatever type deviceInfo has.
            typeStatement.bindString(3, DeviceDao.typeDevicesToString(otherType))
            try {
                db.beginTransaction()
                try {
                    typeStatement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                dao.updateTypeStatement.release(typeStatement)
            }
        } else {
            // The insert stores deviceInfo as given, so the isConnect and isVisible arguments are
            // not applied on this path.
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                dao.deviceInsertAdapter.insert(deviceInfo)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    companion object {
        var instance: DeviceRepository? = null
    }
}

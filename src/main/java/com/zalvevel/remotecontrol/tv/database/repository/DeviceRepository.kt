/*
 * Reads and writes DEVICE rows in a Room database shared through RoomDB.instance, working the
 * DAO's prepared statements and raw SQL directly for most operations. Most writes acquire a
 * statement from the DAO, bind its arguments, run it in its own transaction and release it in a
 * finally block so it can be acquired again. Reads acquire a RoomSQLiteQuery, map at most the
 * first cursor row to a Device, then close the cursor and release the query. Only getCurrentDevice
 * and getDeviceByName switch to Dispatchers.IO; the other methods run on the caller's thread,
 * which the main-thread setting on the database permits.
 */
package com.zalvevel.remotecontrol.tv.database.repository

import android.app.Application
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.background.DeviceDao
import app.background.DevicePagingSource
import app.data.repository.DatabaseCleaner
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.notifyDeleteAllDone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.AppPreferences

/**
 * Constructing a repository opens or reuses the shared database; application is used only when the
 * database is built for the first time.
 */
class DeviceRepository
    (application: Application) {

    // Supplies the database handle and the prepared statements that the methods below bind and
    // run; set once in init.
    val dao: DeviceDao

    init {
        // The database is built once and shared through RoomDB.instance
        val db: RoomDB = RoomDB.instance ?: synchronized(RoomDB::class.java) {
            // Another thread may have built the database while this one waited for the lock.
            RoomDB.instance?.let { return@synchronized it }
            // Built at most once per process under the RoomDB class lock. WAL journaling lets
            // readers run while a write is in progress, and allowMainThreadQueries keeps Room from
            // rejecting the calls below that stay on the caller's thread, including the main
            // thread.
            val built = Room.databaseBuilder(
                application,
                RoomDB::class.java, "btech_remote_tv"
            )
                .allowMainThreadQueries()
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .build()
            // Publishing before the lock is released lets a thread that waited return this
            // instance at the re-check above.
            RoomDB.instance = built
            built
        }
        dao = db.getDeviceDao()
    }


    // Pages visible rows only: connected rows come first. Within each connection state, rows of
    // every type except OTHER come before OTHER rows and are sorted by their typeDevices string.
    // E.g. a connected OTHER row, an unconnected row of another type and an unconnected OTHER row
    // come out in that order.
    fun getVisibleDevices(): DevicePagingSource {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM DEVICE WHERE isVisible = 1 ORDER BY isConnect DESC, isVisible DESC, CASE WHEN typeDevices = 'OTHER' THEN 1 ELSE 0 END, typeDevices ASC",
            0
        )
        val tables = arrayOf("DEVICE")
        // Unlike the reads below, the query is not released here but handed on with the database
        // and the DEVICE table name.
        return DevicePagingSource(dao, query, dao.database, tables, 0)
    }


    // Returns the row flagged isConnect = 1, or null when none is. The SQL has no ORDER BY, so if
    // several rows are flagged, which one comes back is not fixed.
    suspend fun getCurrentDevice(): Device? {
        return withContext(Dispatchers.IO) {
            val query = RoomSQLiteQuery.acquire("select * from DEVICE WHERE isConnect = 1", 0)
            val db = dao.database
            // Fails fast when called inside a suspending Room transaction, where this blocking
            // query must not run.
            db.assertNotSuspendingTransaction()
            val cursor = db.query(query, null)
            try {
                // Columns are found by name, so their order in the table does not matter; a
                // missing column throws before any row is read, and the finally still cleans up.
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
                    // Arguments follow the Device constructor's positional order, so adding or
                    // moving a column means changing this call, its twin in getDeviceByName and
                    // the one in getDeviceSelect together.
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
                // Runs even when mapping throws, so the cursor is closed and the query goes back
                // to Room's shared pool.
                cursor.close()
                query.release()
            }
        }
    }

    // Maps rows the same way as getCurrentDevice, filtered by name. A null name is bound as NULL,
    // and name = NULL is never true in SQL, so that call returns null.
    suspend fun getDeviceByName(name: String?): Device? {
        return withContext(Dispatchers.IO) {
            val query = RoomSQLiteQuery.acquire("select * from DEVICE WHERE name = ?", 1)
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
                // If several rows share the name, only the first returned is used.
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


    // Writes by name: an existing row gets its connection fields updated and then its type, and a
    // new name gets the whole Device inserted. Runs on the caller's thread.
    fun insertDevice(deviceInfo: Device, isConnect: Boolean, isVisible: Boolean) {
        Log.d(
            DeviceRepository::class.java.simpleName,
            "insertDevice=isConnect:" + isConnect + "::" + dao.hasDeviceNamed(deviceInfo.name) + " ::: " + deviceInfo
        )
        val db = dao.database
        // Only ip, port, the two flags, the type and the name are bound on this path, so other
        // Device fields such as token or mac are not written to an existing row.
        if (dao.hasDeviceNamed(deviceInfo.name)) {
            val name = deviceInfo.name
            val ip = deviceInfo.ip
            val port = deviceInfo.port
            db.assertNotSuspendingTransaction()
            val connectionStatement = dao.updateConnectionStatement.acquire()
            // Nullable values go through bindNull, since bindString takes a non-null string.
            if (ip == null) {
                connectionStatement.bindNull(1)
            } else {
                connectionStatement.bindString(1, ip)
            }
            // Booleans are stored as 1 or 0, which the mapping code reads back with != 0.
            connectionStatement.bindLong(2, port.toLong())
            connectionStatement.bindLong(3, if (isConnect) 1L else 0L)
            connectionStatement.bindLong(4, if (isVisible) 1L else 0L)
            if (name == null) {
                connectionStatement.bindNull(5)
            } else {
                connectionStatement.bindString(5, name)
            }
            // The outer finally returns the statement to the DAO even if the transaction fails to
            // begin. The inner one ends the transaction, which commits only when
            // setTransactionSuccessful was reached.
            try {
                db.beginTransaction()
                try {
                    connectionStatement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                dao.updateConnectionStatement.release(connectionStatement)
            }

            // The type update runs in a second transaction, so if it throws, the connection update
            // above stays committed.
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
            // The third argument is always the OTHER type string, whatever type the device has.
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
            // A name not yet stored is inserted through the DAO's insert adapter with every Device
            // field, in one transaction.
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

    // Calls deleteAll, then sets the connect flag from value on the statement bound with ip, all
    // on the caller's thread.
    suspend fun updateConnect(ip: String, value: Boolean) {
        dao.run {
            // deleteAll runs before and outside the update's transaction, so its effect stays even
            // if the update below fails.
            deleteAll()
            database.assertNotSuspendingTransaction()
            // Binds the connect flag and the device ip to the shared update statement
            val statement = updateConnectStatement.acquire()
            statement.bindLong(1, if (value) 1L else 0L)
            statement.bindString(2, ip)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateConnectStatement.release(statement)
            }
        }
    }

    /**
     * Stores the pairing token of the named device and marks it connected.
     */
    suspend fun updateToken(name: String, token: String) {
        dao.run {
            database.assertNotSuspendingTransaction()
            // Arguments are token, a fixed 1, then name, in that order.
            val stmt = updateQuery.acquire()
            // The number of rows changed is not checked, so a name with no row passes without
            // error.
            stmt.bindString(1, token)
            stmt.bindLong(2, 1L)
            stmt.bindString(3, name)
            try {
                database.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateQuery.release(stmt)
            }
        }
    }

    // Returns null both when no row has the name and when its token column is NULL, whereas the
    // Device mapping turns a NULL token into an empty string. Runs on the caller's thread.
    suspend fun getToken(name: String): String? {
        Log.d(DeviceRepository::class.java.simpleName, "getToken=$name")
        val query = RoomSQLiteQuery.acquire("SELECT token FROM DEVICE WHERE name =?", 1)
        query.bindString(1, name)
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        try {
            // Column 0 is token, the only column selected, and only the first matching row is
            // read.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * True only when a visible row matches both ip and typeDevices. The type is bound as the string
     * from DeviceDao.typeDevicesToString.
     */
    suspend fun isHaveDeviceSave(typeDevices: TypeDevices, ip: String): Boolean {
        // The outer SELECT turns the count into 1 or 0. E.g. two matching visible rows give count
        // 2, 2 > 0 yields 1, and the method returns true.
        val query = RoomSQLiteQuery.acquire(
            "SELECT (select count(*) from DEVICE WHERE isVisible == 1 and (ip = ? and typeDevices=?)) > 0",
            2
        )
        query.bindString(1, ip)
        query.bindString(2, DeviceDao.typeDevicesToString(typeDevices))
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        try {
            // The moveToFirst check guards the read; with no result row the answer is false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    // Hides every row (kind 20) before a rescan shows the ones found again; isConnect stays, so
    // the connected TV is still the current device and addDevices keeps it connected.
    suspend fun deleteAllDevice(devices: (() -> Unit)?) {
        // The statement takes no bound arguments and runs in its own transaction.
        val statement = dao.clearSelectStatement.acquire()
        try {
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.clearSelectStatement.release(statement)
        }
        // The callback runs on the main thread, and only after the delete has returned.
        withContext(Dispatchers.Main) { notifyDeleteAllDone(devices) }
    }

    // Binds the fixed value 0 and then the name to deleteByIdStatement, in one transaction on the
    // caller's thread; the 0 is not a parameter of this method.
    suspend fun updateDeviceAndroid(name: String) {
        dao.run {
            database.assertNotSuspendingTransaction()
            val _stmt = deleteByIdStatement.acquire()
            var _argIndex = 1
            // 0 is the integer form of false used by the flag binds in this class.
            _stmt.bindLong(_argIndex, 0.toLong())
            _argIndex = 2
            _stmt.bindString(_argIndex, name)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteByIdStatement.release(_stmt)
            }
        }
    }

    // Binds only the name to clearConnectStatement and runs it in one transaction on the caller's
    // thread.
    suspend fun updateInvisible(name: String) {
        dao.run {
            database.assertNotSuspendingTransaction()
            val _stmt = clearConnectStatement.acquire()

            var _argIndex = 1
            _stmt.bindString(_argIndex, name)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                clearConnectStatement.release(_stmt)
            }
        }
    }

    // Runs updateThemeStatement with no arguments, then updateLocationStatement bound with
    // deviceId, each in its own transaction. The second starts only after the first has committed,
    // and if the second throws, the first stays in place.
    suspend fun updateSelectDevice(deviceId: String) {
        dao.run {
            database.assertNotSuspendingTransaction()
            val _stmt = updateThemeStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateThemeStatement.release(_stmt)
            }
            database.assertNotSuspendingTransaction()
            val _stmt_1 = updateLocationStatement.acquire()
            var _argIndex = 1
            _stmt_1.bindString(_argIndex, deviceId)
            try {
                database.beginTransaction()
                try {
                    _stmt_1.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateLocationStatement.release(_stmt_1)
            }
        }
    }

    // Calls deleteAll every time. Then, only when a row has this name, it binds the flag and the
    // name to updateTokenQuery; for an unknown name only deleteAll's effect remains.
    suspend fun updateStateConnect(
        name: String,
        isConnected: Boolean,
    ) {
        dao.run {
            deleteAll()
            if (hasDeviceNamed(name)) {
                Log.d(
                    DeviceRepository::class.java.simpleName,
                    "updateStateConnect=$name :: $isConnected",
                )
                database.assertNotSuspendingTransaction()
                val stmt = updateTokenQuery.acquire()
                var _argIndex = 1
                // E.g. isConnected true binds 1 and false binds 0.
                val _tmp = if (isConnected) 1 else 0
                stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                stmt.bindString(_argIndex, name)
                try {
                    database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    updateTokenQuery.release(stmt)
                }
            }
        }
    }

    // Removes both preference keys, then runs dao.deleteAllDevice, then the given cleaner's
    // disconnectAllDeviceSave. It is not suspend, so all of it runs on the calling thread.
    fun disconnectAll(deviceSaveRepository: DatabaseCleaner) {
        AppPreferences.remove("device")
        AppPreferences.remove("device_save")
        dao.deleteAllDevice()
        deviceSaveRepository.disconnectAllDeviceSave()
    }

    /**
     * Drops the "device" preference first, then clears the connect flag of every row.
     */
    suspend fun disconnectDevice() {
        AppPreferences.remove("device")
        dao.deleteAll()
    }

    // Removes both preference keys, where the no-argument overload removes only "device". It then
    // calls updateStateConnect with false, so deleteAll also runs.
    suspend fun disconnectDevice(deviceName: String) {
        AppPreferences.remove("device")
        AppPreferences.remove("device_save")
        updateStateConnect(deviceName, false)
    }

    // Returns the first row with isSelect = 1, or null; LIMIT 1 keeps the cursor to one row. Runs
    // on the caller's thread.
    suspend fun getDeviceSelect(): Device? {
        val query = RoomSQLiteQuery.acquire("select * from DEVICE where isSelect = 1 limit 1", 0)
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        val device: Device?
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
            // Null text columns become empty. Port and flag columns are read as ints, and any
            // nonzero flag means true. typeDevices and typeTheme are passed to their DeviceDao
            // converters without a null check.
            device = if (cursor.moveToFirst()) {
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
        // The result is held in device so the return comes after the finally has closed the cursor
        // and released the query.
        return device
    }

    companion object {
        /**
         * Starts as null and is not assigned in this class, so readers must handle null.
         */
        var instance: DeviceRepository? = null
    }
}

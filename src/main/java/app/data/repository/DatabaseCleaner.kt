/*
 * Every method works on the DEVICE_SAVE table through the DeviceSaveDao taken from the shared
 * RoomDB, which the constructor opens or reuses with the same double-checked lock as the other
 * repositories. Writes take one of the DAO's prepared statements or its insert adapter, bind
 * arguments, and run inside a transaction; statements are released in an outer finally. The
 * suspend methods contain no suspension point, so their queries run on whichever thread calls
 * them.
 */
package app.data.repository

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.background.DevicePagingSource
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import dao.DeviceSaveDao

/**
 * Opens the shared database like the other repositories and reads and writes the saved devices
 * (DEVICE_SAVE) through its DAO.
 */
class DatabaseCleaner(application: Application) {
    @JvmField
    val database: DeviceSaveDao

    init {
        // Reuse the shared database instance or build it on first use
        val roomDatabase = RoomDB.instance ?: synchronized(RoomDB::class.java) {
            RoomDB.instance?.let { return@synchronized it }
            val builder = Room.databaseBuilder(application, RoomDB::class.java, "btech_remote_tv")
            builder.allowMainThreadQueries()
            builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            val created = builder.build()
            RoomDB.instance = created
            created
        }
        database = roomDatabase.getDeviceSaveDao()
    }

    /**
     * Marks every saved device as not connected (the container's prepared statement, run once
     * inside a transaction).
     */
    fun disconnectAllDeviceSave() {
        val container = database
        val db = container.database
        db.assertNotSuspendingTransaction()
        val statement = container.appDeviceStatement
        val sqliteStatement = statement.acquire()
        try {
            db.beginTransaction()
            try {
                sqliteStatement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // Released even if beginTransaction or the update throws, so the prepared statement
            // can be acquired again.
            statement.release(sqliteStatement)
        }
    }

    suspend fun insertDeviceSave(deviceSave: DeviceSave) {
        val db = database.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            // Even a single insert gets its own transaction, and an exception skips
            // setTransactionSuccessful, which rolls it back.
            database.insertAdapter.insert(deviceSave)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // True when more than one saved device exists
    suspend fun isHaveDeviceSave(): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT (select count(*) from DEVICE_SAVE ) > 1", 0)
        val db = database.database
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        try {
            // The subquery compares the count with 1 and yields 1 or 0. With exactly one saved
            // device the result is 0 and the method returns false; with two it returns true.
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    fun getListDeviceSave(): DevicePagingSource {
        // Orders newest first by fistItem, descending. The cast requires the database to be the
        // generated RoomDB_Impl and throws ClassCastException otherwise.
        val acquire = RoomSQLiteQuery.acquire("select * from DEVICE_SAVE ORDER BY fistItem DESC", 0)
        return DevicePagingSource(database, acquire,
            (database.database as RoomDB_Impl)
            , arrayOf("DEVICE_SAVE"), 1)
    }

    suspend fun updateDeviceSave(
        name: String, location: DeviceLocation, tempId: Int,
    ) {
        // Inside run, database resolves to the DeviceSaveDao receiver's own database property, the
        // Room database, not to this class's field of the same name.
        database.run {
            database.assertNotSuspendingTransaction()
            // Placeholders 1 to 3 receive name, location and tempId in that order, so any change
            // here must follow the order in the statement's SQL.
            val _stmt = updateLocationStatement.acquire()
            var _argIndex = 1
            _stmt.bindString(_argIndex, name)
            _argIndex = 2
            // Location is bound as the string from DeviceSaveDao.deviceLocationToString, not as the object.
            _stmt.bindString(_argIndex, DeviceSaveDao.deviceLocationToString(location))
            _argIndex = 3
            _stmt.bindLong(_argIndex, tempId.toLong())
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateLocationStatement.release(_stmt)
            }
        }
    }

    suspend fun updateDeviceSaveConnect(tempId: Int) {
        database.run {
            database.assertNotSuspendingTransaction()
            // tempId is the only argument and is bound to placeholder 1.
            val _stmt = updateThemeStatement.acquire()

            _stmt.bindLong(1, tempId.toLong())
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
        }
    }

    suspend fun deleteDeviceSave(id: Int) {
        database.run {
            database.assertNotSuspendingTransaction()
            // id is bound to the delete statement's single placeholder, so which rows are removed
            // depends on that statement's SQL.
            val _stmt = deleteStatement.acquire()
            _stmt.bindLong(1, id.toLong())
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteStatement.release(_stmt)
            }
        }
    }

    /**
     * A slot for a shared instance; the constructor does not assign it.
     */
    companion object {
        @JvmField
        var instance: DatabaseCleaner? = null
    }
}

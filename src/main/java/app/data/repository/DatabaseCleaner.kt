package app.data.repository

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import dao.DeviceSaveDao

/**
 * Opens the shared database like the other repositories and exposes the DEVICE_SAVE DAO for wiping
 * data.
 */
class DatabaseCleaner(application: Application) {
    @JvmField
    val database: DeviceSaveDao

    init {
        // Reuse the shared database instance or build it on first use
        val roomDatabase = RoomDB.instance ?: synchronized(RoomDB::class.java) {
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
     * Runs the container's prepared statement once inside a transaction.
     */
    fun clearAll() {
        val container = database
        val db = container.database
        db.assertNotSuspendingTransaction()
        val statement = container.appDeviceStatement
        // Acquired before the transaction and released in the outer finally, so it goes back to
        // the pool even when the transaction throws.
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
            statement.release(sqliteStatement)
        }
    }

    companion object {
        @JvmField
        var instance: DatabaseCleaner? = null
    }
}

package app.data.repository

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.background.ComponentContainer
import com.zalvevel.remotecontrol.tv.database.room.RoomDB

/**
 * Opens the shared database like the other repositories and exposes componentContainer for wiping
 * data.
 */
class DatabaseCleaner(application: Application) {
    @JvmField
    val database: ComponentContainer

    init {
        // Reuse the shared database instance or build it on first use
        val roomDatabase = RoomDB.instance ?: synchronized(RoomDB::class.java) {
            val builder = Room.databaseBuilder(application, RoomDB::class.java, "acme_remote_tv")
            builder.c()
            builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            val created = builder.build()
            RoomDB.instance = created
            created
        }
        database = roomDatabase.componentContainer()
    }

    /**
     * Runs the container's prepared statement once inside a transaction.
     */
    fun clearAll() {
        val container = database
        val db = container.db
        db.assertNotSuspendingTransaction()
        val statement = container.appDeviceStatement
        // Acquired before the transaction and released in the outer finally, so it goes back to
        // the pool even when the transaction throws.
        val sqliteStatement = statement.acquire()
        try {
            db.beginTransaction()
            try {
                sqliteStatement.i()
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

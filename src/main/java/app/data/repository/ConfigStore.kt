package app.data.repository

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import dao.YoutubeDao

/**
 * Only opens the shared database and hands out the YOUTUBE table's dao; it runs no queries itself.
 */
class ConfigStore(application: Application) {
    @JvmField
    val dao: YoutubeDao

    init {
        // Reuse the shared database instance or build it on first use
        val roomDatabase = RoomDB.instance ?: synchronized(RoomDB::class.java) {
            RoomDB.instance?.let { return@synchronized it }
            // Same name and journal mode as the other repositories. Whichever constructor runs
            // first builds the instance all of them reuse.
            val builder = Room.databaseBuilder(application, RoomDB::class.java, "btech_remote_tv")
            builder.allowMainThreadQueries()
            builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            val created = builder.build()
            RoomDB.instance = created
            created
        }
        dao = roomDatabase.getYoutubeDao()
    }

    companion object {
        @JvmField
        var instance: ConfigStore? = null
    }
}

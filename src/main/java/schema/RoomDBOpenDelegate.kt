/*
 * Gives Room's open helper the schema for version 1. createAllTables builds the app tables plus
 * room_master_table with its identity hash, dropAllTables removes the app tables, and onOpen
 * starts change tracking. Room compares the stored hash on later opens to detect a schema that no
 * longer matches.
 */
package schema

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl

/**
 * Creates the seven tables of RoomDB. Columns follow the insert statements and cursor readers of
 * the DAOs; the identity hash written to room_master_table is the one RoomDB_Impl passes in.
 */
class RoomDBOpenDelegate(private val database: RoomDB_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // The NOT NULL columns must be bound on every insert. The TEXT columns without NOT NULL
        // may stay null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_list` (`app_id` TEXT NOT NULL, `app_type` TEXT, `icon` TEXT, `is_lock` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `is_show_ads` INTEGER NOT NULL, `app_link_v1` TEXT, PRIMARY KEY(`app_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DEVICE` (`id` TEXT NOT NULL, `port` INTEGER NOT NULL, `name` TEXT, `ip` TEXT, `mac` TEXT, `vendorName` TEXT, `modelNumber` TEXT, `className` TEXT, `token` TEXT, `isConnect` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `typeDevices` TEXT NOT NULL, `isOlderDevice` INTEGER NOT NULL, `isAndroidV1` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `typeTheme` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This AUTOINCREMENT key, like those of ChannelIPTV, PlayListIPTV and DEVICE_SAVE, takes a
        // fresh id when an insert binds null. ChannelIptvDao's nullif(?, 0) does this for id 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `YOUTUBE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idVideo` TEXT, `thumbnail` TEXT, `title` TEXT, `channelTitle` TEXT, `imgShow` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelIPTV` (`channelId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `logo` TEXT, `channelName` TEXT, `playlistName` TEXT, `isStream` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayListIPTV` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `total` INTEGER NOT NULL, `logo` TEXT, `url` TEXT, `isIPTVChannel` INTEGER NOT NULL)")
        // history is keyed by date, so two entries with the same date value cannot both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`date` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`date`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DEVICE_SAVE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `ip` TEXT, `port` INTEGER NOT NULL, `token` TEXT, `location` TEXT NOT NULL, `typeDevice` TEXT NOT NULL, `typeTVBrand` TEXT NOT NULL, `isIR` INTEGER NOT NULL, `isConnect` INTEGER NOT NULL, `fistItem` INTEGER NOT NULL)")
        // The master table comes after the app tables. If the hash inserted next differs from the
        // one Room expects, the database counts as a different schema.
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery("f7ef37bf36809102896636a1d46e30f4"))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // This list must name the same seven tables as createAllTables. A table left out would
        // survive a rebuild, and CREATE TABLE IF NOT EXISTS would then keep its old columns.
        for (table in listOf("app_list", "DEVICE", "YOUTUBE", "ChannelIPTV", "PlayListIPTV", "history", "DEVICE_SAVE")) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Starts the invalidation tracker, which drives the LiveData and paging queries.
        database.initInvalidationTracker(db)
    }

    /**
     * No migration steps exist for version 1, so both hooks around a migration are empty.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}
}

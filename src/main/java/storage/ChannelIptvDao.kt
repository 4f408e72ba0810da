/*
 * Holds the prepared statements that write ChannelIPTV rows: an insert-or-replace adapter, a
 * delete-by-key adapter and two AppDeviceStatement statements on the same database. Each adapter
 * binds the entity's fields to its query's placeholders in order.
 */
package storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.background.AppDeviceStatement
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV

/** DAO of RoomDB for the ChannelIPTV table; PlayListRepository and CastIPTVViewModel run its statements. */
class ChannelIptvDao(@JvmField val database: RoomDB_Impl) {
    /** Id 0 stores as a new row (the id autoincrements). */
    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<ChannelIPTV>(database) {
        // With OR REPLACE, a row whose channelId already exists overwrites that row instead of
        // failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ChannelIPTV` (`channelId`,`url`,`logo`,`channelName`,`playlistName`,`isStream`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ChannelIPTV) {
            // Placeholders count from 1 and follow the column order of the query above. Reordering
            // either side shifts every value into the wrong column.
            statement.bindLong(1, entity.channelId)
            entity.url?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            entity.logo?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            entity.channelName?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            entity.playlistName?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            // isStream is stored as 1 or 0 in its INTEGER NOT NULL column.
            statement.bindLong(6, if (entity.isStream) 1L else 0L)
        }
    }

    @JvmField
    val deletionAdapter = object : EntityDeletionOrUpdateAdapter<ChannelIPTV>(database) {
        // Only channelId is matched, so the entity's other fields play no part in the delete.
        override fun createQuery(): String = "DELETE FROM `ChannelIPTV` WHERE `channelId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ChannelIPTV) {
            statement.bindLong(1, entity.channelId)
        }
    }

    /** Binds the new playlist name, then the old one. */
    @JvmField
    val renamePlaylistStatement = AppDeviceStatement(database, 26)

    @JvmField
    val deleteByPlaylistNameStatement = AppDeviceStatement(database, 27)
}

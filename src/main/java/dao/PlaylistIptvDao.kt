/*
 * Room adapters for PlayListIPTV rows: one inserts or replaces a playlist, one deletes a playlist
 * by its id, and a prepared statement renames one. Each adapter pairs a SQL string with a bind
 * method that fills the numbered placeholders in column order.
 */
package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.background.AppDeviceStatement
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV

/** DAO of RoomDB for the PlayListIPTV table; PlayListRepository and CastIPTVViewModel run its statements. */
class PlaylistIptvDao(@JvmField val database: RoomDB_Impl) {
    /** Id 0 stores as a new row (the id autoincrements). */
    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<PlayListIPTV>(database) {
        // INSERT OR REPLACE overwrites any row that already has the same nonzero playlistId
        // instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PlayListIPTV` (`playlistId`,`playlistName`,`total`,`logo`,`url`,`isIPTVChannel`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PlayListIPTV) {
            statement.bindLong(1, entity.playlistId)
            // Null text fields bind SQL NULL; indexes 1 to 6 must stay in the column order of the
            // query above.
            entity.playlistName?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            statement.bindLong(3, entity.total.toLong())
            entity.logo?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            entity.url?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            statement.bindLong(6, if (entity.isIPTVChannel) 1L else 0L)
        }
    }

    @JvmField
    val deletionAdapter = object : EntityDeletionOrUpdateAdapter<PlayListIPTV>(database) {
        override fun createQuery(): String = "DELETE FROM `PlayListIPTV` WHERE `playlistId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PlayListIPTV) {
            // Only playlistId is bound, so the entity's other fields play no part in which row is
            // deleted.
            statement.bindLong(1, entity.playlistId)
        }
    }

    /** Binds the new playlist name, then the playlist's url. */
    @JvmField
    val updateNameStatement = AppDeviceStatement(database, 28)
}

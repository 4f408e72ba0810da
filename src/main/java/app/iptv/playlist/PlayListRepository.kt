/*
 * Runs IPTV playlist and channel storage against Room by driving the DAOs' queries, prepared
 * statements and insertion adapters directly. Both DAOs come from the app database fetched at
 * construction. The lookup binds the URL, maps at most one row, and closes the cursor and releases
 * the query even on failure. Each write runs in a transaction that commits only if the insert or
 * statement returns without throwing. Every method first asserts it is not inside a suspending
 * transaction, which Room rejects by throwing.
 */
package app.iptv.playlist

import androidx.room.util.getColumnIndexOrThrow
import app.utils.AppUtils
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import dao.PlaylistIptvDao
import storage.ChannelIptvDao

class PlayListRepository(application: MyApp) {

    @JvmField
    val channelDao: ChannelIptvDao

    @JvmField
    val playlistDao: PlaylistIptvDao

    init {
        channelDao = AppUtils.getDatabase(application).getChannelIptvDao()
        playlistDao = AppUtils.getDatabase(application).getPlaylistIptvDao()
    }

    /**
     * Returns the first playlist whose url equals the argument, or null when no row matches.
     */
    fun findByUrl(url: String): PlayListIPTV? {
        val dao = playlistDao
        val query = AppUtils.acquireQuery(1, "SELECT * FROM PlayListIPTV WHERE url = ? LIMIT 1")
        query.bindString(1, url)
        val db = dao.database
        db.assertNotSuspendingTransaction()
        var playList: PlayListIPTV? = null
        val cursor = db.query(query, null)
        try {
            // A missing column throws here, before any row is read; the cursor and query are still
            // released by the finally block.
            val playlistIdIndex = getColumnIndexOrThrow(cursor, "playlistId")
            val playlistNameIndex = getColumnIndexOrThrow(cursor, "playlistName")
            val totalIndex = getColumnIndexOrThrow(cursor, "total")
            val logoIndex = getColumnIndexOrThrow(cursor, "logo")
            val urlIndex = getColumnIndexOrThrow(cursor, "url")
            val isIptvChannelIndex = getColumnIndexOrThrow(cursor, "isIPTVChannel")
            if (cursor.moveToFirst()) {
                val playlistId = cursor.getLong(playlistIdIndex)
                // Name, logo and url may be NULL in the table and map to null.
                val playlistName = if (cursor.isNull(playlistNameIndex)) null else cursor.getString(playlistNameIndex)
                val total = cursor.getInt(totalIndex)
                val logo = if (cursor.isNull(logoIndex)) null else cursor.getString(logoIndex)
                val playlistUrl = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                // The flag is stored as an integer, so any nonzero value maps to true.
                val isIptvChannel = cursor.getInt(isIptvChannelIndex) != 0
                playList = PlayListIPTV(playlistId, playlistName, total, logo, playlistUrl, isIptvChannel)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return playList
    }

    /**
     * All channels go in one transaction, so if any insert throws, setTransactionSuccessful is
     * skipped and the whole batch rolls back.
     */
    fun insertChannels(channelIPTVs: ArrayList<ChannelIPTV>) {
        val dao = channelDao
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertionAdapter.insert(channelIPTVs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun insertPlayList(playList: PlayListIPTV) {
        val dao = playlistDao
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.insertionAdapter.insert(playList)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Binds the new name to parameter 1 and the URL to parameter 2, so the DAO's update statement
     * must use its placeholders in that order.
     */
    fun updatePlaylistName(url: String, playlistName: String) {
        val dao = playlistDao
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val updateStatement = dao.updateNameStatement
        val statement = updateStatement.acquire()
        statement.bindString(1, playlistName)
        statement.bindString(2, url)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // The statement is handed back in an outer finally, so it returns to the DAO even when
            // the update or the transaction throws.
            updateStatement.release(statement)
        }
    }

    /**
     * Runs the channel DAO's rename statement with the new name as parameter 1 and the old name as
     * parameter 2, inside its own transaction.
     */
    fun renamePlaylist(oldPlaylistName: String, newPlaylistName: String) {
        val dao = channelDao
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val renameStatement = dao.renamePlaylistStatement
        val statement = renameStatement.acquire()
        statement.bindString(1, newPlaylistName)
        statement.bindString(2, oldPlaylistName)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            renameStatement.release(statement)
        }
    }

    /**
     * Holds a single shared repository, which is null until code assigns it.
     */
    companion object {
        @JvmField
        var instance: PlayListRepository? = null
    }
}

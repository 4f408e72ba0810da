/*
 * Checks whether a playlist with the given name is stored and writes the answer into
 * isErrorNamePlaylist, where true means the name is already taken.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import android.database.Cursor
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import app.utils.AppUtils

internal suspend fun CastIPTVViewModel.hasPlaylistName(playlistName: String) {
    val playlistDao = getLocalRepository().playlistDao
    val query = AppUtils.acquireQuery(1, "SELECT EXISTS(SELECT 1 FROM PlayListIPTV WHERE playlistName = ? LIMIT 1)")
    query.bindString(1, playlistName)
    val database = playlistDao.database as RoomDB_Impl
    database.assertNotSuspendingTransaction()
    val cursor: Cursor = database.query(query, null)
    val exists = try {
        // EXISTS yields 1 or 0; an empty cursor also counts as not found.
        cursor.moveToFirst() && cursor.getInt(0) != 0
    } finally {
        // Closed and released even if reading the cursor throws.
        cursor.close()
        query.release()
    }
    if (exists) {
        isErrorNamePlaylist.set(true)
    } else {
        isErrorNamePlaylist.set(false)
    }
}

/*
 * Removes every channel whose playlist name matches, running the DAO's prepared delete statement
 * inside a transaction. The statement is borrowed with acquire and handed back through release
 * even when the update or commit throws.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import androidx.sqlite.db.SupportSQLiteStatement
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import app.background.AppDeviceStatement

internal suspend fun CastIPTVViewModel.deleteChannelsByPlaylistName(playlistName: String) {
    val channelDao = getLocalRepository().channelDao
    val database = channelDao.database as RoomDB_Impl
    database.assertNotSuspendingTransaction()
    val deleteStatement = channelDao.deleteByPlaylistNameStatement as AppDeviceStatement
    val statement: SupportSQLiteStatement = deleteStatement.acquire()
    // SupportSQLiteStatement binding positions start at 1, so this fills the statement's first
    // placeholder.
    statement.bindString(1, playlistName)
    try {
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        // Outer finally, so release runs even if beginTransaction itself fails.
        deleteStatement.release(statement)
    }
}

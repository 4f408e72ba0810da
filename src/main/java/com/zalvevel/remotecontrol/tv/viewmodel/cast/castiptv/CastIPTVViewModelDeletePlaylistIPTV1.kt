/*
 * Deletes one playlist row via the playlist DAO's deletion adapter, in a transaction that commits
 * only when handle returns without throwing.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV

internal suspend fun CastIPTVViewModel.deletePlaylistIPTV(playlist: PlayListIPTV) {
    val playlistDao = getLocalRepository().playlistDao
    val database = playlistDao.database as RoomDB_Impl
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        playlistDao.deletionAdapter.handle(playlist)
        database.setTransactionSuccessful()
    } finally {
        // Runs on both paths, so the transaction is never left open.
        database.endTransaction()
    }
}

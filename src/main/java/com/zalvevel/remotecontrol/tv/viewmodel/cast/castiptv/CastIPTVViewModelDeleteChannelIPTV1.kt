/*
 * Deletes one channel row through the channel DAO's deletion adapter inside an explicit database
 * transaction on the repository's database.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV

internal suspend fun CastIPTVViewModel.deleteChannelIPTV(channel: ChannelIPTV) {
    val channelDao = getLocalRepository().channelDao
    val database = channelDao.database as RoomDB_Impl
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        channelDao.deletionAdapter.handle(channel)
        // Without this mark, endTransaction rolls the delete back instead of committing it.
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

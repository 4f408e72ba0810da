/*
 * Builds a query for the channels of one playlist and wraps it, with the database and the
 * ChannelIPTV table name, in a CursorRowMapper returned to the caller.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import app.background.CursorRowMapper
import app.utils.AppUtils

internal fun CastIPTVViewModel.getAllChannelsIPTV(playlistName: String): CursorRowMapper {
    val channelDao = getLocalRepository().channelDao
    val query = AppUtils.acquireQuery(1, "SELECT * FROM ChannelIPTV WHERE playlistName =?")
    // Binding keeps the name out of the SQL text, so quotes in it are harmless.
    query.bindString(1, playlistName)
    val tables = arrayOf("ChannelIPTV")
    val database = channelDao.database as RoomDB_Impl
    return CursorRowMapper(query, database, tables, 2)
}

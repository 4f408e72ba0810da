/*
 * Like the channel lookup but unfiltered: a query over every PlayListIPTV row is wrapped with the
 * database and table name in a CursorRowMapper.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import app.background.CursorRowMapper
import app.utils.AppUtils

internal fun CastIPTVViewModel.getAllPlaylistIPTV(): CursorRowMapper {
    val playlistDao = getLocalRepository().playlistDao
    val query = AppUtils.acquireQuery(0, "SELECT * FROM PlayListIPTV")
    val tables = arrayOf("PlayListIPTV")
    val database = playlistDao.database as RoomDB_Impl
    return CursorRowMapper(query, database, tables, 3)
}

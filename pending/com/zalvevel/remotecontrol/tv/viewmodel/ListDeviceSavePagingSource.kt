/*
 * Builds a paging source over the saved-device table, newest first by the fistItem column, reusing
 * the repository's Room database.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import androidx.room.RoomSQLiteQuery
import app.background.DevicePagingSource
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl

class ListDeviceSavePagingSource(private val viewModel: DeviceViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val componentContainer = viewModel.deviceSaveRepository.allDevices
        // The query has zero bind arguments.
        val acquire = RoomSQLiteQuery.acquire("select * from DEVICE_SAVE ORDER BY fistItem DESC", 0)
        // The cast throws ClassCastException if the DAO's db is any other database type.
        return DevicePagingSource(componentContainer, acquire,
            (componentContainer.db as RoomDB_Impl)
            , arrayOf("DEVICE_SAVE"), 1)
    }
}

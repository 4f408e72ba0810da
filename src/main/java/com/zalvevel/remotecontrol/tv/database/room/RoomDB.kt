package com.zalvevel.remotecontrol.tv.database.room

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.background.AppDeviceDao
import app.background.DeviceDao
import dao.DeviceSaveDao
import dao.PlaylistIptvDao
import dao.YoutubeDao
import storage.ChannelIptvDao
import storage.HistoryDao

/**
 * The app's Room database (implemented by RoomDB_Impl). One instance per process, kept in
 * [instance] by whichever repository builds it first.
 */
abstract class RoomDB : RoomDatabase() {
    abstract fun getAppListDao(): AppDeviceDao
    abstract fun getDeviceDao(): DeviceDao
    abstract fun getDeviceSaveDao(): DeviceSaveDao
    abstract fun getYoutubeDao(): YoutubeDao
    abstract fun getPlaylistIptvDao(): PlaylistIptvDao
    abstract fun getChannelIptvDao(): ChannelIptvDao
    abstract fun getHistoryDao(): HistoryDao

    /**
     * For RoomDBOpenDelegate.onOpen, which is not a subclass: keeps the open database (Room's
     * isOpen checks it) and starts the invalidation tracker.
     */
    fun initInvalidationTracker(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        @JvmField
        var instance: RoomDB? = null
    }
}

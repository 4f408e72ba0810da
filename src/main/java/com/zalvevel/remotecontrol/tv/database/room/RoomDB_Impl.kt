/*
 * Room database implementation: builds the SQLite open helper around the schema delegate, tells
 * the invalidation tracker which seven tables to watch, hands out one lazily created DAO per
 * getter and can wipe every table. Each DAO is created on its first getter call and then reused
 * for the life of this database object. The same seven table names appear in
 * createInvalidationTracker and clearAllTables, so a table added to one needs adding to the other.
 */
package com.zalvevel.remotecontrol.tv.database.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.background.AppDeviceDao as AppListDao
import app.background.DeviceDao
import dao.DeviceSaveDao
import dao.EntityChangeAdapter
import dao.EntityInsertAdapter
import dao.PlaylistIptvDao
import app.background.AppDeviceStatement as SharedStatement
import dao.YoutubeDao
import schema.RoomDBOpenDelegate
import storage.ChannelIptvDao
import storage.HistoryDao

class RoomDB_Impl : RoomDB() {
    private val _appListDao: AppListDao by lazy {
        AppListDao(this)
    }

    private val _deviceDao: DeviceDao by lazy {
        DeviceDao(this)
    }

    private val _deviceSaveDao: DeviceSaveDao by lazy {
        DeviceSaveDao(this)
    }

    private val _playlistIptvDao: PlaylistIptvDao by lazy {
        PlaylistIptvDao(this)
    }

    private val _channelIptvDao: ChannelIptvDao by lazy {
        ChannelIptvDao(this)
    }

    /**
     * Unlike the other DAOs, this one is built empty and then wired field by field to the
     * database, insert and change adapters and a shared statement; lazy hands it out only after
     * all four fields are set.
     */
    private val _historyDao: HistoryDao by lazy {
        val dao = HistoryDao()
        dao.database = this
        dao.insertAdapter = EntityInsertAdapter(this, 3)
        dao.changeAdapter = EntityChangeAdapter(this, 3)
        dao.sharedStatement = SharedStatement(this, 28)
        dao
    }

    private val _youtubeDao: YoutubeDao by lazy {
        YoutubeDao(this)
    }

    /**
     * The two hash strings are the schema identity hashes Room checks when the database opens; the
     * two false flags keep the file out of the no-backup directory and disallow data loss during
     * corruption recovery.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val schema = RoomOpenHelper(
            config, RoomDBOpenDelegate(this), "f7ef37bf36809102896636a1d46e30f4", "9f0176a8763d609d04deeb78fe28cb3a"
        )
        val configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, schema, false, false)
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * There are no shadow tables or views, so both maps are empty and observers hear only about
     * these seven table names.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "app_list",
            "DEVICE",
            "YOUTUBE",
            "ChannelIPTV",
            "PlayListIPTV",
            "history",
            "DEVICE_SAVE"
        )
    }

    /**
     * Must be called off the main thread; all seven deletes share one transaction, so a failing
     * delete rolls back and no table is left half cleared.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `app_list`")
            db.execSQL("DELETE FROM `DEVICE`")
            db.execSQL("DELETE FROM `YOUTUBE`")
            db.execSQL("DELETE FROM `ChannelIPTV`")
            db.execSQL("DELETE FROM `PlayListIPTV`")
            db.execSQL("DELETE FROM `history`")
            db.execSQL("DELETE FROM `DEVICE_SAVE`")
            super.setTransactionSuccessful()
        } finally {
            // The finally block runs even after a failed delete: it ends the transaction, forces a
            // full WAL checkpoint so the deletes reach the main file, then vacuums to reclaim
            // space.
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is skipped while a transaction is still open.
            if (!db.inTransaction()) {
                // endTransaction closes only this level, so when called inside an outer
                // transaction the database is still in one and SQLite would refuse VACUUM there.
                db.execSQL("VACUUM")
            }
        }
    }

    override fun getAppListDao(): AppListDao = _appListDao

    override fun getDeviceDao(): DeviceDao = _deviceDao

    override fun getDeviceSaveDao(): DeviceSaveDao = _deviceSaveDao

    override fun getYoutubeDao(): YoutubeDao = _youtubeDao

    override fun getPlaylistIptvDao(): PlaylistIptvDao = _playlistIptvDao

    override fun getChannelIptvDao(): ChannelIptvDao = _channelIptvDao

    override fun getHistoryDao(): HistoryDao = _historyDao

    /**
     * Every DAO maps to an empty list, so Room requires no type converter instances for any of
     * them.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        typeConvertersMap.put(AppListDao::class.java, emptyList())
        typeConvertersMap.put(DeviceDao::class.java, emptyList())
        typeConvertersMap.put(DeviceSaveDao::class.java, emptyList())
        typeConvertersMap.put(PlaylistIptvDao::class.java, emptyList())
        typeConvertersMap.put(ChannelIptvDao::class.java, emptyList())
        typeConvertersMap.put(HistoryDao::class.java, emptyList())
        typeConvertersMap.put(YoutubeDao::class.java, emptyList())
        return typeConvertersMap
    }

    /**
     * No auto migrations are declared, so this and the spec set below both return empty
     * collections.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations: MutableList<Migration> = ArrayList()
        return autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }
}

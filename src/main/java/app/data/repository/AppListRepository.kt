/*
 * Reads and writes the app_list table of TV apps, one set per device type, through hand-built Room
 * queries and the AppDeviceDao. The constructor opens or reuses the shared RoomDB, and every
 * method then works through appDao.db. Lookups map the first matching row to a DataX or an app id.
 * syncApps makes a type's stored apps match a fresh list, while insertList only adds, and both
 * finish with updateAdsForType for the same type after their transaction ends.
 */
package app.data.repository

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.background.AppDeviceDao
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX

class AppListRepository(application: Application) {
    @JvmField
    val appDao: AppDeviceDao

    init {
        // Reuse the shared database instance or build it on first use
        val database = RoomDB.instance ?: synchronized(RoomDB::class.java) {
            // This second check runs inside the lock because another thread may have built the
            // database between the unlocked read and entering synchronized; without it, two RoomDB
            // objects would be built over one file.
            RoomDB.instance?.let { return@synchronized it }
            val builder = Room.databaseBuilder(application, RoomDB::class.java, "btech_remote_tv")
            // Main-thread queries are allowed, and no method here switches threads. Write-ahead
            // logging lets reads proceed while a write is in progress.
            builder.allowMainThreadQueries()
            builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            val created = builder.build()
            RoomDB.instance = created
            created
        }
        appDao = database.getAppListDao()
    }

    /**
     * Returns the app_id of the first row of the given type whose name contains nameApp. LIKE with
     * % on both sides makes a substring match, case-insensitive for ASCII in SQLite, so "tube"
     * finds "YouTube"; a % or _ inside nameApp also acts as a wildcard. The result is null when no
     * row matches or the first match has a null app_id. There is no ORDER BY, so which of several
     * matches comes first is not fixed.
     */
    fun findAppId(type: TypeDevices, nameApp: String): String? {
        val query = RoomSQLiteQuery.acquire("select app_id from app_list where type= ? and name like ?", 2)
        query.bindString(1, AppDeviceDao.deviceTypeToString(type))
        query.bindString(2, "%$nameApp%")
        val db = appDao.db
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * Uses the same substring match as findAppId but maps the whole first row to a DataX. Null
     * text columns become empty strings and is_lock stays an Int. is_favorite and is_show_ads
     * become true for any non-zero value, and type is read without a null check before
     * deviceTypeFromString converts it.
     */
    fun searchApp(type: TypeDevices, nameApp: String): DataX? {
        val query = RoomSQLiteQuery.acquire("select * from app_list where type= ? and name like ?", 2)
        query.bindString(1, AppDeviceDao.deviceTypeToString(type))
        query.bindString(2, "%$nameApp%")
        val db = appDao.db
        db.assertNotSuspendingTransaction()
        var app: DataX? = null
        val cursor = db.query(query, null)
        try {
            // Each index lookup throws IllegalArgumentException if the column is missing, so a
            // schema without app_link_v1 fails here before any row is read.
            val appIdIndex = getColumnIndexOrThrow(cursor, "app_id")
            val appTypeIndex = getColumnIndexOrThrow(cursor, "app_type")
            val iconIndex = getColumnIndexOrThrow(cursor, "icon")
            val isLockIndex = getColumnIndexOrThrow(cursor, "is_lock")
            val isFavoriteIndex = getColumnIndexOrThrow(cursor, "is_favorite")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val isShowAdsIndex = getColumnIndexOrThrow(cursor, "is_show_ads")
            val appLinkIndex = getColumnIndexOrThrow(cursor, "app_link_v1")
            if (cursor.moveToFirst()) {
                app = DataX(
                    if (cursor.isNull(appIdIndex)) "" else cursor.getString(appIdIndex),
                    if (cursor.isNull(appTypeIndex)) "" else cursor.getString(appTypeIndex),
                    if (cursor.isNull(iconIndex)) "" else cursor.getString(iconIndex),
                    cursor.getInt(isLockIndex),
                    cursor.getInt(isFavoriteIndex) != 0,
                    if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex),
                    AppDeviceDao.deviceTypeFromString(cursor.getString(typeIndex)),
                    cursor.getInt(isShowAdsIndex) != 0,
                    if (cursor.isNull(appLinkIndex)) "" else cursor.getString(appLinkIndex)
                )
            }
        } finally {
            cursor.close()
            query.release()
        }
        return app
    }

    /**
     * Rows of this type whose app_id and icon pair is absent from list are deleted one by one, and
     * then the whole list is inserted. Example: stored A/icon1 and B/icon2, new list A/icon1 and
     * B/icon3. B is deleted because its icon changed, A is kept, and the insert then writes the
     * list.
     */
    fun syncApps(list: List<DataX>, type: TypeDevices) {
        // There is no WHERE clause, so apps of every type are loaded and then filtered by type in
        // memory below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_list", 0)
        val db = appDao.db
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        val storedApps = try {
            val appIdIndex = getColumnIndexOrThrow(cursor, "app_id")
            val appTypeIndex = getColumnIndexOrThrow(cursor, "app_type")
            val iconIndex = getColumnIndexOrThrow(cursor, "icon")
            val isLockIndex = getColumnIndexOrThrow(cursor, "is_lock")
            val isFavoriteIndex = getColumnIndexOrThrow(cursor, "is_favorite")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val isShowAdsIndex = getColumnIndexOrThrow(cursor, "is_show_ads")
            val appLinkIndex = getColumnIndexOrThrow(cursor, "app_link_v1")
            val apps = ArrayList<DataX>(cursor.count)
            while (cursor.moveToNext()) {
                apps.add(
                    DataX(
                        if (cursor.isNull(appIdIndex)) "" else cursor.getString(appIdIndex),
                        if (cursor.isNull(appTypeIndex)) "" else cursor.getString(appTypeIndex),
                        if (cursor.isNull(iconIndex)) "" else cursor.getString(iconIndex),
                        cursor.getInt(isLockIndex),
                        cursor.getInt(isFavoriteIndex) != 0,
                        if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex),
                        AppDeviceDao.deviceTypeFromString(cursor.getString(typeIndex)),
                        cursor.getInt(isShowAdsIndex) != 0,
                        if (cursor.isNull(appLinkIndex)) "" else cursor.getString(appLinkIndex)
                    )
                )
            }
            apps
        } finally {
            cursor.close()
            query.release()
        }

        // Remove stored apps of this type that are not in the new list with the same icon
        storedApps.filter { appEntity -> appEntity.type == type }
            .map { oldApp ->
                if (list.none { newApp ->
                        newApp.appId == oldApp.appId && newApp.icon == oldApp.icon
                    }) {
                    // Deletes run one at a time outside any transaction, before the insert begins.
                    // map is used only for this side effect, and its result is dropped.
                    appDao.deleteAppById(oldApp.appId)
                }
            }

        // Insert the new ones
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            appDao.insertionAdapter.insert(list)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        appDao.updateAdsForType(type)
    }

    /**
     * Like searchApp, but name must equal the stored name exactly, so "YouTube" does not find
     * "YouTube TV".
     */
    fun findApp(type: TypeDevices, name: String): DataX? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_list WHERE type = ? and name= ?", 2)
        query.bindString(1, AppDeviceDao.deviceTypeToString(type))
        query.bindString(2, name)
        val db = appDao.db
        db.assertNotSuspendingTransaction()
        var app: DataX? = null
        val cursor = db.query(query, null)
        try {
            val appIdIndex = getColumnIndexOrThrow(cursor, "app_id")
            val appTypeIndex = getColumnIndexOrThrow(cursor, "app_type")
            val iconIndex = getColumnIndexOrThrow(cursor, "icon")
            val isLockIndex = getColumnIndexOrThrow(cursor, "is_lock")
            val isFavoriteIndex = getColumnIndexOrThrow(cursor, "is_favorite")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val isShowAdsIndex = getColumnIndexOrThrow(cursor, "is_show_ads")
            val appLinkIndex = getColumnIndexOrThrow(cursor, "app_link_v1")
            if (cursor.moveToFirst()) {
                app = DataX(
                    if (cursor.isNull(appIdIndex)) "" else cursor.getString(appIdIndex),
                    if (cursor.isNull(appTypeIndex)) "" else cursor.getString(appTypeIndex),
                    if (cursor.isNull(iconIndex)) "" else cursor.getString(iconIndex),
                    cursor.getInt(isLockIndex),
                    cursor.getInt(isFavoriteIndex) != 0,
                    if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex),
                    AppDeviceDao.deviceTypeFromString(cursor.getString(typeIndex)),
                    cursor.getInt(isShowAdsIndex) != 0,
                    if (cursor.isNull(appLinkIndex)) "" else cursor.getString(appLinkIndex)
                )
            }
        } finally {
            cursor.close()
            query.release()
        }
        return app
    }

    /**
     * Adds the apps of one device type in one transaction. Apps already stored keep their row,
     * favorite flag included (the insert ignores conflicts).
     */
    fun insertList(list: List<DataX>, type: TypeDevices) {
        val db = appDao.db
        db.assertNotSuspendingTransaction()
        // The whole list goes through the insertion adapter in one transaction, so an exception
        // partway through rolls back every row of the list.
        db.beginTransaction()
        try {
            appDao.insertionAdapter.insert(list)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        appDao.updateAdsForType(type)
    }

    /**
     * Adds one app; an app already stored keeps its row.
     */
    fun insertAppDevice(app: DataX) = appDao.insertionAdapter.insert(app)

    /**
     * Replaces the icon path that the TV listed with the image it sent for it.
     */
    fun updateIconApp(iconPath: String, image: String) = appDao.updateAppIcon(image, iconPath)

    /**
     * The stored apps of one device type, paged.
     */
    fun getAppListByDeviceType(type: TypeDevices) = appDao.getAppsByType(type)

    /**
     * Flips the favorite flag of the app with this id.
     */
    fun updateFav(appId: String) = appDao.toggleFavorite(appId)

    /**
     * A slot for a shared repository; the constructor does not assign it.
     */
    companion object {
        @JvmField
        var instance: AppListRepository? = null
    }
}

/*
 * Runs writes and paged reads on the app_list table through Room. The second constructor builds
 * one insertion adapter and a set of AppDeviceStatement objects whose kind numbers pick their SQL.
 * Each write method acquires its shared statement, binds arguments, runs it inside a transaction
 * and releases it. The read methods hand a query to AppListDataSource, and the static converters
 * turn TypeDevices into the text stored in the type column and back, for DeviceInsertAdapter and
 * AppListDataSource too.
 */
package app.background;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

import dao.EntityChangeAdapter;

public final class AppDeviceDao {
    /**
     * Every field is typed Object and cast back at each use to the class the second constructor
     * stores in it.
     */
    public Object __db;
    public Object __insertionAdapterOfDeviceX;
    public Object __preparedStmtOfDeleteAllApps;
    public Object __preparedStmtOfDeleteAppById;
    public Object __preparedStmtOfToggleFavorite;
    public Object __preparedStmtOfUpdateAds;
    public Object __preparedStmtOfUpdateAppIcon;
    public Object __updateAdapterOfDeviceX;

    /**
     * Leaves every field null, so only the static converters work on an instance built this way.
     */
    public AppDeviceDao() {
    }

    /**
     * Matching is exact and case-sensitive: "SAMSUNG_LOWER" gives SAMSUNG_LOWER, while "samsung"
     * throws IllegalArgumentException; getClass makes a null argument throw NullPointerException
     * first.
     */
    public static TypeDevices deviceTypeFromString(String str) {
        str.getClass();
        switch (str) {
            case "ANDROID_TV":
                return TypeDevices.ANDROID_TV;
            case "FIRE":
                return TypeDevices.FIRE;
            case "LG":
                return TypeDevices.LG;
            case "OTHER":
                return TypeDevices.OTHER;
            case "ROKU":
                return TypeDevices.ROKU;
            case "SAMSUNG":
                return TypeDevices.SAMSUNG;
            case "SAMSUNG_LOWER":
                return TypeDevices.SAMSUNG_LOWER;
            case "SONY":
                return TypeDevices.SONY;
            case "TCL":
                return TypeDevices.TCL;
            case "TOSHIBA":
                return TypeDevices.TOSHIBA;
            case "VIDAA":
                return TypeDevices.VIDAA;
            case "VIZIO":
                return TypeDevices.VIZIO;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    /**
     * Each result is the constant's own name, so deviceTypeFromString of the result returns the
     * same constant; a null argument makes the switch throw NullPointerException.
     */
    public static String deviceTypeToString(TypeDevices typeDevices) {
        switch (typeDevices) {
            case SAMSUNG_LOWER:
                return "SAMSUNG_LOWER";
            case SAMSUNG:
                return "SAMSUNG";
            case LG:
                return "LG";
            case ROKU:
                return "ROKU";
            case ANDROID_TV:
                return "ANDROID_TV";
            case SONY:
                return "SONY";
            case FIRE:
                return "FIRE";
            case TCL:
                return "TCL";
            case TOSHIBA:
                return "TOSHIBA";
            case VIZIO:
                return "VIZIO";
            case OTHER:
                return "OTHER";
            case VIDAA:
                return "VIDAA";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + typeDevices);
        }
    }

    public void deleteAppById(String appId) {
        RoomDatabase db = (RoomDB_Impl) this.__db;
        // Room check that throws if a suspending transaction is active on this thread.
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = (AppDeviceStatement) this.__preparedStmtOfDeleteAppById;
        // The acquired statement is shared; the outer finally releases it even when the update
        // throws, so later calls can reuse it.
        SupportSQLiteStatement acquire = statement.acquire();
        // A null id binds SQL NULL, and app_id = NULL matches no row, so nothing is deleted.
        if (appId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appId);
        }
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    public RoomDatabase getDb() {
        return (RoomDB_Impl) this.__db;
    }

    public EntityInsertionAdapter getInsertionAdapter() {
        return (DeviceInsertAdapter) this.__insertionAdapterOfDeviceX;
    }

    /**
     * Every row of app_list, paged, in table order.
     */
    public AppListDataSource getAll() {
        // Kind 0 picks the row converter in AppListDataSource, and the table list names app_list
        // as the table whose changes invalidate loaded pages.
        return new AppListDataSource(this, RoomSQLiteQuery.acquire("select * from app_list", 0), (RoomDB_Impl) this.__db, new String[]{"app_list"}, 0);
    }

    public AppListDataSource getAppsByType(TypeDevices typeDevices) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from app_list where type = ?", 1);
        // The type column holds the enum name text, so the bound value is the same text
        // DeviceInsertAdapter writes.
        query.bindString(1, deviceTypeToString(typeDevices));
        return new AppListDataSource(this, query, (RoomDB_Impl) this.__db, new String[]{"app_list"}, 1);
    }

    /**
     * Returns the kind 1 statement, which deletes all rows; the caller must acquire, run and
     * release it.
     */
    public SharedSQLiteStatement getDeleteAllStatement() {
        return (AppDeviceStatement) this.__preparedStmtOfDeleteAllApps;
    }

    /**
     * Replaces the icon of every row whose icon is oldIcon.
     */
    public void updateAppIcon(String icon, String oldIcon) {
        RoomDatabase db = getDb();
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = (AppDeviceStatement) this.__preparedStmtOfUpdateAppIcon;
        SupportSQLiteStatement acquire = statement.acquire();
        // Position 1 is the new icon and position 2 the icon to match, following the kind 3 SQL.
        acquire.bindString(1, icon);
        acquire.bindString(2, oldIcon);
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    /**
     * Kind 6 sets is_favorite to not is_favorite, so two calls with the same id restore the first
     * value; a null id flips no row.
     */
    public void toggleFavorite(String appId) {
        RoomDatabase db = getDb();
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = (AppDeviceStatement) this.__preparedStmtOfToggleFavorite;
        SupportSQLiteStatement acquire = statement.acquire();
        if (appId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appId);
        }
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    public void updateAdsForType(TypeDevices typeDevices) {
        RoomDatabase db = (RoomDB_Impl) this.__db;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = (AppDeviceStatement) this.__preparedStmtOfUpdateAds;
        SupportSQLiteStatement acquire = statement.acquire();
        // Both placeholders get the same text because kind 4 names the type in the outer update
        // and in the subquery; only the third row of that type by ROWID is marked, and with fewer
        // than three such rows nothing changes.
        acquire.bindString(1, deviceTypeToString(typeDevices));
        acquire.bindString(2, deviceTypeToString(typeDevices));
        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    public AppDeviceDao(RoomDB_Impl roomDB_Impl) {
        this.__db = roomDB_Impl;
        // Kind 0 with this as dao makes the adapter insert DataX rows into app_list.
        this.__insertionAdapterOfDeviceX = new DeviceInsertAdapter(this, roomDB_Impl, 0);
        this.__updateAdapterOfDeviceX = new EntityChangeAdapter(roomDB_Impl, 0);
        // Kinds are the case numbers in AppDeviceStatement.createQuery, for example 0 for delete
        // by app_id and 6 for the favorite toggle.
        this.__preparedStmtOfDeleteAppById = new AppDeviceStatement(roomDB_Impl, 0);
        this.__preparedStmtOfDeleteAllApps = new AppDeviceStatement(roomDB_Impl, 1);
        new AppDeviceStatement(roomDB_Impl, 2);
        this.__preparedStmtOfUpdateAppIcon = new AppDeviceStatement(roomDB_Impl, 3);
        this.__preparedStmtOfUpdateAds = new AppDeviceStatement(roomDB_Impl, 4);
        new AppDeviceStatement(roomDB_Impl, 5);
        this.__preparedStmtOfToggleFavorite = new AppDeviceStatement(roomDB_Impl, 6);
    }
}

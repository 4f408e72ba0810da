/*
 * Wraps a Room database with prebuilt statements, a name lookup on the DEVICE table, and string
 * converters for the device-type and theme enums. Each delete method acquires its shared compiled
 * statement, runs it inside a transaction and hands it back in a finally block. The lookup borrows
 * a pooled query and returns it the same way. The static converters are also called by the classes
 * that turn cursor rows into Device objects, so the strings they accept must match what the table
 * stores.
 */
package app.background;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl;
import com.zalvevel.remotecontrol.tv.model.TypeTheme;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

import java.util.TreeMap;

public final class DeviceDao {
    /**
     * Read directly by DeviceQueryCallable, which runs its queries through this same database
     * object.
     */
    public final RoomDB_Impl database;
    public final DeviceInsertAdapter deviceInsertAdapter;

    /**
     * Each wrapper is told apart only by the kind number passed in the constructor. deleteAll and
     * deleteAllDevice differ only in which wrapper they acquire, so swapping two kind numbers
     * swaps what those methods execute.
     */
    public final AppDeviceStatement updateConnectionStatement;
    public final AppDeviceStatement updateTypeStatement;
    public final AppDeviceStatement updateQuery;
    public final AppDeviceStatement updateTokenQuery;
    public final AppDeviceStatement updateConnectStatement;
    public final AppDeviceStatement deleteAllStatement;
    public final AppDeviceStatement deleteByIdStatement;
    public final AppDeviceStatement clearSelectStatement;
    public final AppDeviceStatement clearConnectStatement;
    public final AppDeviceStatement deleteAllDeviceStatement;
    public final AppDeviceStatement updateThemeStatement;
    public final AppDeviceStatement updateLocationStatement;

    public DeviceDao(RoomDB_Impl database) {
        this.database = database;
        // Unlike the statement wrappers, which get only the database, the insert adapter also
        // receives this DAO.
        deviceInsertAdapter = new DeviceInsertAdapter(this, database, 1);
        updateConnectionStatement = new AppDeviceStatement(database, 13);
        updateTypeStatement = new AppDeviceStatement(database, 14);
        updateQuery = new AppDeviceStatement(database, 15);
        updateTokenQuery = new AppDeviceStatement(database, 16);
        updateConnectStatement = new AppDeviceStatement(database, 17);
        deleteAllStatement = new AppDeviceStatement(database, 18);
        deleteByIdStatement = new AppDeviceStatement(database, 19);
        clearSelectStatement = new AppDeviceStatement(database, 20);
        clearConnectStatement = new AppDeviceStatement(database, 7);
        new AppDeviceStatement(database, 8);
        deleteAllDeviceStatement = new AppDeviceStatement(database, 9);
        new AppDeviceStatement(database, 10);
        updateThemeStatement = new AppDeviceStatement(database, 11);
        updateLocationStatement = new AppDeviceStatement(database, 12);
    }

    /**
     * Maps each listed constant to the string of its own name; for example, OTHER becomes "OTHER".
     * This is the exact inverse of stringToTypeDevices for the same twelve values. A constant
     * added to TypeDevices without a case here reaches the default and throws
     * IllegalArgumentException. A null argument makes the switch throw NullPointerException
     * instead.
     */
    public static String typeDevicesToString(TypeDevices devices) {
        switch (devices) {
            case SAMSUNG:
                return "SAMSUNG";
            case SAMSUNG_LOWER:
                return "SAMSUNG_LOWER";
            case LG:
                return "LG";
            case TCL:
                return "TCL";
            case TOSHIBA:
                return "TOSHIBA";
            case FIRE:
                return "FIRE";
            case ROKU:
                return "ROKU";
            case SONY:
                return "SONY";
            case VIZIO:
                return "VIZIO";
            case ANDROID_TV:
                return "ANDROID_TV";
            case OTHER:
                return "OTHER";
            case VIDAA:
                return "VIDAA";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + devices);
        }
    }

    /**
     * Matching is exact and case-sensitive: "OTHER" yields TypeDevices.OTHER, but "other" throws
     * IllegalArgumentException. A null value, such as a NULL column, throws NullPointerException
     * from the string switch before any case is tried.
     */
    public static TypeDevices stringToTypeDevices(String value) {
        switch (value) {
            case "SAMSUNG":
                return TypeDevices.SAMSUNG;
            case "SAMSUNG_LOWER":
                return TypeDevices.SAMSUNG_LOWER;
            case "LG":
                return TypeDevices.LG;
            case "TCL":
                return TypeDevices.TCL;
            case "TOSHIBA":
                return TypeDevices.TOSHIBA;
            case "FIRE":
                return TypeDevices.FIRE;
            case "ROKU":
                return TypeDevices.ROKU;
            case "SONY":
                return TypeDevices.SONY;
            case "VIZIO":
                return TypeDevices.VIZIO;
            case "ANDROID_TV":
                return TypeDevices.ANDROID_TV;
            case "OTHER":
                return TypeDevices.OTHER;
            case "VIDAA":
                return TypeDevices.VIDAA;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Accepts only the four upper-case names. Any other string throws IllegalArgumentException and
     * null throws NullPointerException, and either aborts the whole row mapping that called it.
     */
    public static TypeTheme stringToTypeTheme(String value) {
        switch (value) {
            case "DEFAULT":
                return TypeTheme.DEFAULT;
            case "SMART":
                return TypeTheme.SMART;
            case "PHYSICAL":
                return TypeTheme.PHYSICAL;
            case "CLASSIC":
                return TypeTheme.CLASSIC;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Returns true when at least one DEVICE row has exactly this name. The SQL yields a single
     * column of 0 or 1: for example, two matching rows give count 2, 2 != 0 gives 1, and getInt(0)
     * != 0 turns that into true. A null name is bound as NULL, and name = NULL is never true in
     * SQL, so the count is 0 and the result is false.
     */
    public final boolean hasDeviceNamed(String name) {
        boolean _result;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT (select count(*) from DEVICE WHERE name =?) != 0", 1);
        // A null name takes its own binding call instead of bindString, which is never passed null.
        if (name == null) {
            _statement.bindNull(1);
        } else _statement.bindString(1, name);

        // Room's guard against running this blocking query while a suspending transaction is open;
        // it has to run before the query.
        this.database.assertNotSuspendingTransaction();

        Cursor _cursor = this.database.query(_statement, null);
        try {
            // The SELECT always yields one row, so the false branch only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0) != 0;
            } else
                _result = false;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Executes the shared compiled statement from deleteAllStatement once inside a transaction.
     * setTransactionSuccessful must come after the execute and before endTransaction, or
     * endTransaction rolls the change back. If executeUpdateDelete throws, that call is skipped
     * and the work is rolled back. The outer finally returns the statement even when
     * beginTransaction itself fails.
     */
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();

        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    /** Deletes every DEVICE row (kind 9); deleteAll only clears isConnect. */
    public final void deleteAllDevice() {
        // Uses the same acquire, transaction and release order as deleteAll; only the statement
        // wrapper differs.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteAllDeviceStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllDeviceStatement.release(_stmt);
        }
    }
}

/*
 * Runs one Room query against a DeviceDao's database and shapes the result by kind. Kind 0 returns
 * a list of Device, 1 returns the first Device or null, and any other kind returns a nullable
 * Boolean from the first column of the first row. call() opens and closes a cursor each time but
 * leaves the query unreleased; finalize() is where it is released. Device rows are mapped with the
 * same column names, null checks and DeviceDao converters as the paging source's Device layout.
 */
package app.background;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.zalvevel.remotecontrol.tv.model.TypeTheme;
import com.zalvevel.remotecontrol.tv.model.device.Device;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() returns Object, so the caller has to know from kind which of the three result types to
 * cast to.
 */
public final class DeviceQueryCallable implements Callable<Object> {
    /**
     * Fixed at construction. It selects the branch in call(); in finalize(), all kinds behave the
     * same.
     */
    public final int kind;
    public final DeviceDao dao;
    /**
     * Released by this callable's finalize, never by call(), so it stays acquired across any
     * number of call() invocations.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the three values. The query executes when call() is invoked, and each invocation
     * opens a fresh cursor.
     */
    public DeviceQueryCallable(DeviceDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Locals are declared once at method scope and shared by the first two branches. Within a
        // row, each is assigned before it is read, so no value carries over from one row to the
        // next.
        Device _tmp;
        Boolean _tmpResult;
        int _cursorIndexOfId;
        String _tmpId;
        int _cursorIndexOfPort;
        int _tmpPort;
        int _cursorIndexOfName;
        String _tmpName;
        int _cursorIndexOfIp;
        String _tmpIp;
        int _cursorIndexOfMac;
        String _tmpMac;
        int _cursorIndexOfVendorName;
        String _tmpVendorName;
        int _cursorIndexOfModelNumber;
        String _tmpModelNumber;
        int _cursorIndexOfClassName;
        String _tmpClassName;
        int _cursorIndexOfToken;
        String _tmpToken;
        int _cursorIndexOfIsConnect;
        boolean _tmpIsConnect;
        int _cursorIndexOfIsVisible;
        boolean _tmpIsVisible;
        int _cursorIndexOfTypeDevices;
        TypeDevices _tmpTypeDevices;
        int _cursorIndexOfIsOlderDevice;
        boolean _tmpIsOlderDevice;
        int _cursorIndexOfIsAndroidV1;
        boolean _tmpIsAndroidV1;
        int _cursorIndexOfIsSelect;
        boolean _tmpIsSelect;
        int _cursorIndexOfTypeTheme;
        TypeTheme _tmpTypeTheme;

        // Every branch runs the same query object but reads the cursor differently. None asserts
        // against suspending transactions or opens a transaction, unlike DeviceDao.hasDeviceNamed.
        switch (this.kind) {
            case 0:
                // The cursor is closed in finally even when a converter throws, while the query
                // itself stays acquired.
                Cursor _cursor = dao.database.query(this.query, null);
                try {
                    // All sixteen columns must be present, or getColumnIndexOrThrow fails before
                    // any row is read.
                    _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorName");
                    _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
                    _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
                    _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    _cursorIndexOfIsConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnect");
                    _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
                    _cursorIndexOfTypeDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDevices");
                    _cursorIndexOfIsOlderDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOlderDevice");
                    _cursorIndexOfIsAndroidV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isAndroidV1");
                    _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
                    _cursorIndexOfTypeTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTheme");
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (true) {
                        // Stops after the last row; an empty result gives an empty list, not null.
                        if (!_cursor.moveToNext())
                            break;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        if (_cursor.isNull(_cursorIndexOfVendorName)) {
                            _tmpVendorName = null;
                        } else
                            _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
                        if (_cursor.isNull(_cursorIndexOfModelNumber)) {
                            _tmpModelNumber = null;
                        } else
                            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
                        if (_cursor.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null;
                        } else
                            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _tmpIsConnect = _cursor.getInt(_cursorIndexOfIsConnect) != 0;
                        _tmpIsVisible = _cursor.getInt(_cursorIndexOfIsVisible) != 0;
                        // typeDevices and typeTheme are read without isNull checks. A NULL there
                        // throws from the converter's switch, as does any unrecognised string.
                        _tmpTypeDevices = DeviceDao.stringToTypeDevices(_cursor.getString(_cursorIndexOfTypeDevices));
                        _tmpIsOlderDevice = _cursor.getInt(_cursorIndexOfIsOlderDevice) != 0;
                        _tmpIsAndroidV1 = _cursor.getInt(_cursorIndexOfIsAndroidV1) != 0;
                        // Any non-zero integer flag becomes true.
                        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect) != 0;
                        _tmpTypeTheme = DeviceDao.stringToTypeTheme(_cursor.getString(_cursorIndexOfTypeTheme));
                        _result.add(new Device(_tmpId, _tmpPort, _tmpName, _tmpIp, _tmpMac, _tmpVendorName, _tmpModelNumber, _tmpClassName, _tmpToken, _tmpIsConnect, _tmpIsVisible, _tmpTypeDevices, _tmpIsOlderDevice, _tmpIsAndroidV1, _tmpIsSelect, _tmpTypeTheme));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }

            case 1:
                Cursor _cursor_1 = dao.database.query(this.query, null);
                try {
                    // Indexes are resolved before moveToFirst, so a missing column throws even
                    // when the query returns no rows.
                    _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
                    _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor_1, "port");
                    _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "name");
                    _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor_1, "ip");
                    _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor_1, "mac");
                    _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "vendorName");
                    _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor_1, "modelNumber");
                    _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "className");
                    _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor_1, "token");
                    _cursorIndexOfIsConnect = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isConnect");
                    _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isVisible");
                    _cursorIndexOfTypeDevices = CursorUtil.getColumnIndexOrThrow(_cursor_1, "typeDevices");
                    _cursorIndexOfIsOlderDevice = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isOlderDevice");
                    _cursorIndexOfIsAndroidV1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isAndroidV1");
                    _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isSelect");
                    _cursorIndexOfTypeTheme = CursorUtil.getColumnIndexOrThrow(_cursor_1, "typeTheme");
                    // Only the first row is mapped. A query matching three rows yields the Device
                    // from the first cursor row and ignores the other two; no rows yields null.
                    if (_cursor_1.moveToFirst()) {
                        if (_cursor_1.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else
                            _tmpId = _cursor_1.getString(_cursorIndexOfId);
                        // Nullable text and integer flags are handled exactly as in the list
                        // branch.
                        _tmpPort = _cursor_1.getInt(_cursorIndexOfPort);
                        if (_cursor_1.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else
                            _tmpName = _cursor_1.getString(_cursorIndexOfName);
                        if (_cursor_1.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else
                            _tmpIp = _cursor_1.getString(_cursorIndexOfIp);
                        if (_cursor_1.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else
                            _tmpMac = _cursor_1.getString(_cursorIndexOfMac);
                        if (_cursor_1.isNull(_cursorIndexOfVendorName)) {
                            _tmpVendorName = null;
                        } else
                            _tmpVendorName = _cursor_1.getString(_cursorIndexOfVendorName);
                        if (_cursor_1.isNull(_cursorIndexOfModelNumber)) {
                            _tmpModelNumber = null;
                        } else
                            _tmpModelNumber = _cursor_1.getString(_cursorIndexOfModelNumber);
                        if (_cursor_1.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null;
                        } else
                            _tmpClassName = _cursor_1.getString(_cursorIndexOfClassName);
                        if (_cursor_1.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else
                            _tmpToken = _cursor_1.getString(_cursorIndexOfToken);
                        _tmpIsConnect = _cursor_1.getInt(_cursorIndexOfIsConnect) != 0;
                        _tmpIsVisible = _cursor_1.getInt(_cursorIndexOfIsVisible) != 0;
                        _tmpTypeDevices = DeviceDao.stringToTypeDevices(_cursor_1.getString(_cursorIndexOfTypeDevices));
                        _tmpIsOlderDevice = _cursor_1.getInt(_cursorIndexOfIsOlderDevice) != 0;
                        _tmpIsAndroidV1 = _cursor_1.getInt(_cursorIndexOfIsAndroidV1) != 0;
                        _tmpIsSelect = _cursor_1.getInt(_cursorIndexOfIsSelect) != 0;
                        _tmpTypeTheme = DeviceDao.stringToTypeTheme(_cursor_1.getString(_cursorIndexOfTypeTheme));
                        _tmp = new Device(_tmpId, _tmpPort, _tmpName, _tmpIp, _tmpMac, _tmpVendorName, _tmpModelNumber, _tmpClassName, _tmpToken, _tmpIsConnect, _tmpIsVisible, _tmpTypeDevices, _tmpIsOlderDevice, _tmpIsAndroidV1, _tmpIsSelect, _tmpTypeTheme);
                    } else
                        _tmp = null;
                    return _tmp;
                } finally {
                    _cursor_1.close();
                }

            default:
                Cursor _cursor_2 = dao.database.query(this.query, null);
                try {
                    // Three outcomes: no row gives null, a NULL in column 0 gives null, and
                    // otherwise any non-zero value gives true. For example, 0 gives false and 1 or
                    // 5 gives true.
                    if (_cursor_2.moveToFirst()) {
                        Integer _tmpValue;
                        // Column 0 is read by position, not by name, so the query's first selected
                        // expression decides the answer.
                        if (_cursor_2.isNull(0)) {
                            _tmpValue = null;
                        } else
                            _tmpValue = _cursor_2.getInt(0);
                        if (_tmpValue == null)
                            _tmpResult = null;
                        else
                            _tmpResult = (_tmpValue != 0);
                    } else _tmpResult = null;
                    return _tmpResult;
                } finally {
                    _cursor_2.close();
                }
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object, so the query returns to Room's
     * pool then, not after call(). Kinds 0, 1 and every other value share the one release.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                this.query.release();
                return;
        }
    }
}

/*
 * Converts each page that Room's limit/offset paging loads into a list of model objects, choosing
 * one of two row layouts by the kind given at construction. The superclass runs the paged query
 * and passes each page's cursor to convertRows. convertRows resolves column positions once, then
 * walks the rows forward. Along the way it reads nullable text columns with an isNull check, turns
 * integer flags into booleans and maps stored strings to enum constants. Any unrecognised enum
 * string throws IllegalArgumentException, so one bad row fails the whole page rather than being
 * skipped.
 */
package app.background;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl;
import com.zalvevel.remotecontrol.tv.model.TypeTheme;
import com.zalvevel.remotecontrol.tv.model.device.Device;
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation;
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave;
import com.zalvevel.remotecontrol.tv.model.device.TVBrand;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

import dao.DeviceSaveDao;

import java.util.ArrayList;

/**
 * Maps each loaded page's cursor rows to model objects. When kind is 0, source must be a DeviceDao
 * and the rows become Device; any other kind needs a DeviceSaveDao and produces DeviceSave.
 * The cast happens per row, so the wrong source type only fails with ClassCastException on a page
 * that has at least one row.
 */
public final class DevicePagingSource extends LimitOffsetPagingSource {
    /**
     * Read on every convertRows call. 0 selects the Device layout; every other value, negative
     * ones included, selects the DeviceSave layout.
     */
    public final int kind;
    /**
     * Typed as Object so one class can serve both layouts. It is cast on each row and never kept
     * in typed form.
     */
    public final Object source;

    /**
     * The query, database and tables go straight to the superclass; kind and source are only
     * stored and read back in convertRows.
     */
    public DevicePagingSource(Object source, RoomSQLiteQuery query, RoomDB_Impl database, String[] tables, int kind) {
        super(query, database, tables);
        this.kind = kind;
        this.source = source;
    }

    /**
     * Reads forward from the cursor's current position with moveToNext, so the returned list keeps
     * the cursor's row order. An empty page returns an empty list, never null.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        switch (this.kind) {
            case 0:
                // Column indexes are looked up by name once per page rather than once per row.
                // getColumnIndexOrThrow fails when a name is absent, so a query lacking any of
                // these sixteen columns fails even on an empty page, unlike the per-row cast.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(cursor, "port");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
                int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
                int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(cursor, "vendorName");
                int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(cursor, "modelNumber");
                int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(cursor, "className");
                int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                int _cursorIndexOfIsConnect = CursorUtil.getColumnIndexOrThrow(cursor, "isConnect");
                int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(cursor, "isVisible");
                int _cursorIndexOfTypeDevices = CursorUtil.getColumnIndexOrThrow(cursor, "typeDevices");
                int _cursorIndexOfIsOlderDevice = CursorUtil.getColumnIndexOrThrow(cursor, "isOlderDevice");
                int _cursorIndexOfIsAndroidV1 = CursorUtil.getColumnIndexOrThrow(cursor, "isAndroidV1");
                int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
                int _cursorIndexOfTypeTheme = CursorUtil.getColumnIndexOrThrow(cursor, "typeTheme");
                // Capacity is set to this page's row count, so adding rows needs no regrowth.
                ArrayList _result = new ArrayList(cursor.getCount());
                while (true) {
                    boolean _tmp;
                    TypeDevices _tmpTypeDevices;
                    // moveToNext returns false after the last row, or on the first call for an
                    // empty page, and that sends control to the return of the list built so far.
                    if (cursor.moveToNext()) {
                        String _tmpId;
                        // Text columns go through isNull so a SQL NULL becomes a Java null. The
                        // same pattern repeats for name, ip, mac, vendorName, modelNumber,
                        // className and token.
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        // port is read with getInt and no null check, so the model's int comes
                        // straight from the column.
                        int _tmpPort = cursor.getInt(_cursorIndexOfPort);
                        String _tmpName;
                        if (cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(_cursorIndexOfName);
                        }
                        String _tmpIp;
                        if (cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = cursor.getString(_cursorIndexOfIp);
                        }
                        String _tmpMac;
                        if (cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = cursor.getString(_cursorIndexOfMac);
                        }
                        String _tmpVendorName;
                        if (cursor.isNull(_cursorIndexOfVendorName)) {
                            _tmpVendorName = null;
                        } else {
                            _tmpVendorName = cursor.getString(_cursorIndexOfVendorName);
                        }
                        String _tmpModelNumber;
                        if (cursor.isNull(_cursorIndexOfModelNumber)) {
                            _tmpModelNumber = null;
                        } else {
                            _tmpModelNumber = cursor.getString(_cursorIndexOfModelNumber);
                        }
                        String _tmpClassName;
                        if (cursor.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null;
                        } else {
                            _tmpClassName = cursor.getString(_cursorIndexOfClassName);
                        }
                        String _tmpToken;
                        if (cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = cursor.getString(_cursorIndexOfToken);
                        }
                        // Flags are stored as integers and any non-zero value counts as true: 1
                        // and 2 both give true, and 0 gives false.
                        boolean _tmpIsConnect = cursor.getInt(_cursorIndexOfIsConnect) != 0;
                        boolean _tmpIsVisible = cursor.getInt(_cursorIndexOfIsVisible) != 0;
                        // Unlike the text columns above, the enum columns are read without an
                        // isNull check. A NULL here reaches the converter's string switch and
                        // throws NullPointerException.
                        String _tmpTypeDevicesValue = cursor.getString(_cursorIndexOfTypeDevices);
                        // The cast runs on every row, and getClass() on the result throws
                        // NullPointerException when source is null. So a null or wrong-typed
                        // source fails on the first row, even though the converter itself is
                        // static.
                        DeviceDao dao = (DeviceDao) this.source;
                        dao.getClass();
                        _tmpTypeDevices = DeviceDao.stringToTypeDevices(_tmpTypeDevicesValue);
                        boolean _tmpIsOlderDevice = cursor.getInt(_cursorIndexOfIsOlderDevice) != 0;
                        boolean _tmpIsAndroidV1 = cursor.getInt(_cursorIndexOfIsAndroidV1) != 0;
                        // isSelect becomes the fifteenth Device argument, just before the theme.
                        _tmp = cursor.getInt(_cursorIndexOfIsSelect) != 0;
                        String _tmpTypeThemeValue = cursor.getString(_cursorIndexOfTypeTheme);
                        TypeTheme _tmpTypeTheme = DeviceDao.stringToTypeTheme(_tmpTypeThemeValue);
                        // Arguments are positional, and several neighbours share a type: eight
                        // Strings and five booleans. Reordering same-typed arguments here would
                        // still compile but put values in the wrong fields.
                        _result.add(new Device(_tmpId, _tmpPort, _tmpName, _tmpIp, _tmpMac, _tmpVendorName, _tmpModelNumber, _tmpClassName, _tmpToken, _tmpIsConnect, _tmpIsVisible, _tmpTypeDevices, _tmpIsOlderDevice, _tmpIsAndroidV1, _tmp, _tmpTypeTheme));
                        continue;
                    } else {
                        return _result;
                    }
                }
            // Every non-zero kind maps the eleven-column DeviceSave layout. It differs from the
            // Device layout: there is no mac or theme column, the type column is typeDevice rather
            // than typeDevices, and id is numeric.
            default:
                int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int _cursorIndexOfIp1 = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
                int _cursorIndexOfPort1 = CursorUtil.getColumnIndexOrThrow(cursor, "port");
                int _cursorIndexOfToken1 = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(cursor, "typeDevice");
                int _cursorIndexOfTypeTVBrand = CursorUtil.getColumnIndexOrThrow(cursor, "typeTVBrand");
                int _cursorIndexOfIsIR = CursorUtil.getColumnIndexOrThrow(cursor, "isIR");
                int _cursorIndexOfIsConnect1 = CursorUtil.getColumnIndexOrThrow(cursor, "isConnect");
                int _cursorIndexOfFistItem = CursorUtil.getColumnIndexOrThrow(cursor, "fistItem");
                ArrayList _result1 = new ArrayList(cursor.getCount());
                while (true) {
                    boolean _tmpFistItem;
                    TVBrand _tmpTypeTVBrand;
                    TypeDevices _tmpTypeDevice;
                    DeviceLocation _tmpLocation;
                    // Same forward walk as the Device branch; the loop exits through the return
                    // below once moveToNext reports no more rows.
                    if (cursor.moveToNext()) {
                        int _tmpId1;
                        // id is read as an int with no null check here, whereas the Device layout
                        // keeps it as a nullable String.
                        _tmpId1 = cursor.getInt(_cursorIndexOfId1);
                        String _tmpName1;
                        if (cursor.isNull(_cursorIndexOfName1)) {
                            _tmpName1 = null;
                        } else {
                            _tmpName1 = cursor.getString(_cursorIndexOfName1);
                        }
                        String _tmpIp1;
                        if (cursor.isNull(_cursorIndexOfIp1)) {
                            _tmpIp1 = null;
                        } else {
                            _tmpIp1 = cursor.getString(_cursorIndexOfIp1);
                        }
                        int _tmpPort1 = cursor.getInt(_cursorIndexOfPort1);
                        String _tmpToken1;
                        if (cursor.isNull(_cursorIndexOfToken1)) {
                            _tmpToken1 = null;
                        } else {
                            _tmpToken1 = cursor.getString(_cursorIndexOfToken1);
                        }
                        // location, typeDevice and typeTVBrand are stored as text and converted
                        // inline below rather than through DeviceDao's static converters.
                        String _tmpLocationValue = cursor.getString(_cursorIndexOfLocation);
                        // The DeviceSaveDao cast and getClass() have the same per-row effect as in
                        // the Device branch: a null source, or a DeviceDao passed by mistake,
                        // throws on the first row.
                        DeviceSaveDao saveDao = (DeviceSaveDao) this.source;
                        saveDao.getClass();
                        // getClass() throws NullPointerException for a NULL location before the
                        // switch is reached. The same guard comes before the other two enum
                        // switches.
                        _tmpLocationValue.getClass();
                        // Six stored strings are accepted, matched exactly. Anything else throws
                        // IllegalArgumentException, which discards the whole page being converted.
                        switch (_tmpLocationValue) {
                            case "LIVING":
                                _tmpLocation = DeviceLocation.LIVING;
                                break;
                            case "DEFAULT":
                                _tmpLocation = DeviceLocation.DEFAULT;
                                break;
                            case "OFFICE":
                                _tmpLocation = DeviceLocation.OFFICE;
                                break;
                            case "DINNING":
                                _tmpLocation = DeviceLocation.DINNING;
                                break;
                            case "BED":
                                _tmpLocation = DeviceLocation.BED;
                                break;
                            case "MEDIA":
                                _tmpLocation = DeviceLocation.MEDIA;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpLocationValue);
                        }
                        String _tmpTypeDeviceValue = cursor.getString(_cursorIndexOfTypeDevice);
                        _tmpTypeDeviceValue.getClass();
                        // Accepts the same twelve upper-case strings as
                        // DeviceDao.stringToTypeDevices, in a different order. A constant added to
                        // TypeDevices needs a case in both places to load from either table
                        // layout.
                        switch (_tmpTypeDeviceValue) {
                            case "SAMSUNG":
                                _tmpTypeDevice = TypeDevices.SAMSUNG;
                                break;
                            case "TOSHIBA":
                                _tmpTypeDevice = TypeDevices.TOSHIBA;
                                break;
                            case "LG":
                                _tmpTypeDevice = TypeDevices.LG;
                                break;
                            case "TCL":
                                _tmpTypeDevice = TypeDevices.TCL;
                                break;
                            case "FIRE":
                                _tmpTypeDevice = TypeDevices.FIRE;
                                break;
                            case "ROKU":
                                _tmpTypeDevice = TypeDevices.ROKU;
                                break;
                            case "SONY":
                                _tmpTypeDevice = TypeDevices.SONY;
                                break;
                            case "OTHER":
                                _tmpTypeDevice = TypeDevices.OTHER;
                                break;
                            case "VIDAA":
                                _tmpTypeDevice = TypeDevices.VIDAA;
                                break;
                            case "VIZIO":
                                _tmpTypeDevice = TypeDevices.VIZIO;
                                break;
                            case "ANDROID_TV":
                                _tmpTypeDevice = TypeDevices.ANDROID_TV;
                                break;
                            case "SAMSUNG_LOWER":
                                _tmpTypeDevice = TypeDevices.SAMSUNG_LOWER;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpTypeDeviceValue);
                        }
                        String _tmpTypeTVBrandValue = cursor.getString(_cursorIndexOfTypeTVBrand);
                        _tmpTypeTVBrandValue.getClass();
                        // Brand strings are mixed case and matched case-sensitively, so a value
                        // stored in all capitals where the case is written in mixed case throws.
                        // No fallback constant is used for unknown brands.
                        switch (_tmpTypeTVBrandValue) {
                            case "Philco":
                                _tmpTypeTVBrand = TVBrand.Philco;
                                break;
                            case "Challenger":
                                _tmpTypeTVBrand = TVBrand.Challenger;
                                break;
                            case "Hisense":
                                _tmpTypeTVBrand = TVBrand.Hisense;
                                break;
                            case "Hitachi":
                                _tmpTypeTVBrand = TVBrand.Hitachi;
                                break;
                            case "Comcast":
                                _tmpTypeTVBrand = TVBrand.Comcast;
                                break;
                            case "AndroidTV":
                                _tmpTypeTVBrand = TVBrand.AndroidTV;
                                break;
                            case "Samsung":
                                _tmpTypeTVBrand = TVBrand.Samsung;
                                break;
                            case "LG":
                                _tmpTypeTVBrand = TVBrand.LG;
                                break;
                            case "BBK":
                                _tmpTypeTVBrand = TVBrand.BBK;
                                break;
                            case "RCA":
                                _tmpTypeTVBrand = TVBrand.RCA;
                                break;
                            case "TCL":
                                _tmpTypeTVBrand = TVBrand.TCL;
                                break;
                            case "Element":
                                _tmpTypeTVBrand = TVBrand.Element;
                                break;
                            case "Acer":
                                _tmpTypeTVBrand = TVBrand.Acer;
                                break;
                            case "Asus":
                                _tmpTypeTVBrand = TVBrand.Asus;
                                break;
                            case "Beko":
                                _tmpTypeTVBrand = TVBrand.Beko;
                                break;
                            case "Dell":
                                _tmpTypeTVBrand = TVBrand.Dell;
                                break;
                            case "Dexp":
                                _tmpTypeTVBrand = TVBrand.Dexp;
                                break;
                            case "Fire":
                                _tmpTypeTVBrand = TVBrand.Fire;
                                break;
                            case "Roku":
                                _tmpTypeTVBrand = TVBrand.Roku;
                                break;
                            case "Sony":
                                _tmpTypeTVBrand = TVBrand.Sony;
                                break;
                            case "Veon":
                                _tmpTypeTVBrand = TVBrand.Veon;
                                break;
                            case "Other":
                                _tmpTypeTVBrand = TVBrand.Other;
                                break;
                            case "Rubin":
                                _tmpTypeTVBrand = TVBrand.Rubin;
                                break;
                            case "Sanyo":
                                _tmpTypeTVBrand = TVBrand.Sanyo;
                                break;
                            case "Sharp":
                                _tmpTypeTVBrand = TVBrand.Sharp;
                                break;
                            case "Vidaa":
                                _tmpTypeTVBrand = TVBrand.Vidaa;
                                break;
                            case "Vizio":
                                _tmpTypeTVBrand = TVBrand.Vizio;
                                break;
                            case "Telefunken":
                                _tmpTypeTVBrand = TVBrand.Telefunken;
                                break;
                            case "Panasonic":
                                _tmpTypeTVBrand = TVBrand.Panasonic;
                                break;
                            case "Toshiba":
                                _tmpTypeTVBrand = TVBrand.Toshiba;
                                break;
                            case "Insignia":
                                _tmpTypeTVBrand = TVBrand.Insignia;
                                break;
                            case "Philips":
                                _tmpTypeTVBrand = TVBrand.Philips;
                                break;
                            case "Fujitsu":
                                _tmpTypeTVBrand = TVBrand.Fujitsu;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpTypeTVBrandValue);
                        }
                        // The same non-zero-is-true rule applies to isIR, isConnect and fistItem.
                        boolean _tmpIsIR = cursor.getInt(_cursorIndexOfIsIR) != 0;
                        boolean _tmpIsConnect1 = cursor.getInt(_cursorIndexOfIsConnect1) != 0;
                        _tmpFistItem = cursor.getInt(_cursorIndexOfFistItem) != 0;
                        // Positional order is id, name, ip, port, token, location, type, brand and
                        // then the three flags. The three booleans are adjacent, so swapping them
                        // would still compile.
                        _result1.add(new DeviceSave(_tmpId1, _tmpName1, _tmpIp1, _tmpPort1, _tmpToken1, _tmpLocation, _tmpTypeDevice, _tmpTypeTVBrand, _tmpIsIR, _tmpIsConnect1, _tmpFistItem));
                        continue;
                    } else {
                        return _result1;
                    }
                }
        }
    }
}

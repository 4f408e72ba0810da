/*
 * Binds one entity's fields to the numbered placeholders of the INSERT text that createQuery
 * returns for the same kind; Room's EntityInsertionAdapter compiles that text, calls bind for each
 * entity and runs the insert. Placeholder numbers follow the column list of each INSERT, starting
 * at 1. Null text fields go through bindNull, booleans become 1 or 0, and enums are written as
 * text, some through static converters on the dao classes and the rest through switches here.
 */
package app.background;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl;
import com.zalvevel.remotecontrol.tv.model.TypeTheme;
import com.zalvevel.remotecontrol.tv.model.device.Device;
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation;
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave;
import com.zalvevel.remotecontrol.tv.model.device.TVBrand;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX;

import dao.DeviceSaveDao;

/**
 * Insert adapter for three tables, chosen by kind. Kind 0 writes DataX to app_list, kind 1 writes
 * Device to DEVICE, and any other kind writes DeviceSave to DEVICE_SAVE. dao must be an
 * AppDeviceDao, a DeviceDao or a DeviceSaveDao to match, or the cast in bind throws.
 */
public final class DeviceInsertAdapter extends EntityInsertionAdapter {
    /**
     * Chooses both the bind branch and the INSERT text, so one value keeps the placeholder numbers
     * and the column list in step.
     */
    public final int kind;
    /**
     * Read only for the type casts before the enum conversions; the conversions themselves are
     * static.
     */
    public final Object dao;

    public DeviceInsertAdapter(Object obj, RoomDB_Impl roomDB_Impl, int kind) {
        super(roomDB_Impl);
        this.kind = kind;
        this.dao = obj;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.kind) {
            case 0:
                // Positions 1 to 9 are app_id, app_type, icon, is_lock, is_favorite, name, type,
                // is_show_ads and app_link_v1.
                DataX dataX = (DataX) entity;
                // A null app_id goes through bindNull rather than bindString, so the table
                // receives SQL NULL.
                if (dataX.getAppId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dataX.getAppId());
                }
                if (dataX.getApp_type() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dataX.getApp_type());
                }
                if (dataX.getIcon() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dataX.getIcon());
                }
                // is_lock is written as its number, and isFavorite as 1 or 0, which
                // AppListDataSource reads back with nonzero meaning true.
                supportSQLiteStatement.bindLong(4, dataX.is_lock());
                supportSQLiteStatement.bindLong(5, dataX.isFavorite() ? 1L : 0L);
                if (dataX.getName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, dataX.getName());
                }
                // The cast on the next line throws unless dao is a non-null AppDeviceDao; a null
                // type makes deviceTypeToString throw, so position 7 is never NULL.
                TypeDevices type = dataX.getType();
                ((AppDeviceDao) this.dao).getClass();
                supportSQLiteStatement.bindString(7, AppDeviceDao.deviceTypeToString(type));
                supportSQLiteStatement.bindLong(8, dataX.isShowAds() ? 1L : 0L);
                // Each branch returns here, so control never reaches the next case.
                if (dataX.getApp_link_v1() == null) {
                    supportSQLiteStatement.bindNull(9);
                    return;
                } else {
                    supportSQLiteStatement.bindString(9, dataX.getApp_link_v1());
                    return;
                }
            case 1:
                // Positions 1 to 16 follow the DEVICE column list, from id to typeTheme.
                Device device = (Device) entity;
                if (device.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, device.getId());
                }
                // port is bound as a number with no null branch.
                supportSQLiteStatement.bindLong(2, device.getPort());
                if (device.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, device.getName());
                }
                if (device.getIp() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, device.getIp());
                }
                if (device.getMac() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, device.getMac());
                }
                if (device.getVendorName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, device.getVendorName());
                }
                if (device.getModelNumber() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, device.getModelNumber());
                }
                if (device.getClassName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, device.getClassName());
                }
                if (device.getToken() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, device.getToken());
                }
                // isConnect, isVisible and the later flags are stored as 1 or 0.
                supportSQLiteStatement.bindLong(10, device.isConnect() ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, device.isVisible() ? 1L : 0L);
                // The cast on the next line requires dao to be a non-null DeviceDao;
                // DeviceDao.typeDevicesToString then gives the text for position 12.
                TypeDevices typeDevices = device.getTypeDevices();
                ((DeviceDao) this.dao).getClass();
                supportSQLiteStatement.bindString(12, DeviceDao.typeDevicesToString(typeDevices));
                supportSQLiteStatement.bindLong(13, device.isOlderDevice() ? 1L : 0L);
                supportSQLiteStatement.bindLong(14, device.isAndroidV1() ? 1L : 0L);
                supportSQLiteStatement.bindLong(15, device.isSelect() ? 1L : 0L);
                // The theme is converted inline: only SMART, CLASSIC, DEFAULT and PHYSICAL are
                // written, as their own names, and a null theme makes the switch throw
                // NullPointerException.
                TypeTheme typeTheme = device.getTypeTheme();
                String themeName;
                switch (typeTheme) {
                    case SMART:
                        themeName = "SMART";
                        break;
                    case CLASSIC:
                        themeName = "CLASSIC";
                        break;
                    case DEFAULT:
                        themeName = "DEFAULT";
                        break;
                    case PHYSICAL:
                        themeName = "PHYSICAL";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + typeTheme);
                }
                supportSQLiteStatement.bindString(16, themeName);
                // Ends kind 1 so the DeviceSave branch does not run.
                return;
            default:
                // Positions 1 to 11 follow the DEVICE_SAVE column list, from id to fistItem.
                DeviceSave deviceSave = (DeviceSave) entity;
                // id has no null branch; with nullif(?, 0) in the INSERT, an id of 0 is stored as
                // NULL, while an id of 7 is stored as 7.
                supportSQLiteStatement.bindLong(1, deviceSave.getId());
                if (deviceSave.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, deviceSave.getName());
                }
                if (deviceSave.getIp() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, deviceSave.getIp());
                }
                // port is bound as a number at position 4, between ip and token, as in the column
                // list.
                supportSQLiteStatement.bindLong(4, deviceSave.getPort());
                if (deviceSave.getToken() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, deviceSave.getToken());
                }
                // The location text comes from DeviceSaveDao, so for this kind dao must be
                // one.
                DeviceLocation location = deviceSave.getLocation();
                ((DeviceSaveDao) this.dao).getClass();
                supportSQLiteStatement.bindString(6, DeviceSaveDao.deviceLocationToString(location));
                // typeName starts as "OTHER" and the OTHER case only breaks, so it keeps that
                // value; every other constant gets its own name, the same text
                // AppDeviceDao.deviceTypeToString gives.
                TypeDevices typeDevice = deviceSave.getTypeDevice();
                String typeName = "OTHER";
                switch (typeDevice) {
                    case SAMSUNG_LOWER:
                        typeName = "SAMSUNG_LOWER";
                        break;
                    case SAMSUNG:
                        typeName = "SAMSUNG";
                        break;
                    case LG:
                        typeName = "LG";
                        break;
                    case ROKU:
                        typeName = "ROKU";
                        break;
                    case ANDROID_TV:
                        typeName = "ANDROID_TV";
                        break;
                    case SONY:
                        typeName = "SONY";
                        break;
                    case FIRE:
                        typeName = "FIRE";
                        break;
                    case TCL:
                        typeName = "TCL";
                        break;
                    case TOSHIBA:
                        typeName = "TOSHIBA";
                        break;
                    case VIZIO:
                        typeName = "VIZIO";
                        break;
                    case OTHER:
                        break;
                    case VIDAA:
                        typeName = "VIDAA";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + typeDevice);
                }
                supportSQLiteStatement.bindString(7, typeName);
                // typeName is reused for the brand: each listed case overwrites it, so no device
                // type text carries over, and brands keep their own mixed case, for example
                // "AndroidTV" rather than "ANDROID_TV"; a null brand throws NullPointerException.
                TVBrand typeTVBrand = deviceSave.getTypeTVBrand();
                switch (typeTVBrand) {
                    case Samsung:
                        typeName = "Samsung";
                        break;
                    case TCL:
                        typeName = "TCL";
                        break;
                    case Sanyo:
                        typeName = "Sanyo";
                        break;
                    case Sharp:
                        typeName = "Sharp";
                        break;
                    case Roku:
                        typeName = "Roku";
                        break;
                    case RCA:
                        typeName = "RCA";
                        break;
                    case Sony:
                        typeName = "Sony";
                        break;
                    case Asus:
                        typeName = "Asus";
                        break;
                    case Rubin:
                        typeName = "Rubin";
                        break;
                    case Other:
                        typeName = "Other";
                        break;
                    case Veon:
                        typeName = "Veon";
                        break;
                    case Acer:
                        typeName = "Acer";
                        break;
                    case Dell:
                        typeName = "Dell";
                        break;
                    case Fire:
                        typeName = "Fire";
                        break;
                    case LG:
                        typeName = "LG";
                        break;
                    case Fujitsu:
                        typeName = "Fujitsu";
                        break;
                    case Hitachi:
                        typeName = "Hitachi";
                        break;
                    case Dexp:
                        typeName = "Dexp";
                        break;
                    case Challenger:
                        typeName = "Challenger";
                        break;
                    case Beko:
                        typeName = "Beko";
                        break;
                    case BBK:
                        typeName = "BBK";
                        break;
                    case Element:
                        typeName = "Element";
                        break;
                    case Hisense:
                        typeName = "Hisense";
                        break;
                    case Insignia:
                        typeName = "Insignia";
                        break;
                    case Vidaa:
                        typeName = "Vidaa";
                        break;
                    case Toshiba:
                        typeName = "Toshiba";
                        break;
                    case Vizio:
                        typeName = "Vizio";
                        break;
                    case AndroidTV:
                        typeName = "AndroidTV";
                        break;
                    case Comcast:
                        typeName = "Comcast";
                        break;
                    case Telefunken:
                        typeName = "Telefunken";
                        break;
                    case Panasonic:
                        typeName = "Panasonic";
                        break;
                    case Philco:
                        typeName = "Philco";
                        break;
                    case Philips:
                        typeName = "Philips";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + typeTVBrand);
                }
                // A brand outside the listed constants throws IllegalArgumentException before this
                // line, so positions 8 to 11 stay unbound.
                supportSQLiteStatement.bindString(8, typeName);
                // isIR, isConnect and getFistItem fill positions 9 to 11 as 1 or 0.
                supportSQLiteStatement.bindLong(9, deviceSave.isIR() ? 1L : 0L);
                supportSQLiteStatement.bindLong(10, deviceSave.isConnect() ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, deviceSave.getFistItem() ? 1L : 0L);
                return;
        }
    }

    /**
     * Room compiles the returned text; the order of each column list is what the position numbers
     * in bind follow.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Kind 0 uses OR IGNORE, so a row that conflicts on a unique key is kept and the
                // new one dropped; the others use OR REPLACE, so the old row is deleted and the
                // new one inserted.
                return "INSERT OR IGNORE INTO `app_list` (`app_id`,`app_type`,`icon`,`is_lock`,`is_favorite`,`name`,`type`,`is_show_ads`,`app_link_v1`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                // Sixteen columns and sixteen placeholders, matching positions 1 to 16 bound for
                // kind 1.
                return "INSERT OR REPLACE INTO `DEVICE` (`id`,`port`,`name`,`ip`,`mac`,`vendorName`,`modelNumber`,`className`,`token`,`isConnect`,`isVisible`,`typeDevices`,`isOlderDevice`,`isAndroidV1`,`isSelect`,`typeTheme`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Eleven placeholders, the first wrapped in nullif, match the eleven positions
                // bound in the default branch of bind.
                return "INSERT OR REPLACE INTO `DEVICE_SAVE` (`id`,`name`,`ip`,`port`,`token`,`location`,`typeDevice`,`typeTVBrand`,`isIR`,`isConnect`,`fistItem`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
        }
    }
}

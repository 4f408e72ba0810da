package dao;

import androidx.room.RoomDatabase;

import app.background.AppDeviceStatement;
import app.background.DeviceInsertAdapter;

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl;
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation;

/**
 * Data access for the DEVICE_SAVE table (saved remotes). Statement kinds are those of
 * AppDeviceStatement.
 */
public final class DeviceSaveDao {
    public final RoomDatabase database;
    public final DeviceInsertAdapter insertAdapter;
    public final AppDeviceStatement deleteStatement;
    public final AppDeviceStatement updateLocationStatement;
    public final AppDeviceStatement appDeviceStatement;
    public final AppDeviceStatement updateThemeStatement;

    public DeviceSaveDao(RoomDB_Impl database) {
        this.database = database;
        insertAdapter = new DeviceInsertAdapter(this, database, 2);
        // delete by id; name and location by id; isConnect = 0 for all; isConnect = 1 by id
        deleteStatement = new AppDeviceStatement(database, 21);
        updateLocationStatement = new AppDeviceStatement(database, 22);
        appDeviceStatement = new AppDeviceStatement(database, 23);
        updateThemeStatement = new AppDeviceStatement(database, 24);
    }

    /** Stored as the constant's name; the readers match these names exactly. */
    public static String deviceLocationToString(DeviceLocation location) {
        return location.name();
    }
}

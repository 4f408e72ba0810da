/*
 * Loads app_list rows page by page for Room paging and turns each cursor row into a DataX.
 * LimitOffsetPagingSource runs the query given by AppDeviceDao with a limit and offset and hands
 * each page's cursor to convertRows. The kind number only chooses a switch branch, and both
 * branches map the same nine columns the same way. The type column goes through
 * AppDeviceDao.deviceTypeFromString, so the stored text must be one of its exact enum names.
 */
package app.background;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX;

import java.util.ArrayList;

import androidx.room.util.CursorUtil;

public final class AppListDataSource extends LimitOffsetPagingSource<DataX> {
    /**
     * 0 when built by getAll and 1 by getAppsByType; any value other than 0 takes the default
     * branch.
     */
    public final int kind;
    public final AppDeviceDao dao;

    public AppListDataSource(AppDeviceDao appDeviceDao, RoomSQLiteQuery roomSQLiteQuery, RoomDB_Impl roomDB_Impl, String[] tables, int kind) {
        // The tables array tells the paging source which tables to watch, so a change to app_list
        // invalidates it and a fresh load follows.
        super(roomSQLiteQuery, roomDB_Impl, tables);
        this.kind = kind;
        this.dao = appDeviceDao;
    }

    @Override
    public final ArrayList<DataX> convertRows(Cursor cursor) {
        switch (this.kind) {
            case 0: {
                // Indexes are looked up by column name once per page, so the column order of
                // select * does not matter; a missing column makes getColumnIndexOrThrow throw
                // IllegalArgumentException.
                int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                int appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_type");
                int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                int isLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_lock");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int isShowAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_ads");
                int appLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_link_v1");
                // getCount sizes the list, and the loop reads each row once, moving forward from
                // the cursor's starting position.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Text columns that may be NULL are checked with isNull so they come through
                    // as null.
                    String appId = cursor.isNull(appIdIndex) ? null : cursor.getString(appIdIndex);
                    String appType = cursor.isNull(appTypeIndex) ? null : cursor.getString(appTypeIndex);
                    String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                    int isLock = cursor.getInt(isLockIndex);
                    // is_lock stays an int, while any nonzero is_favorite, such as 1 or 2, becomes
                    // true.
                    int favorite = cursor.getInt(isFavoriteIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    // type is read without a NULL check: NULL reaches deviceTypeFromString and
                    // throws NullPointerException, and unknown text throws
                    // IllegalArgumentException, failing the page load.
                    TypeDevices deviceTypeFromString = AppDeviceDao.deviceTypeFromString(cursor.getString(typeIndex));
                    arrayList.add(new DataX(appId, appType, icon, isLock, favorite != 0, name, deviceTypeFromString, cursor.getInt(isShowAdsIndex) != 0, cursor.isNull(appLinkIndex) ? null : cursor.getString(appLinkIndex)));
                }
                return arrayList;
            }
            default: {
                int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
                int appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_type");
                int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                int isLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_lock");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int isShowAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_ads");
                int appLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_link_v1");
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String appId = cursor.isNull(appIdIndex) ? null : cursor.getString(appIdIndex);
                    String appType = cursor.isNull(appTypeIndex) ? null : cursor.getString(appTypeIndex);
                    String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                    int isLock = cursor.getInt(isLockIndex);
                    int favorite = cursor.getInt(isFavoriteIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    TypeDevices deviceTypeFromString2 = AppDeviceDao.deviceTypeFromString(cursor.getString(typeIndex));
                    arrayList2.add(new DataX(appId, appType, icon, isLock, favorite != 0, name, deviceTypeFromString2, cursor.getInt(isShowAdsIndex) != 0, cursor.isNull(appLinkIndex) ? null : cursor.getString(appLinkIndex)));
                }
                return arrayList2;
            }
        }
    }
}

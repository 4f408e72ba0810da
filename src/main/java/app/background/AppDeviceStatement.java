/*
 * Supplies the SQL text for many shared Room write statements from one class, chosen by the kind
 * number given at construction. Room calls createQuery when it compiles the statement, and since
 * kind never changes, one instance always yields the same text. Kinds 0 to 6 work on app_list;
 * higher kinds work on the DEVICE, DEVICE_SAVE, history, ChannelIPTV and PlayListIPTV tables.
 */
package app.background;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppDeviceStatement extends SharedSQLiteStatement {
    public final int kind;

    public AppDeviceStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from app_list where app_id = ?";
            case 1:
                return "delete from app_list";
            case 2:
                return "update app_list set icon = ? where app_id = ?";
            case 3:
                return "update app_list set icon = ? where icon = ?";
            case 4:
                // LIMIT 2, 1 means skip two rows and take one: with rows of one type at ROWIDs 5,
                // 9, 12 and 20, only ROWID 12 gets is_show_ads = 1.
                return "UPDATE app_list SET is_show_ads = 1 WHERE type = ? AND ROWID IN (SELECT ROWID FROM app_list WHERE type = ? ORDER BY ROWID LIMIT 2, 1)";
            case 5:
                return "delete from app_list where type =?";
            case 6:
                // Each run flips the flag for rows with that app_id: 0 becomes 1 and any nonzero
                // value becomes 0.
                return "Update app_list set is_favorite = not is_favorite where app_id = ?";
            case 7:
                return "UPDATE DEVICE set isVisible = 0 WHERE id =?";
            case 8:
                return "UPDATE DEVICE set isVisible = 0 WHERE name =?";
            case 9:
                return "Delete from DEVICE";
            case 10:
                return "delete from DEVICE where ip=?";
            case 11:
                return "update DEVICE set isSelect = 0";
            case 12:
                return "update DEVICE set isSelect = 1 where id =?";
            case 13:
                // Bind order is ip, port, isConnect, isOlderDevice, name; the matched row is also
                // made visible.
                return "UPDATE DEVICE set ip =?, port =?, isVisible = 1, isConnect =?, isOlderDevice = ? WHERE name =?";
            case 14:
                // The first placeholder is the new type and the third the old one, so only a row
                // with both that name and the old type changes.
                return "UPDATE DEVICE set typeDevices =? WHERE name =? AND typeDevices =?";
            case 15:
                return "UPDATE DEVICE set token =?, isConnect = ? WHERE name =?";
            case 16:
                return "UPDATE DEVICE set isConnect =?  WHERE name =?";
            case 17:
                return "UPDATE DEVICE set isConnect =?  WHERE ip =?";
            case 18:
                return "UPDATE DEVICE set isConnect = 0";
            case 19:
                return "UPDATE DEVICE set isAndroidV1 = ? WHERE name =?";
            case 20:
                return "UPDATE DEVICE set isVisible = 0";
            case 21:
                return "delete from DEVICE_SAVE where id=?";
            case 22:
                return "update DEVICE_SAVE set name =? , location=? where id=?";
            case 23:
                return "update DEVICE_SAVE set isConnect = 0";
            case 24:
                return "update DEVICE_SAVE set isConnect = 1 where id= ?";
            case 25:
                return "delete from history";
            case 26:
                return "UPDATE ChannelIPTV SET playlistName = ? WHERE playlistName = ?";
            case 27:
                return "DELETE FROM ChannelIPTV WHERE playlistName =?";
            case 28:
                return "UPDATE PlayListIPTV SET playlistName = ? WHERE url = ?";
            default:
                // Any kind not listed, negative or above 28, gets this two-placeholder statement
                // on SystemIdInfo.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
        }
    }
}

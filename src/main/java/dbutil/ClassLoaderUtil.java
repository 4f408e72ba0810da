package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column look-up for the hand-written Room row readers: the column's index by name, throwing when
 * the query did not select it.
 */
public final class ClassLoaderUtil {
    private ClassLoaderUtil() {}

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

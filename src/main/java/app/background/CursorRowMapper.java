/*
 * Turns pages of Room query results into lists of model objects, with queryKind choosing which of
 * four row shapes the cursor holds. The Room paging base class runs the query in limit/offset
 * pages and hands each page's cursor to convertRows. That method resolves column indexes by name
 * once, then walks the rows, building one object per row. Nullable text columns become null
 * fields, and integer flag columns become booleans.
 */
package app.background;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV;
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV;
import com.zalvevel.remotecontrol.tv.model.search_cast.History;

import dbutil.ClassLoaderUtil;
import media.VideoItem;

import java.util.ArrayList;

public final class CursorRowMapper
  extends LimitOffsetPagingSource<Object>
{
  /**
   * Picks the row mapping: 0 for search history, 1 for video items, 2 for IPTV channels, and any
   * other value, such as 3 or -1, for IPTV playlists.
   */
  public final int queryKind;
  
  public CursorRowMapper(RoomSQLiteQuery query, RoomDatabase dataBase, String[] tables, int kind)
  {
    // The query, database and table names are passed unchanged to the paging base class; only
    // queryKind is kept here.
    super(query, dataBase, tables);
    this.queryKind = kind;
  }
  
  /**
   * Rows are read from the cursor's current position onward, and an empty cursor yields an empty
   * list. The list is presized to getCount() so it need not grow.
   */
  @Override
  public final ArrayList convertRows(Cursor cursor)
  {
      switch (queryKind) {
          case 0: {
              // Column indexes are looked up by name once per page, so the column order in the
              // query does not matter.
              int dateColumn = ClassLoaderUtil.columnIndex(cursor, "date");
              int textColumn = ClassLoaderUtil.columnIndex(cursor, "text");
              ArrayList histories = new ArrayList(cursor.getCount());
              while (true) {
                  if (cursor.moveToNext()) {
                      long date = cursor.getLong(dateColumn);
                      String text;
                      // A NULL text becomes a null History text rather than an empty string.
                      if (cursor.isNull(textColumn)) {
                          text = null;
                      } else {
                          text = cursor.getString(textColumn);
                      }
                      histories.add(new History(date, text));
                  } else {
                      // Reached once moveToNext reports no more rows; the list holds one History
                      // per row, in cursor order.
                      return histories;
                  }
              }
          }
          case 1: {
              int idColumn = ClassLoaderUtil.columnIndex(cursor, "id");
              // Video rows need six columns: a long id followed by five nullable text columns.
              int idVideoColumn = ClassLoaderUtil.columnIndex(cursor, "idVideo");
              int thumbnailColumn = ClassLoaderUtil.columnIndex(cursor, "thumbnail");
              int titleColumn = ClassLoaderUtil.columnIndex(cursor, "title");
              int channelTitleColumn = ClassLoaderUtil.columnIndex(cursor, "channelTitle");
              int imgShowColumn = ClassLoaderUtil.columnIndex(cursor, "imgShow");
              ArrayList videos = new ArrayList(cursor.getCount());
              while (true) {
                  if (cursor.moveToNext()) {
                      // The id is read as a long with no NULL check, unlike the text columns after
                      // it.
                      long id = cursor.getLong(idColumn);
                      String idVideo;
                      String thumbnail;
                      String title;
                      String channelTitle;
                      String imgShow;
                      // Each text column is checked for NULL on its own, so a NULL thumbnail
                      // leaves the title and other fields intact.
                      if (cursor.isNull(idVideoColumn)) {
                          idVideo = null;
                      } else {
                          idVideo = cursor.getString(idVideoColumn);
                      }
                      if (cursor.isNull(thumbnailColumn)) {
                          thumbnail = null;
                      } else {
                          thumbnail = cursor.getString(thumbnailColumn);
                      }
                      if (cursor.isNull(titleColumn)) {
                          title = null;
                      } else {
                          title = cursor.getString(titleColumn);
                      }
                      if (cursor.isNull(channelTitleColumn)) {
                          channelTitle = null;
                      } else {
                          channelTitle = cursor.getString(channelTitleColumn);
                      }
                      if (cursor.isNull(imgShowColumn)) {
                          imgShow = null;
                      } else {
                          imgShow = cursor.getString(imgShowColumn);
                      }
                      // Arguments follow the VideoItem constructor order: id, idVideo, thumbnail,
                      // title, channelTitle, imgShow.
                      videos.add(new VideoItem(id, idVideo, thumbnail, title, channelTitle, imgShow));
                  } else {
                      return videos;
                  }
              }
          }
          case 2: {
              // Channel rows carry a long id, four nullable text columns and an integer stream
              // flag.
              int channelIdColumn = ClassLoaderUtil.columnIndex(cursor, "channelId");
              int urlColumn = ClassLoaderUtil.columnIndex(cursor, "url");
              int logoColumn = ClassLoaderUtil.columnIndex(cursor, "logo");
              int channelNameColumn = ClassLoaderUtil.columnIndex(cursor, "channelName");
              int playlistNameColumn = ClassLoaderUtil.columnIndex(cursor, "playlistName");
              int isStreamColumn = ClassLoaderUtil.columnIndex(cursor, "isStream");
              ArrayList channels = new ArrayList(cursor.getCount());
              while (true) {
                  if (cursor.moveToNext()) {
                      // channelId is read as a long with no NULL check.
                      long channelId = cursor.getLong(channelIdColumn);
                      String url;
                      String logo;
                      String channelName;
                      String playlistName;
                      boolean isStream;
                      if (cursor.isNull(urlColumn)) {
                          url = null;
                      } else {
                          url = cursor.getString(urlColumn);
                      }
                      if (cursor.isNull(logoColumn)) {
                          logo = null;
                      } else {
                          logo = cursor.getString(logoColumn);
                      }
                      if (cursor.isNull(channelNameColumn)) {
                          channelName = null;
                      } else {
                          channelName = cursor.getString(channelNameColumn);
                      }
                      if (cursor.isNull(playlistNameColumn)) {
                          playlistName = null;
                      } else {
                          playlistName = cursor.getString(playlistNameColumn);
                      }
                      // Any nonzero isStream value counts as true, so 1 and 2 both mark a stream,
                      // while 0 does not.
                      if (cursor.getInt(isStreamColumn) != 0) {
                          isStream = true;
                      } else {
                          isStream = false;
                      }
                      // Each channel is built from the values read for this row, in the
                      // ChannelIPTV constructor's order.
                      channels.add(new ChannelIPTV(channelId, url, logo, channelName, playlistName, isStream));
                  } else {
                      return channels;
                  }
              }
          }
          default: {
              // Playlist rows carry a long id, a name, an int total, a logo, a url and an integer
              // IPTV flag.
              int playlistIdColumn = ClassLoaderUtil.columnIndex(cursor, "playlistId");
              int playlistNameColumn = ClassLoaderUtil.columnIndex(cursor, "playlistName");
              int totalColumn = ClassLoaderUtil.columnIndex(cursor, "total");
              int logoColumn = ClassLoaderUtil.columnIndex(cursor, "logo");
              int urlColumn = ClassLoaderUtil.columnIndex(cursor, "url");
              int isIPTVChannelColumn = ClassLoaderUtil.columnIndex(cursor, "isIPTVChannel");
              ArrayList playlists = new ArrayList(cursor.getCount());
              while (true) {
                  if (cursor.moveToNext()) {
                      long playlistId = cursor.getLong(playlistIdColumn);
                      String playlistName;
                      String logo;
                      String url;
                      boolean isIPTVChannel;
                      if (cursor.isNull(playlistNameColumn)) {
                          playlistName = null;
                      } else {
                          playlistName = cursor.getString(playlistNameColumn);
                      }
                      // total is read as an int without a NULL check, unlike the text columns
                      // around it.
                      int total = cursor.getInt(totalColumn);
                      if (cursor.isNull(logoColumn)) {
                          logo = null;
                      } else {
                          logo = cursor.getString(logoColumn);
                      }
                      if (cursor.isNull(urlColumn)) {
                          url = null;
                      } else {
                          url = cursor.getString(urlColumn);
                      }
                      // isIPTVChannel uses the same nonzero rule as isStream: 0 is false, anything
                      // else is true.
                      if (cursor.getInt(isIPTVChannelColumn) != 0) {
                          isIPTVChannel = true;
                      } else {
                          isIPTVChannel = false;
                      }
                      playlists.add(new PlayListIPTV(playlistId, playlistName, total, logo, url, isIPTVChannel));
                  } else {
                      // Reached once moveToNext reports no more rows; the list holds one playlist
                      // per row, in cursor order.
                      return playlists;
                  }
              }
          }
      }
  }
}

/*
 * Holds the playback state of an IPTV channel preview and loads one channel from the local
 * database. getChannelByIdAndName runs a bound query on the IO dispatcher against the shared
 * playlist repository's database, maps the first matching row to a ChannelIPTV and posts it to a
 * LiveData that observers reach through getChannelIPTVLiveData. Bound views read and write the
 * observable fields; nothing in this class sets them.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import android.database.Cursor
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.iptv.playlist.PlayListRepository

class PreviewCastIPTVViewModel(val context: MyApp) : ViewModel() {
    val isErrorPlaying by lazy {
        ObservableField(false)
    }

    val isPlay by lazy {
        ObservableField(false)
    }

    val currentTime by lazy {
        ObservableField(0L)
    }

    val totalTime by lazy {
        ObservableField(0L)
    }

    val seekBarTime by lazy {
        ObservableField(0)
    }

    val isLoading by lazy {
        ObservableField(false)
    }

    // Shared repository instance, created on first use
    private val castIPTVLocalRepository by lazy {
        if (PlayListRepository.instance == null) {
            PlayListRepository.instance = PlayListRepository(context)
        }
        PlayListRepository.instance!!
    }

    // getChannelIPTVLiveData() below is the public accessor of this LiveData.
    @get:JvmName("channelIPTVLiveDataField")
    private val channelIPTVLiveData by lazy {
        MutableLiveData<ChannelIPTV>()
    }

    // crud room
    fun getChannelByIdAndName(channelId: Long, playlistName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val channelDao = castIPTVLocalRepository.channelDao
            // The second argument is the number of bind slots and must match the two placeholders.
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM ChannelIPTV WHERE channelId = ? AND playlistName = ?", 2)
            // Bind indices are 1-based and follow the placeholder order: channelId, then
            // playlistName.
            statement.bindLong(1, channelId)
            statement.bindString(2, playlistName)
            val database = channelDao.database as RoomDB_Impl
            // Throws if a blocking query is made while a suspending transaction is active on this
            // thread.
            database.assertNotSuspendingTransaction()
            var channelIPTV: ChannelIPTV? = null
            val cursor: Cursor = database.query(statement, null)
            try {
                // Each column lookup throws when the column is missing, so a schema mismatch fails
                // before any row is read.
                val channelIdIndex = getColumnIndexOrThrow(cursor, "channelId")
                val urlIndex = getColumnIndexOrThrow(cursor, "url")
                val logoIndex = getColumnIndexOrThrow(cursor, "logo")
                val channelNameIndex = getColumnIndexOrThrow(cursor, "channelName")
                val playlistNameIndex = getColumnIndexOrThrow(cursor, "playlistName")
                val isStreamIndex = getColumnIndexOrThrow(cursor, "isStream")
                // Only the first row is used. With no match, channelIPTV stays null.
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(channelIdIndex)
                    val url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                    val logo = if (cursor.isNull(logoIndex)) null else cursor.getString(logoIndex)
                    val channelName = if (cursor.isNull(channelNameIndex)) null else cursor.getString(channelNameIndex)
                    val channelPlaylistName = if (cursor.isNull(playlistNameIndex)) null else cursor.getString(playlistNameIndex)
                    // isStream is stored as an integer, so 1 maps to true and 0 maps to false.
                    val isStream = cursor.getInt(isStreamIndex) != 0
                    channelIPTV = ChannelIPTV(id, url, logo, channelName, channelPlaylistName, isStream)
                }
            } finally {
                // The finally block closes the cursor and returns the statement to Room's pool
                // even when mapping throws.
                cursor.close()
                statement.release()
            }
            // When there is no match, nothing is posted, so observers keep any channel they
            // already had.
            if (channelIPTV != null) {
                // postValue is used because this runs off the main thread.
                channelIPTVLiveData.postValue(channelIPTV)
            }
        }
    }

    fun getChannelIPTVLiveData(): MutableLiveData<ChannelIPTV> {
        return channelIPTVLiveData
    }
}

package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.database.repository.castiptv.CastIPTVRepository
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import prefs.AppPreferences
import app.iptv.playlist.PlayListRepository
// The launched work of each call below lives in a CastIPTVViewModel*1.kt file of this package.
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.deleteChannelIPTV as deleteChannelIPTVWork
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.deleteChannelsByPlaylistName as deleteChannelsByPlaylistNameWork
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.deletePlaylistIPTV as deletePlaylistIPTVWork
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.fetchIPTVFirebase as fetchIPTVFirebaseWork
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.getAllChannelsIPTV as getAllChannelsIPTVSource
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.getLinkFromLocal as getLinkFromLocalWork
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.getLinkFromUrl as getLinkFromUrlWork
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.hasPlaylistName as hasPlaylistNameWork
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.insertPlaylistIPTV as insertPlaylistIPTVWork

class CastIPTVViewModel(val repository: CastIPTVRepository, val context: MyApp, val preferences: AppPreferences) : ViewModel() {
    // Shared repository instance, created on first use
    val castIPTVLocalRepository by lazy {
        // The repository lives on PlayListRepository's shared instance, so every view model that
        // reaches this first creates it and all later ones reuse the same object.
        if (PlayListRepository.instance == null) {
            PlayListRepository.instance = PlayListRepository(context)
        }
        PlayListRepository.instance!!
    }

    val isNoChannel by lazy {
        ObservableField(false)
    }

    val isLoading by lazy {
        MutableLiveData(false)
    }

    val isErrorNamePlaylist by lazy {
        ObservableField(false)
    }

    val isErrorUrl by lazy {
        ObservableField(false)
    }

    val parserSuccess by lazy {
        MutableLiveData(false)
    }

    /** The message shown under the playlist name field. */
    val errorNameMessage by lazy {
        ObservableField<String>()
    }

    /** True while the URL being typed has not been parsed yet. */
    val booleanDoneParser by lazy {
        ObservableField(false)
    }

    /** True when the last playlist fetch from a URL failed; null before any fetch. */
    val isError by lazy {
        ObservableField<Boolean>()
    }

    /** The status line under the URL field. */
    val textLoadingDownload by lazy {
        ObservableField<String>()
    }

    /** True while the status line under the URL field is shown. */
    val booleanFetchingPlaylist by lazy {
        ObservableField(false)
    }

    // The m3u-link dialog's binding (CastIptvBinding) reads these: the name error under the name
    // input, the url error under the url input, and the loading flag that hides both inputs.
    val showError get() = isErrorNamePlaylist
    val showHint get() = isErrorUrl
    val busy get() = isLoading

    /**
     * Built once per view model; cachedIn keeps loaded pages in viewModelScope, so collecting
     * again after a configuration change does not reload from the start. Each page loads 12 rows.
     */
    val getAllPlaylistIPTV: Flow<PagingData<PlayListIPTV>> = Pager(
        config = PagingConfig(pageSize = 12),
        pagingSourceFactory = { getAllPlaylistIPTV() as PagingSource<Int, PlayListIPTV> }
    ).flow.cachedIn(viewModelScope)

    // crud room
    fun deleteChannelIPTV(channelIPTV: ChannelIPTV) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteChannelIPTVWork(channelIPTV)
        }
    }

    fun deleteChannelsByPlaylistName(playlistName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteChannelsByPlaylistNameWork(playlistName)
        }
    }

    fun deletePlaylistIPTV(playlistIPTV: PlayListIPTV) {
        viewModelScope.launch(Dispatchers.IO) {
            deletePlaylistIPTVWork(playlistIPTV)
        }
    }

    /**
     * Each call builds a new Pager and cache, so callers should keep the returned flow rather than
     * call this per collection.
     */
    fun getAllChannelsIPTV(playlistName: String): Flow<PagingData<ChannelIPTV>> {
        return Pager(
            config = PagingConfig(pageSize = 12),
            pagingSourceFactory = { getAllChannelsIPTVSource(playlistName) as PagingSource<Int, ChannelIPTV> }
        ).flow.cachedIn(viewModelScope)
    }

    fun insertPlaylistIPTV(playlistIPTV: PlayListIPTV) {
        // isLoading is set before the launch, so observers see it before the insert starts on IO.
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            insertPlaylistIPTVWork(playlistIPTV)
        }
    }

    fun getLocalRepository(): PlayListRepository = castIPTVLocalRepository

    fun hasPlaylistName(playlistName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            hasPlaylistNameWork(playlistName)
        }
    }

    fun getLinkFromLocal(file: File, isLocal: Boolean) {
        isLoading.value = true
        viewModelScope.launch(block = {
            getLinkFromLocalWork(file, isLocal)
        })
    }

    fun fetchIPTVFirebase() {
        // A stored 0, which is also the default when the key is absent, means fetch; any other
        // value skips the fetch and leaves isLoading untouched.
        val isCheckIPTV = AppPreferences.get(0, "first_run_iptv")
        if (isCheckIPTV == 0) {
            isLoading.value = true
            viewModelScope.launch(Dispatchers.IO) {
                fetchIPTVFirebaseWork()
            }

        }

    }

    fun getLinkFromUrl(playlistName: String, url: String) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes the url first and the playlist name second, the reverse of this
            // method's parameters.
            getLinkFromUrlWork(url, playlistName)
            isError.set(isErrorUrl.get() == true)
        }
    }
}

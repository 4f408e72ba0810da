package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.database.repository.castiptv.CastIPTVRepository
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import app.adapter3.TaggedHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import prefs.PreferencesUtil
import app.iptv.playlist.PlayListRepository

class CastIPTVViewModel(private val repository: CastIPTVRepository, private val context: MyApp, private val preferences: TaggedHolder) : ViewModel() {
    // Shared repository instance, created on first use
    private val castIPTVLocalRepository by lazy {
        // The repository lives on PlayListRepository's shared instance, so every view model that
        // reaches this first creates it and all later ones reuse the same object.
        if (PlayListRepository.instance == null) {
            PlayListRepository.instance = PlayListRepository(context)
        }
        PlayListRepository.instance!!
    }

    private val isNoChannel by lazy {
        MutableLiveData(false)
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

    /**
     * Built once per view model; cachedIn keeps loaded pages in viewModelScope, so collecting
     * again after a configuration change does not reload from the start. Each page loads 12 rows.
     */
    val getAllPlaylistIPTV: Flow<PagingData<PlayListIPTV>> = Pager(
        config = PagingConfig(pageSize = 12),
        pagingSourceFactory = { repository.getAllPlaylistIPTV() }
    ).flow.cachedIn(viewModelScope)

    // crud room
    fun deleteChannelIPTV(channelIPTV: ChannelIPTV) {
        viewModelScope.launch(Dispatchers.IO) {
            castIPTVLocalRepository.deleteChannelIPTV(channelIPTV)
        }
    }

    fun deleteChannelsByPlaylistName(playlistName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            castIPTVLocalRepository.deleteChannelsByPlaylistName(playlistName)
        }
    }

    fun deletePlaylistIPTV(playlistIPTV: PlayListIPTV) {
        viewModelScope.launch(Dispatchers.IO) {
            castIPTVLocalRepository.deletePlaylistIPTV(playlistIPTV)
        }
    }

    /**
     * Each call builds a new Pager and cache, so callers should keep the returned flow rather than
     * call this per collection.
     */
    fun getAllChannelsIPTV(playlistName: String): Flow<PagingData<ChannelIPTV>> {
        return Pager(
            config = PagingConfig(pageSize = 12),
            pagingSourceFactory = { repository.getAllChannelsIPTV(playlistName) }
        ).flow.cachedIn(viewModelScope)
    }

    fun insertPlaylistIPTV(playlistIPTV: PlayListIPTV) {
        // isLoading is set before the launch, so observers see it before the insert starts on IO.
        isLoading.l(true)
        viewModelScope.launch(Dispatchers.IO) {
            castIPTVLocalRepository.insertPlaylistIPTV(playlistIPTV)
        }
    }

    fun hasPlaylistName(playlistName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            castIPTVLocalRepository.hasPlaylistName(playlistName)
        }
    }

    fun getLinkFromLocal(file: File, isLocal: Boolean) {
        isLoading.l(true)
        viewModelScope.launch(block = {
            castIPTVLocalRepository.readFile(file.path, isLocal)
        })
    }

    fun fetchIPTVFirebase() {
        val preferencesUtil = preferences.value
        // Throws ClassCastException if the holder's value is not a PreferencesUtil. A stored 0,
        // which is also the default when the key is absent, means fetch; any other value skips the
        // fetch and leaves isLoading untouched.
        val isCheckIPTV = (preferencesUtil as PreferencesUtil).sharedPreferences.getInt("first_run_iptv", 0)
        if (isCheckIPTV == 0) {
            isLoading.l(true)
            viewModelScope.launch(Dispatchers.IO) {
                castIPTVLocalRepository.fetchIPTVFirebase()
            }

        }

    }

    fun getLinkFromUrl(playlistName: String, url: String) {
        isLoading.l(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes the url first and the playlist name second, the reverse of this
            // method's parameters.
            castIPTVLocalRepository.getLinkFromUrl(url, playlistName)
        }
    }
}

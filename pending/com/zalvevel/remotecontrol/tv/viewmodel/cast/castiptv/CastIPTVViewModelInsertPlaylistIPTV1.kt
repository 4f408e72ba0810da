package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import kotlinx.coroutines.delay

internal suspend fun CastIPTVViewModel.insertPlaylistIPTV(playlistIPTV: PlayListIPTV) {
    delay(500)

    // Nothing is stored unless the URL checks as playable. Otherwise only the URL error is set.
    val isPlaylistAvailable = repository.isM3U8Playable(playlistIPTV.url)

    if (isPlaylistAvailable) {
        val existingPlaylist = getLocalRepository().findByUrl(playlistIPTV.url)
        val castIPTVLocalRepository = castIPTVLocalRepository
        // A URL already stored keeps its row and is renamed instead of inserted twice.
        if (existingPlaylist != null) {
            castIPTVLocalRepository.value.updatePlaylistName(playlistIPTV.url, playlistIPTV.playlistName)
            castIPTVLocalRepository.value.renamePlaylist(existingPlaylist.playlistName, playlistIPTV.playlistName)
        } else {
            castIPTVLocalRepository.value.insertPlayList(
                playlist = playlistIPTV
            )
        }
        parserSuccess.j(true)
    } else {
        isErrorUrl.set(true)
    }

    // Loading is cleared on every path.
    isLoading.j(false)
}

/*
 * Saves a playlist only after isM3U8Playable accepts its URL; a URL already stored renames that
 * playlist instead of inserting a second row, and an unplayable URL sets isErrorUrl.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import kotlinx.coroutines.delay

internal suspend fun CastIPTVViewModel.insertPlaylistIPTV(playlistIPTV: PlayListIPTV) {
    delay(500)

    // A null URL is checked as an empty string.
    val isPlaylistAvailable = repository.isM3U8Playable(playlistIPTV.url.orEmpty())

    if (isPlaylistAvailable) {
        val existingPlaylist = getLocalRepository().findByUrl(playlistIPTV.url.orEmpty())
        if (existingPlaylist != null) {
            castIPTVLocalRepository.updatePlaylistName(playlistIPTV.url.orEmpty(), playlistIPTV.playlistName.orEmpty())
            // Old name comes from the stored row, new name from the argument.
            castIPTVLocalRepository.renamePlaylist(existingPlaylist.playlistName.orEmpty(), playlistIPTV.playlistName.orEmpty())
        } else {
            castIPTVLocalRepository.insertPlayList(
                playList = playlistIPTV
            )
        }
        parserSuccess.postValue(true)
    } else {
        isErrorUrl.set(true)
    }

    // Cleared on both outcomes.
    isLoading.postValue(false)
}

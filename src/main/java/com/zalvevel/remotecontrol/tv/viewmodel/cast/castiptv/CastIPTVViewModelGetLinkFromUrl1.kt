/*
 * Adds a playlist from a URL: a URL already stored only gets its playlist renamed through
 * castIPTVLocalRepository, otherwise repository fetches and parses it.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import kotlinx.coroutines.delay

internal suspend fun CastIPTVViewModel.getLinkFromUrl(url: String, playlistName: String) {
    delay(500)
    // This early return skips the URL error check and the isLoading post at the end.
    getLocalRepository().findByUrl(url)?.let {
        castIPTVLocalRepository.updatePlaylistName(url, playlistName)
        castIPTVLocalRepository.renamePlaylist(it.playlistName.orEmpty(), playlistName)

        parserSuccess.postValue(true)
        isLoading.postValue(false)
        return
    }

    repository.getLinkFromUrl(playlistName, url)?.let {
        if (it.isNotEmpty()) {
            parserSuccess.postValue(true)

        } else {
            // An empty result counts as a bad URL, the same as null.
            isErrorUrl.set(true)
        }
    } ?: isErrorUrl.set(true)

    isLoading.postValue(false)

}

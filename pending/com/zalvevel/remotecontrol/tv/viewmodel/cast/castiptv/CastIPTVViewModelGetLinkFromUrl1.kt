package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import kotlinx.coroutines.delay

internal suspend fun CastIPTVViewModel.getLinkFromUrl(url: String, playlistName: String) {
    delay(500)
    // A URL already stored is not fetched again. It only takes the new name, and the call returns
    // early.
    getLocalRepository().findByUrl(url)?.let {
        castIPTVLocalRepository.value.updatePlaylistName(url, playlistName)
        castIPTVLocalRepository.value.renamePlaylist(it.playlistName, playlistName)

        parserSuccess.j(true)
        isLoading.j(false)
        return
    }

    repository.getLinkFromUrl(playlistName, url)?.let {
        if (it.isNotEmpty()) {
            parserSuccess.j(true)

        } else {
            isErrorUrl.set(true)
        }
    } ?: isErrorUrl.set(true)

    isLoading.j(false)

}

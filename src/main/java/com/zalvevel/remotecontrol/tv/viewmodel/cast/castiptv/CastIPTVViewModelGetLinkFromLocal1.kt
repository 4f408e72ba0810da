/*
 * Parses a downloaded playlist file through repository under a name taken from the file, flags
 * success when entries come back, and always clears loading.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import java.io.File
import kotlinx.coroutines.delay

internal suspend fun CastIPTVViewModel.getLinkFromLocal(
    file: File,
    deleteLocalFile: Boolean
) {
    if (!deleteLocalFile) delay(500)

    // Playlist name is the file name cut at "."
    val playlistName = file.name.substringBefore(".")
    // For sports.m3u this passes sports; a.b.m3u gives just a.
    repository.getLinkFromLocal(playlistName, file)?.let {
        if (it.isNotEmpty()) {
            parserSuccess.postValue(true)
        }
    }
    isLoading.postValue(false)
    // Deleted only after parsing, so the file is still readable above.
    if (deleteLocalFile) file.delete()
}

package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.model.castmedia.Album
import kotlinx.coroutines.launch
import ui.castmedia.adapter.LoadingDialogHolder

/**
 * Called when an album is picked: cancels the running media fetch, starts one
 * for the album's bucket, shows the album name and clears the selection.
 */
class AlbumSelectionHandler(
    private val fragment: ChooseCastMediaFragment,
) {
    /** The album popup that a pick closes, when one is showing. */
    var popupHost: LoadingDialogHolder? = null

    fun selectAlbum(album: Album) {
        val bucketId = album.id.toString()
        val f = fragment
        // The old fetch is cancelled before the new one is stored, so fetchJob always refers to
        // the latest album's fetch.
        f.fetchJob?.cancel()
        f.fetchJob = f.lifecycleScope.launch { f.fetchListMediaByBucketId(bucketId) }
        f.mediaViewModelHolder.nameAlbum.set(album.name)
        // The selected positions belong to the previous album's list, so they are cleared.
        f.chooseCastMediaAdapter.clearSelection()
    }
}

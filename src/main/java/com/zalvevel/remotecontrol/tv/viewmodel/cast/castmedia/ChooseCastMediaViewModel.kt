/*
 * Holds the state that the cast media chooser screen binds to, as lazily created observable
 * fields, and exposes a paged flow of media rows read from a shared MediaPagingSource.
 * fetListMediaByBucketId reconfigures that source's cursor and column indexes in place, then swaps
 * listMedia for a new pager. Anyone collecting listMedia must read the property again after that
 * call to see the filtered rows. loadAlbums fills albums in the background from the album
 * repository.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia

import android.net.Uri
import android.provider.MediaStore
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.zalvevel.remotecontrol.tv.datasource.castmedia.AlbumMediaRepository
import com.zalvevel.remotecontrol.tv.datasource.castmedia.MediaPagingSource
import com.zalvevel.remotecontrol.tv.model.castmedia.Album
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * mediaDataSource is public and is the one instance returned by every pager factory here, so
 * changes made by fetListMediaByBucketId reach all of them.
 */
class ChooseCastMediaViewModel(
    val mediaDataSource: MediaPagingSource,
    private val albumMediaRepository: AlbumMediaRepository,
    private val options: AppPreferences
) : ViewModel() {

    val isNoPhoto by lazy { ObservableField(false) }
    val isSelectAll by lazy { ObservableField(false) }

    val typeCast by lazy { ObservableField(TypeCast.IMAGE) }
    val nameAlbum by lazy { ObservableField("All") }
    val isShowPopupAlbum by lazy { ObservableField(false) }
    val albums = ObservableField<List<Album>>()

    /**
     * Pages of 20 rows, cached in viewModelScope so collectors share loaded pages until the view
     * model is cleared; declared var because it is replaced on each bucket change.
     */
    var listMedia = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { mediaDataSource }
    ).flow.cachedIn(viewModelScope)

    val list3ItemBottomCastPhoto by lazy {
        ObservableField<List<MediaModel>>(emptyList())
    }

    val totalItemSelected by lazy {
        ObservableField(0)
    }

    val fileTakeMedia by lazy { ObservableField<Uri>() }

    // The chooser's layout binding (CastMediaBinding2) reads these: the connected TV's name, the
    // audio flag, the selected count, the empty-list flag and the toolbar's back/cast buttons.
    val deviceName by lazy { ObservableField<String>() }
    val isMusic by lazy { ObservableField(false) }
    /**
     * Both getters return the same field objects, so updates to totalItemSelected or isNoPhoto
     * show through them.
     */
    val numberPhoto get() = totalItemSelected
    val listMediaEmpty get() = isNoPhoto
    val showControls by lazy { ObservableField(true) }

    fun fetListMediaByBucketId(bucketId: String) {
        mediaDataSource.apply {
            // An empty or "-1" bucket id queries every bucket
            cursor = if (bucketId.isNotEmpty() && bucketId != "-1") {
                val selection = when (typeCast) {
                    TypeCast.VIDEO -> MediaStore.Video.Media.BUCKET_ID
                    else -> MediaStore.Images.Media.BUCKET_ID
                } + " = ?"
                // The bucket id is bound to the "?" placeholder rather than joined into the
                // selection text.
                val selectionArgs = arrayOf(bucketId)
                // Rows come newest first, sorted by DATE_ADDED descending.
                context.contentResolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )
            } else {
                context.contentResolver.query(
                    uri, projection, null, null,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC"
                )
            }
            // Column indexes follow projection order: id, data, then duration; a null cursor fails
            // on !! and a missing column throws.
            idColumnIndex =
                cursor?.getColumnIndexOrThrow(projection[0])!!
            dataColumnIndex =
                cursor?.getColumnIndexOrThrow(projection[1])!!
            durationColumnIndex = if (typeCast == TypeCast.VIDEO)
                cursor?.getColumnIndexOrThrow(projection[2])!!
            else
                null
        }

        // The pager is rebuilt so that new collections read from the newly assigned cursor.
        listMedia = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { mediaDataSource }
        ).flow.cachedIn(viewModelScope)
    }

    fun loadAlbums() {
        viewModelScope.launch {
            // The cast throws if typeCast has been set to null.
            albums.set(albumMediaRepository.getAlbums(typeCast.get() as TypeCast))
        }
    }
}

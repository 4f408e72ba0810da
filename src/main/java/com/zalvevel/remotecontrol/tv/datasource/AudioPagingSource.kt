/*
 * Pages audio files from MediaStore, newest added first, through one cursor opened on the first
 * load and read forward across later loads. Each load takes up to loadSize rows from where the
 * previous load stopped. It skips rows whose duration is not positive and maps the rest to
 * MediaModel entries carrying the content URI and duration. Invalidation closes the cursor, so the
 * new source Paging creates afterwards opens its own.
 */
package com.zalvevel.remotecontrol.tv.datasource

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalvevel.remotecontrol.tv.model.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import java.io.File

class AudioPagingSource(private val contentResolver: ContentResolver) : PagingSource<Int, MediaModel>() {

    /**
     * API 29 and later query the external volume by name; older releases use the legacy external
     * URI.
     */
    val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    val projection = arrayOf(
        MediaStore.Audio.AudioColumns._ID,
        MediaStore.Audio.AudioColumns.DATE_MODIFIED,
        MediaStore.Audio.AudioColumns.DATA,
        MediaStore.Audio.AudioColumns.DURATION,
    )

    private var offset = 0

    /**
     * Lazy so the query runs on the first load rather than at construction, and so the
     * invalidation callback can tell whether there is a cursor to close.
     */
    private val cursor: Lazy<Cursor?> = lazy {
        contentResolver.query(
            contentUri, projection, null, null, "${MediaStore.Audio.AudioColumns.DATE_ADDED} DESC"
        )
    }

    init {
        registerInvalidatedCallback {
            if (cursor.isInitialized()) cursor.value?.close()
        }
    }

    /**
     * prevKey is always null in this source, so this resolves to the closest page's next key minus
     * one.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaModel> {
        val startIndex = params.key ?: -1
        val loadSize = params.loadSize
        // offset counts the rows this page may still consume; rows skipped for zero duration use
        // it up too, so a page can hold fewer than loadSize items.
        offset = loadSize

        return try {
            val nextPageNumber = startIndex.takeIf { it != -1 }
            val assets = ArrayList<MediaModel>()

            cursor.value?.let {
                val orderColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
                val displayNameColumn =
                    it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_MODIFIED)
                val dataColum =
                    it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
                val timeColum =
                    it.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)

                // The key never positions the cursor; reading continues from the row the previous
                // load stopped on.
                while (it.moveToNext()) {
                    if (offset > 0) {
                        offset--
                        val file = File(it.getString(dataColum) ?: "Unknown")
                        val assetUri: Uri = ContentUris.withAppendedId(
                            contentUri,
                            it.getLong(orderColumn)
                        )

                        if (it.getLong(timeColum) > 0) {
                            val data = MediaModel(
                                id = it.getLong(orderColumn),
                                title = file.name,
                                uri = assetUri.toString(),
                                dateAdded = it.getLong(displayNameColumn),
                                type = TypeCast.AUDIO
                            ).apply {
                                position = it.getLong(timeColum)
                            }
                            assets.add(data)
                        }
                    } else {
                        // Lùi lại một dòng để lần tải sau không bỏ sót dòng này
                        it.moveToPrevious()
                        break
                    }
                }
            }

            // The key is bookkeeping only: the first load has key -1, so with loadSize 30 the next
            // key is 29, then 29 plus the next load size; an empty page ends paging.
            LoadResult.Page(
                data = assets,
                prevKey = null,
                nextKey = if (assets.isNotEmpty()) (startIndex + loadSize) else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

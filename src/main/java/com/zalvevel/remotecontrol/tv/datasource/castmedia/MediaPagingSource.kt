package com.zalvevel.remotecontrol.tv.datasource.castmedia

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.analytics.MediaUris

class MediaPagingSource(val context: MyApp) : PagingSource<Int, MediaModel>() {
    var cursor: Cursor? = null
    var idColumnIndex: Int = 0
    var dataColumnIndex: Int = 0
    /**
     * Null means there is no duration column, and duration then reads as 0.
     */
    var durationColumnIndex: Int? = 0
    /**
     * Must be set before projection or uri is first read. Both are lazy and keep the value from
     * that first read.
     */
    lateinit var typeCast: TypeCast

    val projection: Array<String> by lazy {
        when (typeCast) {
            TypeCast.IMAGE -> {
                arrayOf(
                    MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA
                )
            }

            else -> {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Video.Media.DURATION
                )
            }
        }
    }
    val uri: Uri by lazy {
        when (typeCast) {
            TypeCast.IMAGE -> MediaUris.imageUri
            else -> MediaUris.videoUri
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MediaModel>): Int? {
        // The refresh key comes from the page nearest the anchor: its prevKey, the row before its
        // first row, so the refresh starts at that page. The first page has no prevKey, so it
        // refreshes from the start.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            val prevKey = closestPage?.prevKey
            if (closestPage != null && prevKey != null) {
                prevKey
            } else {
                null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaModel> {
        // A null key, or any offset of -1 or below, marks the first page. Offset -1 puts the cursor
        // before row 0, so the first moveToNext lands on row 0. A prepend key is the row before
        // the page that asked for it, so a prepend reads the loadSize rows up to that row.
        val offset = if (params is LoadParams.Prepend) params.key - params.loadSize else params.key ?: -1
        val loadSize = params.loadSize

        return try {
            // The first page starts with the placeholder with id -100 (the camera cell); the rows
            // read are added after it.
            var data =
                if (offset <= -1) mutableListOf(MediaModel(-100, null, "null", null)) else arrayListOf()
            flow {
                val mediaList = mutableListOf<MediaModel>()
                try {
                    withContext(Dispatchers.IO) {
                        // When cursor is null, the page gets an empty list.
                        cursor?.apply {
                            moveToPosition(offset)
                            // Reads rows offset+1 through offset+loadSize. With offset -1 and
                            // loadSize 30 that is rows 0 to 29. nextKey 29 then makes the next
                            // load read rows 30 to 59.
                            while (moveToNext() && position <= offset + loadSize) {
                                // A missing path becomes a file that doesn't exist, so the row is
                                // filtered out.
                                val path = getString(dataColumnIndex) ?: "Unknown"
                                val file = File(path)
                                val id = getLong(idColumnIndex)
                                val folderName = file.name

                                val durationVideo = durationColumnIndex?.let {
                                    getLong(it)
                                } ?: 0L

                                // check filter
                                if (file.isHidden or file.isDirectory or !file.exists() or (typeCast == TypeCast.VIDEO && durationVideo == 0L)) continue

                                val contentId = ContentUris.withAppendedId(uri, id)
                                mediaList.add(
                                    MediaModel(id, contentId, folderName, file).apply {
                                        this.duration = durationVideo
                                    })
                            }
                        }
                    }
                    emit(mediaList)
                } catch (e: Exception) {
                    // A failed query ends the load with an error
                    throw e
                }
            }.collect {
                data.addAll(it)
            }

            // Filtered rows can leave a page short or empty. Paging ends when the cursor has no
            // rows past this page.
            LoadResult.Page(
                data = data,
                prevKey = if (offset <= -1) {
                    null
                } else {
                    offset
                },
                nextKey = if ((cursor?.count ?: 0) <= offset + loadSize + 1) null else offset + loadSize,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

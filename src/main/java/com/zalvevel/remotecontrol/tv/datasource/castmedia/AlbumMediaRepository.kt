/*
 * Builds the album list for a photo or video picker from MediaStore. getAlbums runs one query over
 * all items of the chosen kind and groups the rows by bucket. For each bucket it then calls
 * countMediaInBucket and findFirstMediaInBucket, which each run their own query. Last, it appends
 * a combined album that covers every bucket.
 */
package com.zalvevel.remotecontrol.tv.datasource.castmedia

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.castmedia.Album
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.MediaUris

class AlbumMediaRepository(private val context: MyApp) {
    /**
     * Reads only the newest row of the bucket. If that file is missing on disk, it returns null
     * and does not try older rows.
     */
    private fun findFirstMediaInBucket(bucketId: Long, uri: Uri, cast: TypeCast): MediaModel? {
        val projection = when (cast) {
            TypeCast.IMAGE -> {
                arrayOf(
                    MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA
                )
            }

            else -> {
                arrayOf(
                    MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA
                )
            }
        }

        // The Images column names also work for video queries, because both media tables share the
        // bucket_id and date_added columns.
        val selection = MediaStore.Images.Media.BUCKET_ID + " = ?"
        val selectionArgs = arrayOf(bucketId.toString())
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

        val cursor = context.contentResolver.query(
            uri, projection, selection, selectionArgs, sortOrder
        )

        return cursor?.use {
            if (it.moveToNext()) {
                val idIndex = it.getColumnIndexOrThrow(projection[0])
                val id = it.getLong(idIndex)
                val idIndexPath = it.getColumnIndexOrThrow(projection[1])
                val pathFile = it.getString(idIndexPath)
                val file = File(pathFile)

                if (file.exists()) {
                    return@use MediaModel(id, ContentUris.withAppendedId(uri, id), file = file)
                } else {
                    return@use null
                }
            }
            return@use null
        }
    }

    private fun countMediaInBucket(bucketId: Long, uri: Uri, cast: TypeCast): Int {
        // The aggregate projection gives one row holding the count. That column is looked up later
        // by the same expression string.
        val projection = arrayOf("COUNT(${MediaStore.Images.Media._ID})")
        val selection = "${MediaStore.Images.Media.BUCKET_ID} = ?"
        val selectionArgs = arrayOf(bucketId.toString())

        val cursor = context.contentResolver.query(
            uri, projection, selection, selectionArgs, null
        )

        cursor?.use {
            if (it.moveToFirst()) {
                val countIndex = it.getColumnIndexOrThrow("COUNT(${MediaStore.Images.Media._ID})")
                return it.getInt(countIndex)
            }
        }
        // Also reached when the query returns a null cursor or no row.
        return 0
    }

    /**
     * Runs on the IO dispatcher because it makes several blocking provider queries.
     */
    suspend fun getAlbums(cast: TypeCast): List<Album> = withContext(Dispatchers.IO) {
        val uri = when (cast) {
            TypeCast.IMAGE -> MediaUris.imageUri
            else -> MediaUris.videoUri
        }
        val projection = when (cast) {
            TypeCast.IMAGE -> {
                arrayOf(
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                )
            }

            else -> {
                arrayOf(
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                )
            }
        }

        // Newest-first order, together with the insertion-ordered map below, lists buckets by
        // their most recent item.
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val cursor = context.contentResolver.query(uri, projection, null, null, sortOrder)

        var albumList = cursor?.use {
            val bucketIdColumn = it.getColumnIndexOrThrow(projection[0])
            val bucketNameColumn = it.getColumnIndexOrThrow(projection[1])

            val albumMap = linkedMapOf<Long, Album>()

            while (it.moveToNext()) {
                val bucketId = it.getLong(bucketIdColumn)
                val bucketName =
                    it.getString(bucketNameColumn) ?: System.currentTimeMillis().toString()

                // getOrPut keeps the Album built from the first (newest) row of each bucket and
                // ignores its later rows.
                albumMap.getOrPut(bucketId) {
                    Album(id = bucketId, name = bucketName, firstPhoto = null)
                }
            }

            // Each bucket costs two more queries: one count and one newest-item lookup.
            albumMap.map { (bucketId, album) ->
                val totalImages = countMediaInBucket(bucketId, uri, cast)
                album.copy(
                    firstPhoto = findFirstMediaInBucket(bucketId, uri, cast),
                    totalImages = totalImages
                )
            }
        } ?: emptyList()

        val allImageText = context.getString(R.string.all_image)
        // The combined album has id -1 and goes at the end of the list. Its total is the sum of
        // the bucket counts, so buckets of 3 and 5 give 8. Its cover is the first non-null cover
        // in bucket order, which is the most recently updated bucket that has a usable cover.
        val allImageFolder = Album(-1, allImageText, null)
        val totalImages = albumList.sumOf { it.totalImages }
        val firstPhoto =
            albumList.firstOrNull { it.firstPhoto != null }?.firstPhoto
        val newAlbumList = albumList + allImageFolder.copy(
            firstPhoto = firstPhoto, totalImages = totalImages
        )
        newAlbumList
    }
}

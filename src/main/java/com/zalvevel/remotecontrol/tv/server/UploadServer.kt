/*
 * Runs an HTTP server on port 6789 that both receives and hands out files in the app cache
 * directory. A POST copies the file named by its postData entry to cacheDir/uploaded. A GET
 * returns the cache file named by the request path, with single byte-range support and a MIME type
 * taken from the last Uri given to uploadFile. uploadFile records that Uri, empties the cache and
 * runs uploadFileToServer on the IO dispatcher, while clearCacheAndStop shuts the listener and
 * empties the cache. Status changes flow out through statusTracker as START, STOP or ERROR.
 */
package com.zalvevel.remotecontrol.tv.server

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import fi.iki.elonen.NanoHTTPD
import androidx.core.graphics.scale
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadServer(val application: Application) : NanoHTTPD(6789) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * This lazily built event stream is exposed as statusTracker. serve, uploadFile and
     * clearCacheAndStop all post to it, so values can arrive from NanoHTTPD request threads as
     * well as from the caller.
     */
    private val statusTrackerLazy = lazy {
        SingleLiveEvent<StatusUpload>()
    }
    private val eventUploadLazy = lazy {
        statusTrackerLazy.value
    }

    /**
     * uploadFile sets this Uri, and GET responses use it for their MIME type, which stays null
     * until the first uploadFile call.
     */
    private var uploadedUri: Uri?= null

    /** The URL at which the TV can fetch the file last uploaded, once it is ready. */
    val getStatusTracker: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    /**
     * Every request, of any method, first posts START. After that, POST stores a file, GET reads a
     * cache file, and other methods get 405.
     */
    override fun serve(session: IHTTPSession): NanoHTTPD.Response {
        statusTracker.postValue(StatusUpload.START)
        return when (session.method) {
            NanoHTTPD.Method.POST -> {
                val files: MutableMap<String, String> = mutableMapOf()
                try {
                    session.parseBody(files)
                    // The postData entry is opened as a file path and copied to cacheDir/uploaded,
                    // and a request without it gets 400.
                    val uploadedFile = files["postData"]
                    if (uploadedFile != null) {
                        // Tạo tệp trong bộ nhớ cache
                        val cachedFile = File(application.cacheDir, "uploaded")
                        // Each POST overwrites the same cache name, so only the latest upload is
                        // kept. Any failure here, including a path that cannot be opened, becomes
                        // a 500 through the catch below.
                        val inputStream = FileInputStream(File(uploadedFile))
                        val outputStream = FileOutputStream(cachedFile)
                        inputStream.copyTo(outputStream)
                        inputStream.close()
                        outputStream.close()
                        plainTextResponse(NanoHTTPD.Response.Status.OK, "File uploaded successfully")
                    } else {
                        plainTextResponse(NanoHTTPD.Response.Status.BAD_REQUEST, "Bad Request")
                    }
                } catch (e: Exception) {
                    plainTextResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "Internal error: ${e.message}")
                }
            }
            NanoHTTPD.Method.GET -> {
                // The request path is resolved under cacheDir, so GET /uploaded maps to
                // cacheDir/uploaded, the name that POST writes.
                val fileName = session.uri
                val file = File(application.cacheDir, fileName)
                val mimeType = uploadedUri?.let { getMimeType(it) }
                // Only an existing regular file whose canonical path lies inside cacheDir is
                // served. Anything else gets 404 and posts STOP, including cacheDir itself or a
                // path that climbs out with "..".
                if (isInsideDir(application.cacheDir, file) && file.exists() && file.isFile) {
                    try {
                        val fis = FileInputStream(file)
                        val fileLength: Long = file.length()
                        val rangeHeader = session.headers["range"]
                        if (rangeHeader != null) {
                            val start: Long
                            val end: Long
                            // Only the first range in a comma list is read. For a 1000-byte file,
                            // bytes=500-1500 gives 500-999, bytes=100- gives 100-999, and
                            // bytes=-200 gives the last 200 bytes, 800-999.
                            val range: List<String> = rangeHeader.substringAfter("bytes=").substringBefore(",").split("-")
                            val first: Long? = range[0].trim().toLongOrNull()
                            val last: Long? = if (range.size > 1) range[1].trim().toLongOrNull() else null
                            // If neither bound is numeric, as in bytes=abc-, the already opened
                            // stream is closed and the reply is 416.
                            if (first == null && last == null) {
                                fis.close()
                                return plainTextResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, "Invalid range")
                            }
                            start = first ?: maxOf(fileLength - last!!, 0L)
                            end = if (first != null && last != null) {
                                minOf(last, fileLength - 1)
                            } else {
                                fileLength - 1
                            }
                            // For example, a start of 800 and an end of 999 give 200 bytes, and
                            // that same figure goes into Content-Length and Content-Range.
                            val contentLength: Long = end - start + 1
                            fis.skip(start)
                            val partialFileResponse = newFixedLengthResponse(
                                NanoHTTPD.Response.Status.PARTIAL_CONTENT,
                                mimeType,
                                fis,
                                contentLength
                            )
                            partialFileResponse.addHeader("Content-Length", contentLength.toString())
                            partialFileResponse.addHeader("Content-Range", "bytes $start-$end/$fileLength")
                            partialFileResponse.addHeader("Access-Control-Allow-Origin", "*")
                            partialFileResponse.addHeader("Access-Control-Allow-Headers", "origin, range, accept-encoding, referer")
                            partialFileResponse.addHeader("Access-Control-Allow-Methods", "GET, POST, OPTIONS")
                            return partialFileResponse
                        } else {
                            // Without a Range header, the whole file is streamed chunked, so no
                            // length is sent. The CORS headers here and on the partial reply let a
                            // browser-based receiver fetch it from another origin.
                            val response = newChunkedResponse(
                                NanoHTTPD.Response.Status.OK,
                                mimeType,
                                fis
                            )
                            response.addHeader("Access-Control-Allow-Origin", "*")
                            response.addHeader("Access-Control-Allow-Headers", "origin, range, accept-encoding, referer")
                            response.addHeader("Access-Control-Allow-Methods", "GET, POST, OPTIONS")
                            response.addHeader("Connection", "Keep-Alive")
                            response.addHeader("Keep-Alive", "timeout=20")
                            // No-cache
                            response.addHeader("Cache-Control", "no-cache")
                            return response
                        }
                    } catch (e: IOException) {
                        // An IOException while opening or reading the file posts ERROR and answers
                        // 500.
                        statusTracker.postValue(StatusUpload.ERROR)
                        return plainTextResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "IO error: ${e.message}")
                    }
                } else {
                    statusTracker.postValue(StatusUpload.STOP)
                    return plainTextResponse(NanoHTTPD.Response.Status.NOT_FOUND, "File not found")
                }
            }
            else -> plainTextResponse(NanoHTTPD.Response.Status.METHOD_NOT_ALLOWED, "Method not allowed")
        }
    }

    /**
     * This getter forces statusTrackerLazy, so the first read, whether from serve or from a
     * caller, creates the event.
     */
    val statusTracker get() = statusTrackerLazy.value

    private fun plainTextResponse(status: NanoHTTPD.Response.Status, text: String): NanoHTTPD.Response =
        newFixedLengthResponse(status, NanoHTTPD.MIME_PLAINTEXT, text)

    /**
     * Compares canonical paths, so symlinks and ".." segments are resolved first. The trailing
     * separator stops a sibling such as cache2 from matching cache, and it also means the base
     * directory itself does not count as inside. A failure to canonicalize counts as outside.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        return try {
            val basePath = baseDir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            targetPath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }


    /**
     * Stretches the bitmap to exactly width by height and writes it to the given file as a JPEG at
     * quality 90, replacing the previous contents.
     */
    fun saveScaledBitmap(bitmap: Bitmap, width: Int, height: Int, file: File) {
        // Scale
        val scaled = bitmap.scale(width, height)
        Log.e("Server::","File: "+scaled.width+" :: "+scaled.height)
        // Compress
        val outputStream = BufferedOutputStream(FileOutputStream(file))
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        outputStream.close()
    }


    /**
     * Writes an upright copy of the image at uri into file. On API 26 and below, the bytes are
     * copied unchanged. Above that, the EXIF orientation is read, and for 90, 180 or 270 the image
     * is decoded, rotated and re-encoded as a JPEG at quality 90. Mirrored orientations and a
     * missing tag get a plain copy. An IOException is printed, and file is left as far as it had
     * been written.
     */
    private fun copyUriRotated(application: Application, uri: Uri, file: File) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            copyUriToFile(application, uri, file)
        } else {
            var inputStream: InputStream? = null
            try {
                inputStream = application.contentResolver.openInputStream(uri)
                // This stream is used only for the EXIF header, since the bitmap decode and the
                // plain copy each reopen the Uri themselves.
                val exif = inputStream?.let { ExifInterface(it) }


                val orientation = exif?.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)

                val degrees = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }

                if (degrees != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(degrees.toFloat())

                    val original= MediaStore.Images.Media.getBitmap(application.contentResolver,uri)
                    val rotatedBitmap = Bitmap.createBitmap(
                        original, 0, 0, original.width, original.height, matrix, true
                    )
                    // The source bitmap is freed right after rotation. Passing true to
                    // createBitmap filters the rotated pixels instead of sampling them roughly.
                    original.recycle()

                    FileOutputStream(file).use { outputStream ->
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    }
                } else {
                    copyUriToFile(application, uri, file)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                inputStream?.close()
            }
        }
    }

    /**
     * Copies uri into file byte for byte. The output stream is opened before the source is
     * checked, so a Uri the resolver cannot open still leaves file created and empty.
     */
    fun copyUriToFile(application: Application, uri: Uri, file: File) {
        val source = application.contentResolver.openInputStream(uri)
        val target = file.outputStream().buffered()
        source?.use { inputStream ->
            target.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    /**
     * Prefers the type the content resolver reports. For a Uri it cannot type, it falls back to
     * the lowercased extension of the Uri text, so a Uri ending in photo.JPG yields image/jpeg.
     */
    fun getMimeType(uri: Uri): String? {
        return application.contentResolver.getType(uri) ?: run {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            extension?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.ROOT))
            }
        }
    }

    /**
     * Stops listening, with any failure only logged, then deletes each direct entry of cacheDir
     * and posts STOP.
     */
    fun clearCacheAndStop() {
        try {
            // Closes the server socket and every open connection, and waits for the listener
            stop()
        } catch (e: Exception) {
            Log.e("UploadServer", "Could not stop all connections", e)
        }
        val cacheDir = application.cacheDir
        cacheDir.listFiles()?.forEach { file ->
            file.delete()
        }
        statusTracker.postValue(StatusUpload.STOP)
    }

    /**
     * Posts START, remembers uri for GET MIME types and empties cacheDir on the calling thread. It
     * then runs uploadFileToServer on the IO dispatcher and suspends until that returns.
     */
    suspend fun uploadFile(uri: Uri) {
        statusTracker.postValue(StatusUpload.START)
        uploadedUri = uri
        val cacheDir = application.cacheDir
        cacheDir.listFiles()?.forEach { file ->
            file.delete()
        }
        withContext(Dispatchers.IO) {
            uploadFileToServer(uri)
        }
    }
}

/*
 * Serves a single local file over HTTP on port 6789 so a TV on the network can fetch it. The
 * caller fills file first, either with copyUriToFile from the content Uri or with
 * saveScaledBitmap. Every request is then answered from that one file, whatever its path, because
 * the path is used only to pick a MIME type. Android TV and Sony devices, read from the saved
 * "device" preference, get the whole file, while other devices get ETag and single byte-range
 * handling. stopServer shuts the listener, deletes the file and emits STOP on the upload event.
 */
package com.zalvevel.remotecontrol.tv.server

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import androidx.core.graphics.scale
import fi.iki.elonen.NanoHTTPD
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import prefs.AppPreferences

/**
 * uri is the content source that copyUriToFile reads, and name appears only in the request log.
 */
class FileServer(val uri: Uri, private val name: String, val application: Application)
    : NanoHTTPD(6789) {
    private var inputStream: InputStream? = null
    var filePath: String? = null
    /**
     * copyUriToFile and saveScaledBitmap write this file, and serve reads it on every request, so
     * it must be non-null before the first request because both branches of serve open it.
     */
    var file: File?= null
    /**
     * This is created on first access, and stopServer forces it so that STOP can be emitted even
     * if nothing else has touched it.
     */
    private val listenerUploadLazy = lazy {
        SingleLiveEvent<StatusUpload>()
    }
    private val eventUploadLazy = lazy {
        listenerUploadLazy.value
    }
    var serveLog = ""

    /** The URL at which the TV can fetch the served file, once it is ready. */
    val getStatusTracker: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    /**
     * Stretches the bitmap to exactly width by height without keeping its aspect ratio, then
     * overwrites file with a JPEG at quality 90. For example, a 4000x3000 bitmap asked for
     * 1920x1080 comes out at that size, distorted.
     */
    fun saveScaledBitmap(bitmap: Bitmap, width: Int, height: Int) {
        // Scale
        val scaled = bitmap.scale(width, height)
        Log.e("Server::","File: "+scaled.width+" :: "+scaled.height)
        // Compress
        val outputStream = BufferedOutputStream(FileOutputStream(file))
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        outputStream.close()
    }


    /**
     * Streams the content at uri into file and truncates whatever was there. If the resolver
     * returns null, the copy is skipped, but FileOutputStream has already created the file, so it
     * is left empty.
     */
    fun copyUriToFile() {
        inputStream = application.contentResolver.openInputStream(uri)
        FileOutputStream(file).use { outputStream ->
            inputStream?.use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }








    /**
     * POST and PUT bodies are parsed first only so that a parse failure becomes a 500 or the
     * library's own status. The parsed data is not used afterwards, and the same file is returned
     * as for a GET.
     */
    override fun serve(session: IHTTPSession): Response {
        Log.e("Server::","file_name=$name:::::serve: $serveLog")
        val headers: Map<String, String> = session.headers
        val equest = session.uri
        val files = HashMap<String, String>()
        if (NanoHTTPD.Method.POST == session.method || NanoHTTPD.Method.PUT == session.method) {
            try {
                session.parseBody(files)
            }catch (ioe: IOException) {
                val error = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Internal Error IO Exception: " + ioe.message)
                error.addHeader("Accept-Ranges", "bytes")
                return error
            } catch (re: NanoHTTPD.ResponseException) {
                return newFixedLengthResponse(re.status, "text/plain", re.message)
            }
        }
        // The device type picks the response style. ANDROID_TV and SONY get a plain 200 with the
        // whole file, and any other value, including no saved device, goes through the range-aware
        // branch.
        val myDevices = AppPreferences.get<Device?>("device")
        if(myDevices?.typeDevices== TypeDevices.ANDROID_TV||myDevices?.typeDevices== TypeDevices.SONY){
            val fileStream = FileInputStream(file)
            val fileMime = getMimeTypeForFile(equest)
            fileStream.available()
            // The file length fixes the body size. The MIME type comes from the request path's
            // extension, not the file's, so a request for /photo.jpg is labelled image/jpeg.
            val mine = newFixedLengthResponse(Response.Status.OK, fileMime, fileStream, file!!.length())
            mine.addHeader("Accept-Ranges", "bytes")
            mine.addHeader("Content-Length", "" + file?.length())
            mine.addHeader("Content-Type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.parse(equest).toString())))
            mine.addHeader("Cache-Control", "no-store")
            mine.addHeader("Pragma", "no-cache")
            mine.addHeader("Expires", "0")
            mine.addHeader("Access-Control-Allow-Origin", "*")
            mine.addHeader("Access-Control-Allow-Headers", "Origin, X-Requested-With, Content-Type, Accept")
            return mine
        }else{
            var res: Response
            val targetFile = file!!
            val mime = NanoHTTPD.getMimeTypeForFile(equest)
            val ext: String = MimeTypeMap.getFileExtensionFromUrl(Uri.parse(equest).toString())
            val contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            // Inside the try, the ETag is the hex hash of path, modification time and length
            // joined into one string. Replacing the file or changing its size therefore yields a
            // new tag, and an older If-None-Match no longer matches.
            try {
                // Calculate etag
                val etag = Integer.toHexString((targetFile.absolutePath + targetFile.lastModified() + targetFile.length()).hashCode())
                // Support (simple) skipping:
                var startFrom: Long = 0
                // An endAt of -1 means "to end of file" and is replaced below by fileLen - 1.
                var endAt: Long = -1
                var range = headers["range"]
                if (range != null) {
                    if (range.startsWith("bytes=")) {
                        range = range.substring("bytes=".length)
                        // A range is parsed only if there are characters before the dash. For
                        // bytes=100-, startFrom becomes 100, the empty end throws, and endAt stays
                        // -1. For bytes=-500, minus is 0, so both keep their defaults and the
                        // reply starts at byte 0.
                        val minus = range.indexOf('-')
                        try {
                            if (minus > 0) {
                                startFrom = range.substring(0, minus).toLong()
                                endAt = range.substring(minus + 1).toLong()
                            }
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                }

                // Change return code and add Content-Range header when skipping is
                // requested
                val fileLen = targetFile.length()
                // Any Range header reaching here, parsed or not, ends in a 416 or a 206.
                if (range != null && startFrom >= 0) {
                    // This handles a start at or past the end. For a 1000-byte file,
                    // bytes=1000-1200 gets 416 with Content-Range bytes 0-0/1000.
                    if (startFrom >= fileLen) {
                        res = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "")
                        res.addHeader("Accept-Ranges", "bytes")
                        res.addHeader("Content-Range", "bytes 0-0/$fileLen")
                        res.addHeader("ETag", etag)
                    } else {
                        // Open or oversized ends are clamped. For example, bytes=200-5000 on a
                        // 1000-byte file serves 200-999, so newLen is 800.
                        if (endAt < 0 || endAt >= fileLen) {
                            endAt = fileLen - 1
                        }
                        var newLen = endAt - startFrom + 1
                        // An end below the start, as in bytes=500-100, forces the length to 0
                        // instead of a negative value.
                        if (newLen < 0) {
                            newLen = 0
                        }
                        val fileInputStream = FileInputStream(targetFile)
                        // Skipping moves the stream so the fixed-length body begins at startFrom
                        // and stops after newLen bytes.
                        fileInputStream.skip(startFrom)
                        res = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, fileInputStream, newLen)
                        res.addHeader("Accept-Ranges", "bytes")
                        res.addHeader("Content-Length", "" + newLen)
                        res.addHeader("Content-Range", "bytes $startFrom-$endAt/$fileLen")
                        res.addHeader("ETag", etag)
                        res.addHeader("Content-Type", contentType)
                        res.addHeader("Cache-Control", "no-store")
                        res.addHeader("Pragma", "no-cache")
                        res.addHeader("Expires", "0")
                        res.addHeader("Access-Control-Allow-Origin", "*")
                        res.addHeader("Access-Control-Allow-Headers", "Origin, X-Requested-With, Content-Type, Accept")
                        Log.d("Server", "serveFile --1--: Start:$startFrom End:$endAt")
                    }
                } else {
                    // Without a Range header, a matching If-None-Match returns 304 with no body,
                    // and otherwise the whole file goes out as 200.
                    if (etag == headers["if-none-match"]) {
                        res = newFixedLengthResponse(Response.Status.NOT_MODIFIED, mime, "")
                        res.addHeader("Accept-Ranges", "bytes")
                        Log.d("Server", "serveFile --2--: Start:$startFrom End:$endAt")
                    } else {
                        val streamFile = FileInputStream(targetFile)
                        streamFile.available()
                        res = newFixedLengthResponse(Response.Status.OK, contentType.toString(), streamFile, fileLen)
                        res.addHeader("Accept-Ranges", "bytes")
                        res.addHeader("Content-Length", "" + fileLen)
                        res.addHeader("ETag", etag)
                        res.addHeader("Content-Type", contentType)
                        res.addHeader("Cache-Control", "no-store")
                        res.addHeader("Pragma", "no-cache")
                        res.addHeader("Expires", "0")
                        res.addHeader("Access-Control-Allow-Origin", "*")
                        res.addHeader("Access-Control-Allow-Headers", "Origin, X-Requested-With, Content-Type, Accept")
                        Log.d("Server", "serveFile --3--: Start:$startFrom End:$endAt")
                    }
                }
            } catch (ioe: IOException) {
                // An IOException while building either kind of response is reported as 403.
                res = newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "Forbidden: Reading file failed")
                res.addHeader("Accept-Ranges", "bytes")
            }
            return res
        }
    }



    /**
     * Stops listening, deletes the served file if it exists, then emits STOP. A failure in stop()
     * is only printed, so the file is still removed and STOP is still sent.
     */
    fun stopServer() {
        try {
            // Closes the server socket and every open connection, and waits for the listener
            stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (file!= null && file!!.exists()){
            file?.delete()
        }
       listenerUploadLazy.value.setValue(StatusUpload.STOP)
    }

}

/*
 * Prepares the file server before a share. It posts START on the upload status, binds a server
 * socket and starts a daemon listener thread, then writes the shared uri into a fresh cache file.
 * On releases after O, images are first rotated by their EXIF orientation; on O and below they are
 * copied as is. All images are then resized to fit a 16:9 frame, while other types are copied
 * unchanged. SUCCESS is posted only once the file is ready. The server's socket, thread, mime
 * type, file and stream fields are set here, so this must run before anything reads them.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.zalvevel.remotecontrol.tv.server.FileServer
import com.zalvevel.remotecontrol.tv.server.StatusUpload
import com.zalvevel.remotecontrol.tv.utils.NetworkUtils
import runnables.SyncListener
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * Starts the file server for the shared uri and prepares the served file,
 * rotating and scaling images before they are offered.
 * @receiver CastViewModel
 */
internal fun CastViewModel.setupServer2Block() {
    // When fileServer is null, nothing is started and no status is posted.
    fileServer?.let { server ->
        server.serveLog = "http://" + NetworkUtils.getLocalIpAddress() + ":6789/" + server.fileName
        Log.e("Server::", "serve: " + server.serveLog)
        // The status holder is listenerUploadLazy.value. Observers see START before any socket or
        // file work and SUCCESS at the end, so an exception thrown on the way leaves START as the
        // last posted value.
        server.listenerUploadLazy.apply {
            value.postValue(StatusUpload.START)
            val serverSocket = ServerSocket()
            server.serverSocket = serverSocket
            val localPort: Int = server.port
            // A null hostname binds to the wildcard address, so the socket accepts connections on
            // every local interface at server.port.
            serverSocket.bind(if (server.hostname != null) InetSocketAddress(server.hostname, localPort) else InetSocketAddress(localPort))
            server.mainThread = Thread(SyncListener(server, 8))
            server.mainThread.apply {
                isDaemon = true
                name = "NanoHttpd Main Listener"
                start()
            }
            server.mimeType = server.application.contentResolver.getType(server.uri)
            Log.e(FileServer::class.java.simpleName, "start:: " + server.mimeType)
            // Any temp file from a previous share is deleted before a new one replaces the
            // reference.
            server.file?.let {
                if (it.exists()) server.file?.delete()
            }

            server.file =
                File.createTempFile("klkk", "httpshare", server.application.cacheDir)
            Log.e("Server::", "File: ${server.file?.absolutePath}")

            // A null mime type is treated as empty, so content of unknown type takes the plain
            // copy branch.
            if ((server.mimeType ?: "").contains("image")) {
                // Up to and including Android O, the image is copied without reading its EXIF
                // rotation.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    server.copyUriToFile()
                } else {
                    server.inputStream =
                        server.application.contentResolver.openInputStream(server.uri)
                    val ei = server.inputStream?.let { ExifInterface(it) }

                    val orientation: Int? =
                        ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

                    // Maps EXIF orientation to clockwise degrees: 6 gives 90, 3 gives 180 and 8
                    // gives 270. The default 1, and every other value, gives 0, which skips
                    // rotation.
                    val rotate: Int = if (orientation != null) when (orientation) {
                        6 -> 90
                        3 -> 180
                        8 -> 270
                        else -> 0
                    } else 0
                    if (rotate != 0) {
                        val matrix1 = Matrix()
                        matrix1.postRotate(rotate.toFloat())

                        val mBitmap: Bitmap =
                            MediaStore.Images.Media.getBitmap(
                                server.application.contentResolver,
                                server.uri
                            )
                        val rotatedBitmap = Bitmap.createBitmap(
                            mBitmap,
                            0,
                            0,
                            mBitmap.width,
                            mBitmap.height,
                            matrix1,
                            true
                        )
                        // The source bitmap is recycled once the rotated copy exists, and the
                        // rotated JPEG at quality 90 overwrites the temp file.
                        mBitmap.recycle()
                        FileOutputStream(server.file).use { out ->
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                        }
                    } else {
                        server.copyUriToFile()
                    }
                }


                // The longer side is capped at 1280 and the shorter side is 9/16 of it.
                // 1920x1080 gives (1280, 720), and a 1000-high portrait gives (562, 1000).
                server.file!!.let {
                    // scale
                    val bitmap = BitmapFactory.decodeFile(it.absolutePath)
                    val width = bitmap.width
                    val height = bitmap.height
                    // A square image takes the landscape branch, so 800x800 becomes (800, 450).
                    if (height > width) {
                        if (height >= 1280)
                            server.saveScaledBitmap(bitmap, 720, 1280)
                        else
                            server.saveScaledBitmap(
                                bitmap,
                                (height * 9 / 16.0f).toInt(),
                                height
                            )
                    } else {
                        if (width >= 1280)
                            server.saveScaledBitmap(bitmap, 1280, 720)
                        else
                            server.saveScaledBitmap(bitmap, width, (width * 9 / 16.0f).toInt())
                    }
                }

                value.postValue(StatusUpload.SUCCESS)
            } else {
                // Non-image content goes straight to copyUriToFile, with no rotation or scaling.
                Log.e("Server::", "executeWithOtherTV")
                server.copyUriToFile()
                value.postValue(StatusUpload.SUCCESS)

            }

        }
    }
}

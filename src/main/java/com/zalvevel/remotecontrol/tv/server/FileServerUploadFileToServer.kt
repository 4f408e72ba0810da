/*
 * Copies the content at a Uri into the application cache directory. Images are rescaled into a
 * 16:9 or 9:16 frame and other types are copied unchanged. It then posts SUCCESS to statusTracker
 * and the file's URL on the local address, port 6789, to getStatusTracker. Any exception posts
 * ERROR instead, and the finally block closes the streams opened on the non-image path.
 */
package com.zalvevel.remotecontrol.tv.server

import android.net.Uri
import android.graphics.BitmapFactory
import android.util.Log
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.NetworkUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun UploadServer.uploadFileToServer(uri: Uri) {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    try {
        val cacheDir = application.cacheDir
        val fileName = CommonUtils.getFileName(application, uri)
        // On the non-image path, an existing cached file with the same name is overwritten.
        val file = File(cacheDir, fileName)

        // Kiểm tra loại MIME có phải là ảnh không
        val mimeType = getMimeType(uri)

        Log.e("fire_server","http://${NetworkUtils.getLocalIpAddress()}:6789/${file.name}")

        // A null MIME type becomes empty and takes the byte-copy path, while any type containing
        // "image" is treated as a picture.
        if ((mimeType ?: "").contains("image")){
            // Copy dữ liệu từ Uri vào file
            copyUriToFile(application, uri, file)
            // Tải ảnh từ file vào bitmap
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val originalWidth = bitmap.width
            val originalHeight = bitmap.height
            // The longer side picks the branch. At 1280 or more, landscape passes 1280 and 720, portrait 720 and 1280.
            // Otherwise the long side is kept and the short side is 9/16 of it: 960 becomes 540.
            if (originalHeight > originalWidth){
                if (originalHeight >= 1280){
                    saveScaledBitmap(bitmap,720,1280,file)
                }else{
                    // The Int is multiplied before dividing by a Float: 1000 * 9 = 9000, then 9000
                    // / 16f = 562.5, and toInt truncates that to 562.
                    val targetHeight = originalHeight * 9 / 16f
                    saveScaledBitmap(bitmap,targetHeight.toInt(),originalHeight,file)
                }
            }else{
                if (originalWidth >= 1280){
                    saveScaledBitmap(bitmap,1280,720,file)
                }else{
                    val targetHeight = originalWidth * 9 / 16f
                    saveScaledBitmap(bitmap,originalWidth,targetHeight.toInt(),file)
                }
            }
        }else{
            inputStream = application.contentResolver.openInputStream(uri)
            outputStream = BufferedOutputStream(FileOutputStream(file), 8192)
            // If openInputStream returns null, the copy is skipped and the file just created stays
            // empty; finally then closes the output stream.
            inputStream?.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
        }
        val urlString = "http://${NetworkUtils.getLocalIpAddress()}:6789"
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", getMimeType(uri) ?: "application/octet-stream")
        statusTracker.postValue(StatusUpload.SUCCESS)
        // postValue delivers both values to observers on the main thread.
        getStatusTracker.postValue("http://${NetworkUtils.getLocalIpAddress()}:6789/${file.name}")
    } catch (e: Exception) {
        e.printStackTrace()
        statusTracker.postValue(StatusUpload.ERROR)
    } finally {
        inputStream?.close()
        outputStream?.close()
    }
}

/*
 * Sends a media URL to a Roku-style device over HTTP and reports the outcome through the view
 * model's cast state. The URL is encoded into a query string with a lowercase type tag, which for
 * images also carries width and height. The request is POSTed to the device's IP and port. A 200,
 * 202 or 204 reply counts as success; any other status or any exception counts as failure.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zalvevel.remotecontrol.tv.model.device.Device
import kotlinx.coroutines.delay
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

/**
 *
 *  Tên phương thức: castForRoku
 *  Object: CastViewModel
 *  Kiểu trả về dữ liệu: Unit (suspend)
 *  Các tham số của phương thức:
 * >  device: Device
 * >  cast: TypeCast
 * >  checkFlag: Boolean?
 * >  mediaUrl: String
 *  ví dụ: Dùng để phát tệp Roku
 */
suspend fun CastViewModel.castForRoku(
    device: Device,
    cast: TypeCast,
    checkFlag: Boolean?,
    mediaUrl: String
) {
    // Declared outside the try so the finally block can disconnect it.
    var conn: HttpURLConnection? = null
    try {
        // Encoded because the whole media URL travels as one query parameter, so ':' and '/'
        // become %3A and %2F.
        val url = URLEncoder.encode(mediaUrl, "UTF-8")
        var wh = ""
        val type = when (cast) {
            TypeCast.IMAGE -> {
                val value = media.ImageUtils.getImageSize(mediaUrl)
                Log.d("CastImageRoku", "$value")
                // If no size is found, both values print as null, giving "&w=null&h=null".
                wh = "&w=${value?.first}&h=${value?.second}"
                cast.name.lowercase(Locale.ROOT)+wh
            }
            else -> {
                cast.name.lowercase(Locale.ROOT)
            }
        }
        // Runs after the image size lookup, so that lookup happens even when the cast is refused.
        if (!canCast(checkFlag, cast)) return
        val realUrl =
            URL("http://" + device.ip + ":" + device.port + "/input/706454?url=" + url + "&type=" + type)
        conn = FirebasePerfUrlConnection.instrument(
            realUrl.openConnection()
        ) as HttpURLConnection
        conn.connectTimeout = 10000
        conn.readTimeout = 10000
        conn.requestMethod = "POST"
        (if (conn.responseCode < HttpURLConnection.HTTP_BAD_REQUEST) conn.inputStream else conn.errorStream)?.close() // reading the status sends the request
        conn.connect()
        val responseCode = conn.responseCode
        // Only these three codes count as success; others, such as 201, are treated as failure.
        val success =
            responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED || responseCode == HttpURLConnection.HTTP_NO_CONTENT
        updateCastState(cast, success = success, checkFlag = checkFlag)
        if (!success) return
        sendingState().set(false)
        // The sending flag is cleared right away, but success is posted and loading cleared only
        // after two seconds.
        delay(2000)
        castSuccess.postValue(true)
        Log.d("4234234", "success")
        loadingState().set(false)
    } catch (e: Exception) {
        Log.e("CastRoku", "cast failed", e)
        updateCastState(cast, success = false, checkFlag = checkFlag)
        sendingState().set(false)
        loadingState().set(false)
    } finally {
        try {
            conn?.disconnect()
        } catch (e: Exception) {
        }
    }
}

/*
 * Sends a GET request to a URL and returns true only when the response code is 200.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

suspend fun checkXmlVidaa(url: String): Boolean {
    try {
        val urlRequest = URL(url)
        val connection = FirebasePerfUrlConnection.instrument(urlRequest.openConnection()) as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        val code = connection.responseCode
        Log.e("zzzzzzzzzzzz", "checkXmlVidaa: $urlRequest ---- $code")
        if (connection.responseCode == 200) {
            connection.disconnect()
            return true
        }
        connection.disconnect()
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
    return false
}

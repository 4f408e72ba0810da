/*
 * Sends remote-control actions to a networked TV over plain HTTP and reports the outcome through
 * the base view model's error and connection states. Key presses, app launches and text go through
 * the companion's callAPI overloads, which each launch an IO coroutine that POSTs to a path under
 * buildUrl(port, ip) of the current device. All request paths share one retry counter, guarded
 * with synchronized, which decides when repeated failures surface as an error state. connect first
 * reads the device's app list, syncs it into appRepository and then posts ConnectedState;
 * checkAppIsExists reads the same list to look up one app id.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import app.analytics.AnalyticsLogger
import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import counter.RetryCounter
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.elvilio.state.ConnectedState

class RokuViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseConnectTVViewModel(application, savedStateHandle) {

    /**
     * Counts consecutive request exceptions across every callAPI variant; it is locked on each
     * access because several IO coroutines may update it at once.
     */
    private val timeOut: RetryCounter by lazy {
        RetryCounter().apply { count = 0 }
    }
    /**
     * Starts as true.
     */
    val isShowWarningKeyBoard: ObservableBoolean by lazy { ObservableBoolean(true) }

    val statusControlNav: ObservableField<Int> by lazy { ObservableField(0) }

    companion object {
        fun buildUrl(port: Int, ip: String) = "http://$ip:$port/"
        fun sendCommandHttp(
            model: RokuViewModel,
            command: String,
            force: Boolean = false,
            isShowPopup: Boolean = true,
            isForPro: Boolean = false
        ) {
            Log.e(
                "TAG::",
                "sendCommandHTTP::: $command - $force $isShowPopup"
            )
            // The tap is logged before the purchase check, so taps that checkPurchase blocks are
            // logged too.
            AnalyticsLogger.logTapRemote(
                model.device,
                command
            )
            // force skips checkPurchase entirely; otherwise the key press is sent only when
            // checkPurchase(isShowPopup, isForPro) returns true.
            if (force) return callAPI(model, "keypress/$command")
            if (model.checkPurchase(isShowPopup, isForPro)) {
                callAPI(
                    model,
                    "keypress/$command"
                )
            }
        }
        fun callAPI(model: RokuViewModel, path: String) {
            model.viewModelScope.launch(Dispatchers.IO) {
                val currentDevice = model.device
                // With no device selected, no request is made and only the error state is posted.
                if (currentDevice == null) return@launch model.postErrorState()
                try {
                    var httpURLConnection: HttpURLConnection? = null
                    try {
                        val url =
                            buildUrl(currentDevice.port, currentDevice.ip) + path
                        httpURLConnection =
                            FirebasePerfUrlConnection.instrument(
                                URL(url)
                                    .openConnection()
                            ) as HttpURLConnection
                        httpURLConnection.connectTimeout =
                            10000
                        httpURLConnection.readTimeout =
                            10000
                        httpURLConnection.requestMethod =
                            "POST"
                        // Reading inputStream is what sends the POST; HttpURLConnection throws
                        // IOException here for statuses of 400 or more, so those reach the catch
                        // branch rather than the response-code check, and connect() afterwards has
                        // no further effect.
                        httpURLConnection.inputStream.close()
                        httpURLConnection.connect()
                        val responseCode =
                            httpURLConnection.responseCode
                        // Any other status posts an error but, since no exception was thrown,
                        // still resets the failure counter below.
                        if (responseCode != 200 && responseCode != 202 && responseCode != 204) {
                            model.postErrorState()
                        }
                        // A completed request clears the failure streak so a later isolated
                        // failure starts counting from zero again.
                        synchronized(model.timeOut) { model.timeOut.count = 0 }
                    } catch (th: Exception) {
                        synchronized(model.timeOut) {
                            // Failures 1 to 4 only raise the count from 0 to 4; the fifth
                            // consecutive failure, and every one after it until a success resets
                            // the count, posts the error state.
                            if (model.timeOut.count >= 4) {
                                model.postErrorState()
                            } else {
                                model.timeOut.count++
                            }
                        }
                    } finally {
                        try {
                            httpURLConnection?.disconnect()
                        } catch (e: Exception) {
                            model.postErrorState()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.setStateErrorConnect(e)
                }
            }
        }

        /**
         * Same request flow as the overload above, but onSuccess runs, on the IO dispatcher
         * thread, only for status 200, 202 or 204.
         */
        fun callAPI(
            model: RokuViewModel,
            path: String,
            onSuccess: () -> Unit
        ) {
            model.viewModelScope.launch(Dispatchers.IO) {
                val currentDevice = model.device
                if (currentDevice == null) return@launch model.postErrorState()
                try {
                    var httpURLConnection: HttpURLConnection? = null
                    try {
                        val url = buildUrl(currentDevice.port, currentDevice.ip) + path
                        httpURLConnection =
                            FirebasePerfUrlConnection.instrument(
                                URL(url)
                                    .openConnection()
                            ) as HttpURLConnection
                        httpURLConnection.connectTimeout = 10000
                        httpURLConnection.readTimeout = 10000
                        httpURLConnection.requestMethod =
                            "POST"
                        httpURLConnection.inputStream.close()
                        httpURLConnection.connect()
                        val responseCode =
                            httpURLConnection.responseCode
                        when (responseCode) {
                            200, 202, 204 -> {
                                onSuccess()
                            }
                            else -> {
                                model.postErrorState()
                            }
                        }
                        synchronized(model.timeOut) { model.timeOut.count = 0 }
                    } catch (th: Exception) {
                        synchronized(model.timeOut) {
                            if (model.timeOut.count >= 4) {
                                model.postErrorState()
                            } else {
                                model.timeOut.count++
                            }
                        }
                    } finally {
                        try {
                            httpURLConnection?.disconnect()
                        } catch (e: Exception) {
                            model.postErrorState()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.setStateErrorConnect(e)
                }
            }
        }


        /**
         * Queries a fixed port 8060 instead of a device's own port and sets no timeouts, so the
         * wait is bounded only by the connection's defaults.
         */
        suspend fun checkRokuStatus(ip: String): Boolean = withContext(Dispatchers.IO) {
            val url = "http://$ip:8060/query/device-info"
            try {
                val url2 = URL(url)
                val urlConnection =
                    FirebasePerfUrlConnection.instrument(url2.openConnection()) as HttpURLConnection
                urlConnection.requestMethod = "GET"

                val responseCode = urlConnection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val reader = BufferedReader(InputStreamReader(urlConnection.inputStream))
                    val response = StringWriter()
                    val buffer = CharArray(8192)
                    var len: Int
                    // Copies the body in chunks of up to 8192 characters until read returns -1.
                    while (reader.read(buffer).also { len = it } >= 0) {
                        response.write(buffer, 0, len)
                    }
                    reader.close()
                    // The device counts as on only if the body contains this exact power-mode
                    // element; any other status or an IOException yields false.
                    return@withContext response.toString().contains("<power-mode>PowerOn</power-mode>")
                }
                urlConnection.disconnect()
                return@withContext false
            } catch (e: IOException) {
                return@withContext false
            }
        }
    }


    /**
     * Returns true as soon as one listed app has the requested id; it returns false when no listed
     * app matches, when the status is not 200, or when an exception occurs, after that exception
     * is passed to setStateErrorConnect.
     */
    suspend fun checkAppIsExists(device: Device, appId: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val ipAddress = device.ip
                val port = device.port

                val url = "${buildUrl(port, ipAddress)}query/apps"
                val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000

                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val reader = BufferedReader(InputStreamReader(connection.inputStream))

                    while (true) {
                        val line = reader.readLine()!!
                        // Skips the XML declaration and the opening apps tag, so that only one app
                        // element per line reaches parseApp.
                        if (line.contains("UTF") || line.contains("<apps>")) continue
                        if (line.contains("</apps>")) {
                            reader.close()
                            break
                        }

                        val app = parseApp(device.port, line, device.ip)
                        if (app.appId == appId) {
                            reader.close()
                            connection.disconnect()
                            return@withContext true
                        }
                    }
                }
            } catch (e: Exception) {
                setStateErrorConnect(e)
            }
            false
        }

    fun parseApp(port: Int, line: String, url: String): DataX {
        return (appRegex.find(line)?.groupValues?.let { gr ->
            DataX(
                appId = gr[1],
                app_type = gr[2],
                icon = "http://$url:$port/query/icon/${gr[1]}",
                name = gr[4],
                type = TypeDevices.ROKU
            )
        } ?: DataX())
    }

    /**
     * Groups are the numeric id, the type, the version (not used by parseApp) and the display
     * name; lazy initialisation means the later declaration is safe to use from parseApp.
     */
    private val appRegex by lazy { Regex("<app id=\"(\\d+)\" type=\"([^\"]+)\" version=\"([^\"]+)\">(.+?)</app>") }
    suspend fun getApp(devices: TypeDevices, appId: String?) : DataX? = withContext(Dispatchers.IO) {
        // A null appId is looked up as an empty string.
        appRepository.findApp(devices, appId.orEmpty())
    }

    fun launchApp(appId: String) {
        // Unlike launchAppDirect, nothing is sent unless checkPurchase(true) passes.
        if (!checkPurchase(true)) return
        callAPI(this@RokuViewModel, "launch/$appId")
    }

    fun launchAppDirect(appId: String) {
        callAPI(this@RokuViewModel, "launch/$appId")
    }

    fun sendKeyPress(command: String) {
        callAPI(this@RokuViewModel, "keypress/$command")
    }

    /**
     * Requests the app list on fixed port 8060, while parseApp builds icon URLs from
     * viewModel.port; the callback receives TypeDevices.ROKU on success, on a non-200 status and
     * on an exception alike.
     */
    override suspend fun connect(viewModel: Device, forHome: Boolean, callback: ((TypeDevices) -> Unit)?) {
        try {
            val appsXML = URL(buildUrl(8060, viewModel.ip) + "query/apps")
            val connection = FirebasePerfUrlConnection.instrument(appsXML.openConnection()) as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val ret = arrayListOf<DataX>()

                while (true) {
                    val line = reader.readLine()!!
                    if (line.contains("UTF") || line.contains("<apps>")) continue
                    if (line.contains("</apps>")) {
                        reader.close()
                        // The full list is stored before ConnectedState is posted, so observers of
                        // the connected state can already read the synced apps.
                        appRepository.syncApps(ret, TypeDevices.ROKU)
                        Log.d("RokuViewModel", "initAndConnect: Success")
                        postStateConnectTV(ConnectedState(null))
                        callback?.invoke(TypeDevices.ROKU)
                        return
                    }
                    ret.add(parseApp(viewModel.port, line, viewModel.ip))
                }
            }
            // Reached only when the status is not 200; the error is reported with no exception
            // attached.
            setStateErrorConnect(e = null)
            callback?.invoke(TypeDevices.ROKU)
        } catch (e2: Exception) {
            setStateErrorConnect(e2)
            callback?.invoke(TypeDevices.ROKU)
        }
    }

    fun sendLitText(command: String) {
        var encryptLetter = command
        Log.e(
            RokuViewModel::class.java.simpleName,
            "sendCommandLitHTTP: $command"
        )
        try {
            // If encoding throws, the unencoded command is sent as is.
            encryptLetter = URLEncoder.encode(command, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        callAPI(this@RokuViewModel, "keypress/Lit_$encryptLetter")
    }

    // Sends the text one character per request; the rest follows after a 200 response.
    fun callAPI(command: String, isShowPopup: Boolean) {
        // Each character is sent from a new coroutine, so the text goes out as a chain of separate
        // requests, e.g. "ab" sends Lit_a and, after a 200, Lit_b.
        viewModelScope.launch(Dispatchers.IO) {
            val currentDevice = device
            if (currentDevice == null) {
                // Unlike the companion callAPI, a missing device posts an error only when
                // isShowPopup is false.
                if (!isShowPopup) postErrorState()
                return@launch
            }
            try {
                var httpURLConnection: HttpURLConnection? = null
                try {
                    // Only the first character is URL-encoded and sent; an empty command throws
                    // here and is counted as a failed attempt.
                    val encodeToString = URLEncoder.encode(command[0].toString(), "UTF-8")
                    httpURLConnection = FirebasePerfUrlConnection.instrument(
                        URL(
                            (buildUrl(currentDevice.port, currentDevice.ip) + "keypress/Lit_") + encodeToString
                        ).openConnection()
                    ) as HttpURLConnection
                    httpURLConnection.connectTimeout = 10000
                    httpURLConnection.readTimeout = 10000
                    httpURLConnection.requestMethod = "POST"
                    httpURLConnection.inputStream.close()
                    httpURLConnection.connect()
                    val responseCode = httpURLConnection.responseCode
                    if (responseCode != 200 && responseCode != 202 && responseCode != 204) {
                        postErrorState()
                    }
                    // A 202 or 204 reply ends the chain quietly, leaving the remaining characters
                    // unsent.
                    if (responseCode == 200 && command.length > 1) {
                        callAPI(command.substring(1), isShowPopup)
                    }
                } catch (th: Exception) {
                    synchronized(timeOut) {
                        // Reaching the failure limit here also reports the exception through
                        // setStateErrorConnect, on top of posting the error state.
                        if (timeOut.count >= 4) {
                            postErrorState()
                            setStateErrorConnect(th)
                        } else {
                            timeOut.count++
                        }
                    }
                } finally {
                    try {
                        httpURLConnection?.disconnect()
                    } catch (e: Exception) {
                        setStateErrorConnect(e)
                    }
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                setStateErrorConnect(e2)
            }
        }
    }


    /** Sends one ECP request (a path such as "launch/11?contentId=<id>") to the current Roku. */
    fun sendRequest(path: String) {
        callAPI(this, path)
    }
}

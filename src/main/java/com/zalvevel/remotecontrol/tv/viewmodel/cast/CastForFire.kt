/*
 * POSTs a hex-encoded payload to a device's local HTTP endpoint with fixed headers and reports the
 * outcome to the cast view model. Only HTTP 200 counts as success, and any other response reports
 * nothing. An exception reports failure. Once a connection is opened, it is disconnected on every
 * path.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.delay
import prefs.AppPreferences

suspend fun castForFire(
    device: Device,
    castViewModel: CastViewModel,
    typeCast: TypeCast,
    showIap: Boolean?,
    data: String
) {
    var conn: HttpURLConnection? = null

    try {
        // The host is the device IP, and the port is read from stored preferences under PORT_FIRE.
        val url = URL("http://" + device.ip + ":" + AppPreferences.get<Int>("PORT_FIRE") + "/whisperlink")
        conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

        conn.requestMethod = "POST"

        conn.setRequestProperty("x-amzn-dev-uuid", "9FE46B7B99429F6C74709C06CF07D21B")
        conn.setRequestProperty("x-amzn-dev-name", "")
        conn.setRequestProperty("x-amzn-dev-type", "0")
        conn.setRequestProperty("x-amzn-dev-version", "0")
        conn.setRequestProperty("x-amzn-svc-uuid", "amzn.thin.pl")
        conn.setRequestProperty("x-amzn-svc-version", "0")
        conn.setRequestProperty("x-amzn-channel", "inet")
        conn.setRequestProperty("x-amzn-connection-id", "6916")
        conn.setRequestProperty("x-amzn-connection-version", "0")
        conn.setRequestProperty(
            "x-amzn-connection-metadata",
            "{\"unsecurePort\":46638,\"securePort\":0}"
        )
        conn.setRequestProperty("x-amzn-svc-hash", "S/FRy5cPXE")

        conn.doOutput = true

        val os = conn.outputStream

        // The caller passes hex text, so it is turned back into raw bytes before writing.
        os.write(CommonUtils.hexStringToBytes(data))

        os.flush()

        val responseCode = conn.responseCode

        if (responseCode == HttpURLConnection.HTTP_OK) {
            castViewModel.loadingLive().set(false)

            // The loading flag is cleared first. After a one-second pause, success is posted,
            // connecting is cleared and the result is handled.
            delay(1000)

            castViewModel.castSuccess.postValue(true)
            castViewModel.connectingLive().set(false)
            os.close()
            castViewModel.handleCastResult(
                type = typeCast,
                isSuccess = true,
                checkCastPremium = showIap
            )
        }
    } catch (e: Exception) {
        // A failure while connecting, writing or reading the response reports an unsuccessful cast
        // with the same premium flag.
        println("[FireTv] Error sending request: " + e.message)

        castViewModel.handleCastResult(
            type = typeCast,
            isSuccess = false,
            checkCastPremium = showIap
        )
    } finally {
        try {
            conn?.disconnect()
        } catch (_: Exception) {
        }
    }
}

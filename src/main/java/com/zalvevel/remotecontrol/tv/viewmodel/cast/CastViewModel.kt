/*
 * Drives casting of photos, video, audio and web links from the phone to a TV. A local file is
 * first served over HTTP by a NanoHTTPD server: a FileServer made per file by serveFile, or the
 * shared UploadServer on port 6789. Its URL then goes to the TV by one of two routes: UPnP
 * AVTransport SOAP calls, where SetAVTransportURI must answer 200 before Play is sent, or the
 * Samsung multiscreen VideoPlayer.playContent. The servers, connectedDevice and the loading flags
 * and events are shared state across all paths, and the UI binds to them. castMedia(Uri, Boolean)
 * and uploadFireServe need startUploadServer to have run first, or they only raise
 * showDialogError.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.samsung.multiscreen.Error
import com.karumi.dexter.Dexter
import com.samsung.multiscreen.Player
import com.samsung.multiscreen.PhotoPlayer
import com.samsung.multiscreen.Result
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import app.analytics.PermissionsCallback
import fi.iki.elonen.NanoHTTPD
import com.zalvevel.remotecontrol.tv.server.FileServer
import com.zalvevel.remotecontrol.tv.server.UploadServer
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.NetworkUtils
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver.StatusNetwork
import com.zalvevel.remotecontrol.tv.utils.checknetwork.NetworkConnectivityObserver
import com.zalvevel.remotecontrol.tv.view.dialog.PermissionDialog
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import com.samsung.multiscreen.VideoPlayer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Besides holding cast state, it acts as a ConnectSDK discovery listener, although only
 * onDeviceAdded has a body, and that body only logs. The application context is reached through
 * getContext.
 */
class CastViewModel(application: Application, handle: SavedStateHandle) :
    BaseViewModel(application, handle), DiscoveryManagerListener {

    /**
     * Set by serveFile and stopped and cleared by stopServer; a new serveFile stops the previous
     * server before it replaces it.
     */
    var fileServer: FileServer? = null
    /**
     * Replaced with a fresh instance on every startUploadServer call. stopServer stops it but
     * keeps the reference, so later isAlive checks read false.
     */
    var uploadServer: UploadServer? = null
    /**
     * Cached by checkIsConnected; when it is null or disconnected, the first connected device
     * found by discovery takes its place.
     */
    var connectedDevice: ConnectableDevice? = null
    /**
     * The Samsung player that castFileOtherTV passes to castImageSamSung; while it is null, that
     * route sends nothing.
     */
    var videoPlayer: VideoPlayer? = null
    var samsungPlayer: PhotoPlayer? = null

    /**
     * Lazy access to the ConnectSDK singleton; getCurrentDevices reads its allDevices map.
     */
    val mDiscoveryManager: DiscoveryManager by lazy {
        DiscoveryManager.getInstance()
    }

    private val listUriSelected by lazy {
        ArrayList<Uri>()
    }

    private val statusLive = MutableLiveData<Boolean>()

    private val networkConnectivityObserver = NetworkConnectivityObserver(application)
    /**
     * Starts as IDLE and then mirrors each status emitted by the connectivity observer in init.
     */
    val getState = MutableStateFlow(StatusNetwork.IDLE)

    /**
     * Set to true by checkIsConnected when no discovered device is connected, so the screen can
     * ask for a reconnection.
     */
    val reconnectWifi: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    init {
        // Collects connectivity for the ViewModel's life on IO; the collection ends when
        // viewModelScope is cancelled after onCleared. If observe throws, getState keeps its last
        // value and collection does not restart.
        viewModelScope.launch(Dispatchers.IO) {
            var state = StatusNetwork.Available
            try {
                networkConnectivityObserver.observe().collect {
                    state = it
                    getState.value = it
                }
            } catch (e: Exception) {
                // Network observation errors are ignored
            }
        }
    }

    /**
     * Starts as IMAGE. castMedia(url) and a granted permissionStorage change it, and serveFile
     * passes its name to the FileServer it builds.
     */
    val typeCastLive = ObservableField(TypeCast.IMAGE)
    val isLoading: ObservableBoolean by lazy {
        ObservableBoolean()
    }
    /**
     * Raised when a cast or upload starts and lowered after a successful cast; castMedia and
     * startUploadServer both raise it.
     */
    val showLoading: ObservableBoolean by lazy {
        ObservableBoolean()
    }
    /**
     * Raised when no live upload server exists or when an upload throws.
     */
    val showDialogError: ObservableBoolean by lazy {
        ObservableBoolean()
    }
    /**
     * Percent of playback from 0 to 100, written only by updateProgress from currentTime and
     * totalTime.
     */
    val listenerProcess: ObservableField<Int> by lazy {
        ObservableField<Int>()
    }
    val listenerVolume: ObservableField<Float> by lazy {
        ObservableField<Float>()
    }
    val isPlay: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>()
    }
    val isLoop: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>()
    }
    val isReverse: ObservableBoolean by lazy {
        ObservableBoolean()
    }
    val currentTime: ObservableField<Long> by lazy {
        ObservableField<Long>()
    }
    val totalTime: ObservableField<Long> by lazy {
        ObservableField<Long>()
    }

    // What the audio control panel (layout_control_audio, CastControlBinding) shows: the two
    // time texts (ms), the seek bar's progress, the selected state of its slot-1 image, whether
    // its slot-3 button is shown, and the state (0, 1 or other) its cast icon is drawn for.
    val timeDuration: ObservableField<Long> by lazy {
        ObservableField<Long>(0L)
    }
    val timeRemain: ObservableField<Long> by lazy {
        ObservableField<Long>(0L)
    }
    val typeOfService: ObservableField<Int> by lazy {
        ObservableField<Int>(0)
    }
    val visibleUi: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    // Shown until a screen hides it.
    val visibleVolume: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(true)
    }
    val volumeService: ObservableField<Int> by lazy {
        ObservableField<Int>(0)
    }
    /**
     * Posted false at the start of each uploadFile, then true one second after a 200 reply or on
     * Samsung onSuccess. castSuccess, playerVisible and playerReadyEvent all return this same
     * object.
     */
    private val _castSuccess = SingleLiveEvent<Boolean>()
    val castSuccess: SingleLiveEvent<Boolean> by lazy {
        _castSuccess
    }
    private val tag = CastViewModel::class.java.simpleName

    private val listenUploadFileSuccess: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    val uploadFileSuccess: SingleLiveEvent<Boolean> by lazy {
        listenUploadFileSuccess
    }

    private fun getContext(): Application = getApplication()

    /** The message of the last failed cast to the Samsung player. */
    val errorEvent: SingleLiveEvent<String> by lazy {
        SingleLiveEvent<String>()
    }

    /** True once a cast has ended, whether it worked or failed; false while one is under way. */
    val castFinished: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    /** The local file now served by the upload server (castMediaWithServer). */
    val uploadedUri: SingleLiveEvent<Uri> by lazy {
        SingleLiveEvent<Uri>()
    }

    /** The local photo now served by the upload server (uploadImage). */
    val uploadFileUri: SingleLiveEvent<Uri> by lazy {
        SingleLiveEvent<Uri>()
    }

    /** The player on the TV shows the cast media: the same event as castSuccess. */
    val playerVisible: SingleLiveEvent<Boolean>
        get() = castSuccess

    /** True when the TV has taken the cast, so the local preview player may start. */
    fun playerReadyEvent(): SingleLiveEvent<Boolean> = castSuccess

    /** True when the connection to the TV has come back, so the current media is sent again. */
    fun connectedLiveData(): MutableLiveData<Boolean> = reconnectWifi

    /**
     * Passes the type straight to the purchase check, with no mapping of its own.
     */
    fun canCast(typeShowIAP: TypeShowIAP): Boolean = checkPurchaseCast(typeShowIAP)

    /**
     * Puts a local file on the upload server (port 6789); once it is there, its uri is posted to
     * [event] and the screen sends the server's URL for it to the TV.
     */
    private fun serveWithUploadServer(dataUri: Uri, event: SingleLiveEvent<Uri>) {
        // Any earlier upload server is stopped and a new one started first, so each call serves
        // through a fresh server.
        startUploadServer()
        castFinished.value = false
        viewModelScope.launch {
            try {
                // The event fires only when uploadFile returns without throwing; a throw clears
                // loading and raises the error dialog in its place.
                uploadServer?.uploadFile(dataUri)
                event.value = dataUri
            } catch (e: Exception) {
                e.printStackTrace()
                showLoading.set(false)
                showDialogError.set(true)
            }
        }
    }

    /**
     * Differs from uploadImage only in which event receives the uri.
     */
    fun castMediaWithServer(dataUri: Uri) = serveWithUploadServer(dataUri, uploadedUri)

    fun uploadImage(dataUri: Uri) = serveWithUploadServer(dataUri, uploadFileUri)

    /**
     * Puts a local file on the upload server that CastMediaActivity started (port 6789; an image
     * is scaled first) and casts its URL there, at the phone's address, as uploadFileSuccess
     * builds it for the other brands; with no server running, the error dialog shows (as
     * uploadFireServe). isOtherPort is passed on to uploadFile.
     */
    fun castMedia(dataUri: Uri, isOtherPort: Boolean) {
        castFinished.value = false
        Log.d(tag, "castMedia: $dataUri otherPort=$isOtherPort")
        // Copying the field to a local keeps the alive check and the later upload on the same
        // server, even if startUploadServer swaps the field in between.
        val server = uploadServer
        if (server == null || !server.isAlive) {
            showDialogError.set(true)
            return
        }
        showLoading.set(true)
        viewModelScope.launch {
            server.uploadFile(dataUri)
            val url = "http://${NetworkUtils.getLocalIpAddress()}:6789/${CommonUtils.getFileName(getContext(), dataUri)}"
            uploadFile(dataUri, url, isOtherPort = isOtherPort)
        }
    }

    fun castImage(dataUri: Uri, isOtherPort: Boolean) = castMedia(dataUri, isOtherPort)

    /** Casts media that is already on the web (url): no local server is needed. */
    fun castMedia(dataUri: Uri, url: String, isImage: Boolean, typeName: String) {
        // Records the type first, so anything that reads typeCastLive afterwards sees image or
        // video.
        typeCastLive.set(if (isImage) TypeCast.IMAGE else TypeCast.VIDEO)
        uploadFile(dataUri, url, title = typeName)
    }

    /** Sends the media at url to the TV; the same route as uploadFile. */
    fun sendMedia(dataUri: Uri, url: String?, isYoutube: Boolean?, isOtherPort: Boolean, title: String?) {
        // A null url is passed on as an empty string.
        uploadFile(dataUri, url.orEmpty(), isYoutube, isOtherPort, title)
    }

    /**
     * Only writes its arguments to the debug log, on the IO dispatcher.
     */
    fun logCast(
        castType: TypeCast? = null,
        deviceType: Player? = null,
        useDeviceServer: Boolean,
        getPurchase: Boolean? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(tag, "logCast: $castType $deviceType $useDeviceServer $getPurchase")
        }
    }

    /**
     * Serves one uri through a new FileServer. Each non-empty URL that the server's status tracker
     * emits is cast with uploadFile on the default port. The observer is added with
     * observeForever, so it is not tied to any lifecycle.
     */
    fun serveFile(dataUri: Uri) {
        fileServer?.stopServer()

        showLoading.set(true)

        val httpd: NanoHTTPD? = fileServer
        if (httpd != null) {
            if (httpd.isAlive) {
                stopServer()
            }
        }

        // A null typeCastLive falls back to the IMAGE name.
        val server = FileServer(
            dataUri,
            (typeCastLive.get() ?: TypeCast.IMAGE).name,
            getContext()
        )
        server.getStatusTracker.observeForever { url ->
            if (!url.isNullOrEmpty()) {
                uploadFile(dataUri, url, isOtherPort = false)
            }
        }
        fileServer = server
        // Started on IO because starting binds a socket. An IOException is only printed, which
        // leaves fileServer set but not alive.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                fileServer?.start()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For VIDEO the purchase key depends on isYoutube: null gives VIDEO, true gives YOUTUBE and
     * false gives IPTV. For example, a VIDEO cast with isYoutube=false is checked as IPTV.
     */
    internal fun checkPurchase(isYoutube: Boolean?, typeCast: TypeCast): Boolean {
        return when (typeCast) {
            TypeCast.IMAGE -> checkPurchaseCast(TypeShowIAP.IMAGE)
            TypeCast.VIDEO -> if (isYoutube == null) {
                checkPurchaseCast(TypeShowIAP.VIDEO)
            } else if (isYoutube) {
                checkPurchaseCast(TypeShowIAP.YOUTUBE)
            } else {
                checkPurchaseCast(TypeShowIAP.IPTV)
            }

            TypeCast.AUDIO -> checkPurchaseCast(TypeShowIAP.AUDIO)
            TypeCast.IPTV -> checkPurchaseCast(TypeShowIAP.IPTV)
        }
    }

    /**
     * Posts SetAVTransportURI to the TV. The target is port 9197 at /upnp/control/AVTransport1, or
     * port 18400 at /upnp/control/mingusavtr when isOtherPort is true. Only a 200 reply leads on
     * to playUri on the same port, the cast log and the success event. A non-200 reply only logs
     * and returns, leaving the loading flags as they were. An exception is printed and logged as a
     * cast without the device server.
     */
    private suspend fun sendSetAVTransportURIRequest(
        device: Device,
        uri: String,
        typeCast: TypeCast,
        title: String,
        isYoutube: Boolean?,
        isOtherPort: Boolean
    ) {
        var currentUri = uri
        // The URI is placed inside an XML body twice, so a raw "&" would make the SOAP envelope
        // invalid. For example, "w?v=1&t=2" becomes "w?v=1&amp;t=2". Only YouTube links get this
        // escaping; other URIs and the title are inserted as given.
        if (isYoutube == true) {
            currentUri = uri.replace("&", "&amp;")
        }
        Log.e(tag, "sendSetAVTransportURIRequest: $uri -- $title")
        val url = URL("http://" + device.ip + ":9197/upnp/control/AVTransport1")
        val url1 = URL("http://" + device.ip + ":18400/upnp/control/mingusavtr")
        val connection = (if (isOtherPort) url1 else url).openConnection() as HttpURLConnection
        // Picks the DIDL-Lite class: VIDEO and AUDIO have their own class, while IMAGE and IPTV
        // both fall to imageItem.
        val upnpClass = when (typeCast) {
            TypeCast.VIDEO -> "object.item.videoItem"
            TypeCast.AUDIO -> "object.item.audioItem"
            else -> "object.item.imageItem"
        }
        try {
            connection.requestMethod = "POST"
            connection.setRequestProperty(
                "SOAPAction",
                "\"urn:schemas-upnp-org:service:AVTransport:1#SetAVTransportURI\""
            )
            connection.doOutput = true
            // The DIDL-Lite metadata is written with &lt; and &gt; because it travels as text
            // inside CurrentURIMetaData. trimIndent drops the leading blank line, so the XML
            // declaration is the first thing sent.
            val body = """
            <?xml version="1.0" encoding="utf-8"?>
            <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
              <s:Body>
                <u:SetAVTransportURI xmlns:u="urn:schemas-upnp-org:service:AVTransport:1">
                  <InstanceID>0</InstanceID>
                  <CurrentURI>$currentUri</CurrentURI>
                  <CurrentURIMetaData>
                    &lt;DIDL-Lite xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/" xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/"&gt;
                        &lt;item id="0" parentID="-1" restricted="true"&gt;
                        &lt;dc:title&gt;$title&lt;/dc:title&gt;
                        &lt;upnp:class&gt;$upnpClass&lt;/upnp:class&gt;
                        &lt;res protocolInfo="http-get:*:*/*:*"&gt;$currentUri&lt;/res&gt;
                        &lt;/item&gt;
                    &lt;/DIDL-Lite&gt;
                  </CurrentURIMetaData>
                </u:SetAVTransportURI>
              </s:Body>
            </s:Envelope>
        """.trimIndent()
            val outputStream = connection.outputStream
            outputStream.write(body.toByteArray(Charsets.UTF_8))
            outputStream.flush()
            outputStream.close()
            // Reading responseCode sends the request and blocks until the TV replies, which is why
            // this runs off the main thread.
            val responseCode = connection.responseCode
            if (responseCode != 200) {
                Log.e(tag, "HTTP Error: $responseCode")
                return
            }
            Log.e(tag, "HTTP ok: $responseCode")
            connection.disconnect()
            // Play must go to the same endpoint that took the URI, so it reuses isOtherPort.
            if (isOtherPort) {
                playUri(device, true)
            } else {
                playUri(device, false)
            }
            logCast(typeCast, useDeviceServer = true, getPurchase = isYoutube)
            isLoading.set(false)
            // The success event follows one second after Play; postValue is used because this runs
            // on IO.
            delay(1000L)
            _castSuccess.postValue(true)
            showLoading.set(false)
        } catch (e: Exception) {
            e.printStackTrace()
            logCast(typeCast, useDeviceServer = false, getPurchase = isYoutube)
        } finally {
            // Runs on every exit, including the non-200 return, so the connection is always
            // released.
            connection.disconnect()
        }
    }

    /**
     * Checks the storage permission that fits the device: READ_EXTERNAL_STORAGE below API 33, and
     * from API 33 on the media permission for the type (video, audio, or images for the rest).
     * When it is not granted, a PermissionDialog is shown first, with title and message strings
     * chosen by audio versus other types, and confirming it goes on to permissionStorage. The
     * showLoading argument is passed on as requestPermission.
     */
    fun gotoCast(activity: FragmentActivity, typeCast: TypeCast, showLoading: Boolean) {
        val permissionState = if (Build.VERSION.SDK_INT < 33) {
            ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            when (typeCast) {
                TypeCast.VIDEO -> ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                )

                TypeCast.AUDIO -> ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.READ_MEDIA_AUDIO
                )

                else -> ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }
        }
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            val title = activity.getString(if (typeCast == TypeCast.AUDIO) 2132017307 else 2132017317)
            val message = activity.getString(if (typeCast == TypeCast.AUDIO) 2132017308 else 2132017318)
            PermissionDialog.create(activity, title, message) {
                permissionStorage(activity, typeCast, showLoading)
            }.show()
        } else {
            permissionStorage(activity, typeCast, showLoading)
        }
    }

    fun permissionStorage(activity: FragmentActivity, typeCast: TypeCast, requestPermission: Boolean) {
        // From API 33 on, every non-audio type asks for both images and video. For example, a
        // VIDEO cast checks only READ_MEDIA_VIDEO in gotoCast but requests IMAGES and VIDEO here.
        val listFile = if (Build.VERSION.SDK_INT < 33) {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            when (typeCast) {
                TypeCast.AUDIO -> listOf(Manifest.permission.READ_MEDIA_AUDIO)
                else -> listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }
        }
        // typeCastLive changes only on a grant; on a denial it keeps the earlier type.
        val onResult = { isGranted: Boolean ->
            if (isGranted) {
                typeCastLive.set(typeCast)
            }
            // Then the cast screen, or on a denial the code's permission prompt.
            permissionStorage(activity, requestPermission, typeCast)(isGranted)
        }
        // Dexter runs the request and reports through PermissionsCallback, which receives the same
        // list and onResult.
        Dexter.withContext(activity)
            .withPermissions(listFile)
            .withListener(PermissionsCallback(listFile, onResult))
            .check()
    }

    /**
     * Sends the AVTransport Play action, with InstanceID 0 and Speed 1, to the same port choice as
     * sendSetAVTransportURIRequest. On a 200 reply it clears isLoading and, one second later,
     * posts castSuccess true and clears showLoading. Non-200 replies and exceptions are only
     * logged or printed, so the caller goes on normally.
     */
    @Throws(IOException::class)
    suspend fun playUri(device: Device, isOtherPort: Boolean) {
        val url = URL("http://" + device.ip + ":9197/upnp/control/AVTransport1")
        val url1 = URL("http://" + device.ip + ":18400/upnp/control/mingusavtr")
        val connection = (if (isOtherPort) url1 else url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.setRequestProperty("SOAPAction", "\"urn:schemas-upnp-org:service:AVTransport:1#Play\"")
            connection.doOutput = true
            val outputStream = connection.outputStream
            val bytes =
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n  <s:Body>\n    <u:Play xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n      <InstanceID>0</InstanceID>\n      <Speed>1</Speed>\n    </u:Play>\n  </s:Body>\n</s:Envelope>"
                    .toByteArray(Charsets.UTF_8)
            outputStream.write(bytes)
            outputStream.flush()
            outputStream.close()
            val responseCode = connection.responseCode
            if (responseCode != 200) {
                Log.e(tag, "HTTP Error: $responseCode")
                return
            }
            connection.disconnect()
            Log.e(tag, "HTTP ok: $responseCode")
            isLoading.set(false)
            delay(1000L)
            _castSuccess.postValue(true)
            showLoading.set(false)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The old server's cache is cleared and the server stopped before a new one is made. If it
     * still reports alive, stopServer runs too, which also stops any FileServer. The new server
     * starts with NanoHTTPD's socket read timeout and is not a daemon thread. If start throws, the
     * field still points at the new server, whose isAlive is false, so castMedia then shows the
     * error dialog.
     */
    fun startUploadServer() {
        uploadServer?.clearCacheAndStop()
        showLoading.set(true)
        val runningServer: NanoHTTPD? = uploadServer
        if (runningServer != null && runningServer.isAlive) {
            stopServer()
        }
        val server = UploadServer(getContext())
        uploadServer = server
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point for every route to the TV. It raises showLoading, resets castSuccess to false
     * and runs routeCast on IO. The launch returns at once, so isLoading is cleared before
     * routeCast has done anything.
     */
    fun uploadFile(
        dataUri: Uri,
        pathUrl: String,
        isYoutube: Boolean? = null,
        isOtherPort: Boolean = false,
        title: String? = null
    ) {
        showLoading.set(true)
        _castSuccess.postValue(false)
        viewModelScope.launch(Dispatchers.IO) {
            // The current device's route (routeCast); each route runs its own purchase check.
            routeCast(dataUri, pathUrl, isYoutube, title)
        }
        isLoading.set(false)
    }

    /**
     * With a live upload server, each non-empty URL from its status tracker is cast through
     * uploadFile, with isDlnaLocal used as isOtherPort. Without a live server, only the error
     * dialog is raised.
     */
    fun uploadFireServe(dataUri: Uri, isDlnaLocal: Boolean) {
        val runningServer: NanoHTTPD? = uploadServer
        if (runningServer != null && runningServer.isAlive) {
            viewModelScope.launch {
                showLoading.set(true)
            }
            uploadServer?.getStatusTracker?.observeForever { url ->
                if (!url.isNullOrEmpty()) {
                    uploadFile(dataUri, url, isOtherPort = isDlnaLocal)
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                showLoading.set(false)
                showDialogError.set(true)
            }
        }
    }

    /**
     * Stops both servers when the ViewModel goes away; the network collection in init ends with
     * viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        stopServer()
    }

    /**
     * Logs a new device only when it has a first service and that service carries a description.
     */
    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        if (device != null) {
            val services = device.services
            if (services != null) {
                val service: DeviceService? = services.toList().getOrNull(0)
                if (service != null && service.serviceDescription != null) {
                    viewModelScope.launch {
                        Log.d(tag, "onDeviceAdded: ${device.friendlyName}")
                    }
                }
            }
        }
    }

    /**
     * Integer percent: current 30000 ms of a 120000 ms total gives 30000*100/120000 = 25. A null
     * current counts as 0 and a null total counts as 1.
     */
    fun updateProgress() {
        listenerProcess.set(
            (((currentTime.get() ?: 0L) * 100) / (totalTime.get() ?: 1L)).toInt()
        )
    }

    /**
     * Runs the Samsung cast only once a connected device is known; isDeviceServer is passed as
     * castImageSamSung's onLoopTime.
     */
    fun castFileOtherTV(path: String, type: TypeCast, isDeviceServer: Boolean?) {
        Log.d(CastViewModel::class.java.simpleName, "castFileOtherTV:$path")
        checkIsConnected {
            castImageSamSung(videoPlayer, path, isDeviceServer)
        }
    }

    /**
     * Maps the cast type one to one to a purchase key and, only if the check passes, sends
     * SetAVTransportURI on port 18400. When the check fails, nothing is sent and the loading flags
     * stay as they are.
     */
    suspend fun castForFireTV(
        device: Device,
        url: String,
        title: String,
        typeCast: TypeCast,
        isYoutube: Boolean?
    ) {
        val typeShowIAP = when (typeCast) {
            TypeCast.IMAGE -> TypeShowIAP.IMAGE
            TypeCast.VIDEO -> TypeShowIAP.VIDEO
            TypeCast.AUDIO -> TypeShowIAP.AUDIO
            TypeCast.IPTV -> TypeShowIAP.IPTV
        }
        withContext(Dispatchers.IO) {
            if (checkPurchaseCast(typeShowIAP)) {
                sendSetAVTransportURIRequest(device, url, typeCast, title, isYoutube, true)
            }
        }
    }

    /**
     * Same as castForFireTV, except that the caller picks the port through isOtherPort.
     */
    suspend fun castMediaDLNA(
        device: Device,
        url: String,
        title: String,
        typeCast: TypeCast,
        isYoutube: Boolean?,
        isOtherPort: Boolean
    ) {
        val typeShowIAP = when (typeCast) {
            TypeCast.IMAGE -> TypeShowIAP.IMAGE
            TypeCast.VIDEO -> TypeShowIAP.VIDEO
            TypeCast.AUDIO -> TypeShowIAP.AUDIO
            TypeCast.IPTV -> TypeShowIAP.IPTV
        }
        withContext(Dispatchers.IO) {
            if (checkPurchaseCast(typeShowIAP)) {
                sendSetAVTransportURIRequest(device, url, typeCast, title, isYoutube, isOtherPort)
            }
        }
    }

    /**
     * Casts path to a Samsung VideoPlayer. onLoopTime picks the purchase key the same way
     * checkPurchase uses isYoutube: null gives VIDEO, true gives YOUTUBE and false gives IPTV.
     * Nothing happens when the check fails or command is null. The title is Video_ followed by the
     * current millis, and the thumbnail uri is the media uri itself.
     */
    fun castImageSamSung(command: VideoPlayer?, path: String, onLoopTime: Boolean?) {
        Log.d(CastViewModel::class.java.simpleName, "castImageSamSung=$path")

        val isAllowed = if (onLoopTime == null) {
            checkPurchaseCast(TypeShowIAP.VIDEO)
        } else if (onLoopTime) {
            checkPurchaseCast(TypeShowIAP.YOUTUBE)
        } else {
            checkPurchaseCast(TypeShowIAP.IPTV)
        }
        if (isAllowed && command != null) {
            val uri = Uri.parse(path)
            val title = "Video_" + System.currentTimeMillis()
            val thumbnailUri = Uri.parse(path)
            // The cast's outcome: the loading flags clear and the cast is logged with its result.
            val callback = object : Result<Boolean> {
                // The loading flags clear, and both the success and finished events fire, before
                // the cast is logged.
                override fun onSuccess(result: Boolean?) {
                    Log.e("CastViewModel::", "onSuccess: ")
                    isLoading.set(false)
                    showLoading.set(false)
                    _castSuccess.value = true
                    castFinished.value = true
                    logCast(null, command, true, onLoopTime)
                }

                // The TV's error message goes to errorEvent, and castFinished is set so the screen
                // stops waiting.
                override fun onError(error: Error) {
                    Log.e("CastViewModel::", "onError Video: $error")
                    errorEvent.value = error.message
                    castFinished.value = true
                    logCast(null, command, false, onLoopTime)
                }
            }
            val data = JSONObject()
            try {
                // An empty path ends here without calling playContent. The loop finds the key
                // mapped to PLAYER_ERROR_INVALID_URI, so onError receives code 401 with that name
                // as its message.
                if (uri == null || uri.toString().isEmpty()) {
                    val errors = HashMap<Int, String>()
                    errors[100] = "PLAYER_ERROR_UNKNOWN"
                    errors[101] = "PLAYER_ERROR_GENEREIC"
                    errors[102] = "PLAYER_ERROR_CONNECTION_FAILED"
                    errors[103] = "PLAYER_ERROR_AUDIO_CODEC_NOT_SUPPORTED"
                    errors[104] = "PLAYER_ERROR_NOT_SUPPORTED_FILE"
                    errors[105] = "PLAYER_ERROR_VIDEO_CODEC_NOT_SUPPORTED"
                    errors[106] = "PLAYER_ERROR_PLAYER_NOT_LOADED"
                    errors[107] = "PLAYER_ERROR_INVALID_OPERATION"
                    errors[108] = "PLAYER_ERROR_INVALID_PARAMETER"
                    errors[109] = "PLAYER_ERROR_NO_SUCH_FILE"
                    errors[110] = "PLAYER_ERROR_SEEK_FAILED"
                    errors[111] = "PLAYER_ERROR_REWIND"
                    errors[112] = "PLAYER_ERROR_FORWARD"
                    errors[113] = "PLAYER_ERROR_RESTORE"
                    errors[114] = "PLAYER_ERROR_RESOURCE_LIMIT"
                    errors[115] = "PLAYER_ERROR_INVALID_STATE"
                    errors[116] = "PLAYER_ERROR_NO_AUTH"
                    errors[117] = "PLAYER_ERROR_LAST_CONTENT"
                    errors[118] = "PLAYER_ERROR_CURRENT_CONTENT"
                    errors[401] = "PLAYER_ERROR_INVALID_URI"
                    errors[500] = "PLAYER_ERROR_INTERNAL_SERVER"
                    errors[300] = "PLAYER_ERROR_INVALID_TV_RESPONSE"
                    var code = 0
                    for ((key, value) in errors) {
                        if ("PLAYER_ERROR_INVALID_URI" == value) {
                            code = key
                        }
                    }
                    callback.onError(Error.create(code.toLong(), errors[code], errors[code]))
                    return
                }
                // JSONObject.put can throw JSONException, which the catch below turns into an
                // error.
                data.put("uri", uri)
                if (title != null) {
                    data.put("title", title)
                }
                if (thumbnailUri != null) {
                    data.put("thumbnailUrl", thumbnailUri)
                }
            } catch (e: Exception) {
                val errors = HashMap<Int, String>()
                errors[100] = "PLAYER_ERROR_UNKNOWN"
                errors[101] = "PLAYER_ERROR_GENEREIC"
                errors[102] = "PLAYER_ERROR_CONNECTION_FAILED"
                errors[103] = "PLAYER_ERROR_AUDIO_CODEC_NOT_SUPPORTED"
                errors[104] = "PLAYER_ERROR_NOT_SUPPORTED_FILE"
                errors[105] = "PLAYER_ERROR_VIDEO_CODEC_NOT_SUPPORTED"
                errors[106] = "PLAYER_ERROR_PLAYER_NOT_LOADED"
                errors[107] = "PLAYER_ERROR_INVALID_OPERATION"
                errors[108] = "PLAYER_ERROR_INVALID_PARAMETER"
                errors[109] = "PLAYER_ERROR_NO_SUCH_FILE"
                errors[110] = "PLAYER_ERROR_SEEK_FAILED"
                errors[111] = "PLAYER_ERROR_REWIND"
                errors[112] = "PLAYER_ERROR_FORWARD"
                errors[113] = "PLAYER_ERROR_RESTORE"
                errors[114] = "PLAYER_ERROR_RESOURCE_LIMIT"
                errors[115] = "PLAYER_ERROR_INVALID_STATE"
                errors[116] = "PLAYER_ERROR_NO_AUTH"
                errors[117] = "PLAYER_ERROR_LAST_CONTENT"
                errors[118] = "PLAYER_ERROR_CURRENT_CONTENT"
                errors[401] = "PLAYER_ERROR_INVALID_URI"
                errors[500] = "PLAYER_ERROR_INTERNAL_SERVER"
                errors[300] = "PLAYER_ERROR_INVALID_TV_RESPONSE"
                // The loop resolves PLAYER_ERROR_UNKNOWN to key 100, which is reported with that
                // name.
                var code = 0
                for ((key, value) in errors) {
                    if ("PLAYER_ERROR_UNKNOWN" == value) {
                        code = key
                    }
                }
                callback.onError(Error.create(code.toLong(), errors[code], errors[code]))
            }

            // The outcome arrives later through the callback's onSuccess or onError.
            command.playContent(uri, title, thumbnailUri, callback)
        }
    }

    /**
     * The callback runs at once when the cached device is connected. Otherwise discovered devices
     * are searched off the main thread, and the first connected one is cached before the callback
     * runs. When none is connected, reconnectWifi is set and the callback does not run at all.
     */
    fun checkIsConnected(callback: () -> Unit) {
        val device = connectedDevice
        if (device != null && device.isConnected) {
            callback.invoke()
        } else {
            viewModelScope.launch {
                val connected = getCurrentDevices().firstOrNull { it.isConnected }
                if (connected != null) {
                    connectedDevice = connected
                    callback.invoke()
                } else {
                    reconnectWifi.value = true
                }
            }
        }
    }

    /**
     * The upload server is stopped while holding its own monitor. The FileServer is both stopped
     * and dropped, but the upload server reference stays, not alive.
     */
    fun stopServer() {
        uploadServer?.let {
            synchronized(it) {
                it.clearCacheAndStop()
            }
        }
        uploadServer?.clearCacheAndStop()
        fileServer?.stop()
        fileServer?.stopServer()
        fileServer = null
    }

    /**
     * Returns a snapshot of every device known to discovery, not only connected ones;
     * checkIsConnected filters by isConnected.
     */
    suspend fun getCurrentDevices(): List<ConnectableDevice> {
        return withContext(Dispatchers.IO) {
            mDiscoveryManager.allDevices.values.toList()
        }
    }

    /**
     * Removal, update and discovery failure have no effect here; checkIsConnected rechecks
     * connectedDevice through isConnected each time.
     */
    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {

    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {

    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {

    }

    /** The log tag, for the Java and extension pieces of the cast routes. */
    val TAG: String
        get() = tag

    companion object {
        /** The end of a ConnectSDK cast (CastMediaLaunchListener): logCast with no player, as updateCastState. */
        @JvmStatic
        fun onCastResult(viewModel: CastViewModel, type: TypeCast, player: Player?, success: Boolean, checkFlag: Boolean?, mask: Int) =
            viewModel.updateCastState(type, success, checkFlag)
    }
}

/*
 * Picks how to cast one local or remote media item to the connected TV, based on the file's
 * extension and the device family. `run` derives a display name and an extension, sorts the
 * extension into video, image or audio, then hands `mediaUrl` to the `CastViewModel` method for
 * that device type. Samsung devices follow the `ss_new` preference: set, they use `castToSmartTv`;
 * unset, they use the older player path. For images on that older path, the method itself opens a
 * WebSocket channel to the TV when no started session exists, then starts photo playback on the
 * `PlayerAdapter`.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import callback.ConnectHandler
import com.google.android.gms.internal.ads.qk
import com.samsung.multiscreen.Player.ContentType
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import app.analytics.UriPaths
import future.ResultFuture
import app.model2.MultiHolder
import http.WebClient
import httpcore.ClientCall
import httpcore.HttpRequest
import httpcore.SslMiddleware
import httpcore.UriRequest
import app.bridge.PlayerAdapter
import prefs.AppPreferences
import server.ServerResponse
import app.cast.session.CastCallback
import app.cast.session.Error
import app.cast.session.ImageCastCallback
import app.cast.session.SessionInfo
import java.io.File
import java.nio.ByteBuffer
import java.nio.LongBuffer
import java.util.HashMap
import java.util.UUID
import org.json.JSONObject

/**
 * Holds one cast request. `iptv` and a non-null `subtitleFlag` both make `title` the shown name
 * instead of the file name. `subtitleFlag` is also forwarded to the video casts, and on Fire TV it
 * changes the URL. `fileUri` is read only for its name and extension; the TV itself receives
 * `mediaUrl`.
 */
internal class UploadFileCoroutine(
    private val iptv: Boolean,
    private val subtitleFlag: Boolean?,
    private val viewModel: CastViewModel,
    private val fileUri: Uri,
    private val title: String?,
    private val mediaUrl: String,
) {
    /**
     * Does its work as a single pass with no retry. Every branch ends by calling one cast method
     * on `viewModel`, except the legacy Samsung image branch, which may build and send the channel
     * handshake itself. Each call runs on the caller's coroutine, since nothing here switches
     * dispatcher.
     */
    suspend fun run() {
        // IPTV streams and subtitle casts use the caller's title, falling back to an empty string.
        // Other casts take the last path segment that `UriPaths.getFilePath` resolves for
        // `fileUri`, so `/sdcard/Movies/clip.mp4` gives `clip.mp4`.
        val fileName = if (iptv || subtitleFlag != null) {
            title ?: ""
        } else {
            File(UriPaths.getFilePath(viewModel.getAppContext(), fileUri).toString()).name
        }

        // Only a `Device` instance is handled. Any other value, including null, falls into the
        // empty `else` branch at the end, so the call returns without casting or reporting
        // anything.
        when (val device = viewModel.getCurrentDevice()) {
            is Device -> {
                // A `content` URI has no usable file extension, so its MIME type is asked from the
                // content resolver and mapped back to an extension; for example, `video/mp4` gives
                // `mp4`. The comparison is case-sensitive, so a scheme of `CONTENT` takes the path
                // branch instead.
                val extensionFromMimeType: String? = if (fileUri.scheme.equals("content")) {
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(
                        viewModel.getAppContext().contentResolver.getType(fileUri)
                    )
                } else {
                    // For file and other schemes, the path is wrapped in a file URI and
                    // `MimeTypeMap.getFileExtensionFromUrl` takes the text after the last dot, so
                    // `/x/song.MP3` gives `MP3`.
                    val path = fileUri.path
                    MimeTypeMap.getFileExtensionFromUrl(
                        Uri.fromFile(path?.let { File(it) }).toString()
                    )
                }
                // `toString()` on a null extension yields the text `null`. That text matches no
                // entry in the three lists below, so no branch runs and nothing is cast.
                val extension = extensionFromMimeType.toString()
                // The matches ignore case, so `MKV` and `mkv` both count as video. Add any new
                // video container here, or it falls through to the audio check and then to
                // nothing.
                val isVideo = extension.equals("mp4", true) ||
                        extension.equals("mov", true) ||
                        extension.equals("wmv", true) ||
                        extension.equals("avi", true) ||
                        extension.equals("mkv", true) ||
                        extension.equals("webm", true) ||
                        extension.equals("mpeg", true)

                // The image list is checked with the same case-insensitive rule. An extension that
                // is in no list, such as `heic`, is not cast at all.
                val isImage = extension.equals("jpg", true) ||
                        extension.equals("gif", true) ||
                        extension.equals("webp", true) ||
                        extension.equals("png", true) ||
                        extension.equals("tiff", true) ||
                        extension.equals("psd", true) ||
                        extension.equals("raw", true) ||
                        extension.equals("bmp", true) ||
                        extension.equals("heif", true) ||
                        extension.equals("indd", true) ||
                        extension.equals("jpeg", true) ||
                        extension.equals("raf", true) ||
                        extension.equals("svg", true)

                // Audio is tested last because the `when` below picks its first true branch; an
                // extension in none of the three lists leaves the `when` with no branch taken.
                val isAudio = extension.equals("mp3", true) ||
                        extension.equals("aac", true) ||
                        extension.equals("ogg", true) ||
                        extension.equals("wav", true) ||
                        extension.equals("dsd", true) ||
                        extension.equals("pcm", true) ||
                        extension.equals("aiff", true)

                // Video and image share one branch and are told apart inside it. Audio has its own
                // branch, with the same set of device families in each.
                when {
                    isVideo || isImage -> {
                        // Inside this branch, `!isImage` can only mean the extension matched the
                        // video list.
                        if (!isImage) {
                            when (device.typeDevices) {
                                TypeDevices.SAMSUNG -> {
                                    // The preference defaults to false when it has never been
                                    // written, so Samsung video uses `castSamsungMedia` unless
                                    // `ss_new` was stored as true.
                                    val isSSNew: Boolean =
                                        AppPreferences.get(false, "ss_new")

                                    if (isSSNew) {
                                        viewModel.castToSmartTv(
                                            device,
                                            fileName,
                                            mediaUrl,
                                            TypeCast.VIDEO,
                                            subtitleFlag,
                                            false
                                        )
                                    } else {
                                        // The older Samsung path plays through the view model's
                                        // `mediaPlayer` and keeps `subtitleFlag`, unlike the older
                                        // Samsung audio path further down, which passes null.
                                        viewModel.castSamsungMedia(viewModel.mediaPlayer, mediaUrl, subtitleFlag)
                                    }
                                }

                                // Roku receives the URL and the subtitle flag, but not the display
                                // name.
                                TypeDevices.ROKU -> {
                                    viewModel.castForRoku(
                                        device,
                                        TypeCast.VIDEO,
                                        subtitleFlag,
                                        mediaUrl
                                    )
                                }

                                TypeDevices.FIRE -> {
                                    // Only subtitle casts pass the URL through
                                    // `UriPaths.shortenUrl` before Fire TV receives it; all other
                                    // Fire TV video casts send `mediaUrl` unchanged.
                                    val targetUrl = if (subtitleFlag != null) {
                                        UriPaths.shortenUrl(mediaUrl)
                                    } else {
                                        mediaUrl
                                    }

                                    // Fire TV is the only family whose video cast is tagged
                                    // `TypeCast.IPTV` when `iptv` is set; the other families
                                    // always send `TypeCast.VIDEO` here.
                                    viewModel.castToFireTv(
                                        device, fileName, targetUrl,
                                        if (iptv) TypeCast.IPTV else TypeCast.VIDEO,
                                        subtitleFlag
                                    )
                                }

                                TypeDevices.VIDAA -> {
                                    // VIDAA goes through the same `castToSmartTv` call as the
                                    // newer Samsung path. The only difference is the last
                                    // argument, which is `true` here and `false` for Samsung.
                                    viewModel.castToSmartTv(
                                        device,
                                        fileName,
                                        mediaUrl,
                                        TypeCast.VIDEO,
                                        subtitleFlag,
                                        true
                                    )
                                }

                                else -> {
                                    // Device families not listed above get the generic
                                    // `castToDevice`, which receives no device or file name, only
                                    // the URL, the type and the subtitle flag.
                                    viewModel.castToDevice(mediaUrl, TypeCast.VIDEO, subtitleFlag)
                                }
                            }
                        } else {
                            // Image casts. Subtitles are dropped for Roku, Fire TV and the default
                            // route, but VIDAA and the newer Samsung path still forward
                            // `subtitleFlag`.
                            when (device.typeDevices) {
                                TypeDevices.SAMSUNG -> {
                                    val isSSNew: Boolean =
                                        AppPreferences.get(false, "ss_new")

                                    if (isSSNew) {
                                        viewModel.castToSmartTv(
                                            device,
                                            fileName,
                                            mediaUrl,
                                            TypeCast.IMAGE,
                                            subtitleFlag,
                                            false
                                        )
                                    } else {
                                        // The older Samsung image path needs the view model's
                                        // `photoPlayer`. If it is null, or
                                        // `checkIap(TypeShowIAP.IMAGE)` returns false, the branch
                                        // ends silently with only the log line written.
                                        val imageRequest = viewModel.photoPlayer
                                        Log.d(
                                            CastViewModel::class.java.simpleName,
                                            "castImageSamSung=$mediaUrl"
                                        )
                                        if (viewModel.checkIap(TypeShowIAP.IMAGE) && imageRequest != null) {
                                            val uri: Uri? = Uri.parse(mediaUrl)
                                            // The title is built from the current time in
                                            // milliseconds, so repeated casts get different titles
                                            // such as `Image_` followed by that count. The `title`
                                            // parameter of the class is hidden here and not used.
                                            val title: String? =
                                                "Image_" + System.currentTimeMillis()
                                            // This callback receives both the error reports below
                                            // and the eventual playback result, and it holds the
                                            // `viewModel` and the player.
                                            val callback = ImageCastCallback(viewModel, imageRequest)
                                            val metadata = JSONObject()
                                            val player: PlayerAdapter = imageRequest
                                            try {
                                                // An empty URL is reported as an invalid URI and
                                                // stops the method, so no channel is opened and no
                                                // playback is started.
                                                if (uri == null || uri.toString().isEmpty()) {
                                                    // The table maps numeric player error codes to their
                                                    // names. It is searched by name below to get the
                                                    // code that goes into the reported `Error`.
                                                    val sMessageError: MutableMap<Int, String> =
                                                        HashMap()
                                                    sMessageError.put(100, "PLAYER_ERROR_UNKNOWN")
                                                    sMessageError.put(101, "PLAYER_ERROR_GENEREIC")
                                                    sMessageError.put(102, "PLAYER_ERROR_CONNECTION_FAILED")
                                                    sMessageError.put(103, "PLAYER_ERROR_AUDIO_CODEC_NOT_SUPPORTED")
                                                    sMessageError.put(104, "PLAYER_ERROR_NOT_SUPPORTED_FILE")
                                                    sMessageError.put(105, "PLAYER_ERROR_VIDEO_CODEC_NOT_SUPPORTED")
                                                    sMessageError.put(106, "PLAYER_ERROR_PLAYER_NOT_LOADED")
                                                    sMessageError.put(107, "PLAYER_ERROR_INVALID_OPERATION")
                                                    sMessageError.put(108, "PLAYER_ERROR_INVALID_PARAMETER")
                                                    sMessageError.put(109, "PLAYER_ERROR_NO_SUCH_FILE")
                                                    sMessageError.put(110, "PLAYER_ERROR_SEEK_FAILED")
                                                    sMessageError.put(111, "PLAYER_ERROR_REWIND")
                                                    sMessageError.put(112, "PLAYER_ERROR_FORWARD")
                                                    sMessageError.put(113, "PLAYER_ERROR_RESTORE")
                                                    sMessageError.put(114, "PLAYER_ERROR_RESOURCE_LIMIT")
                                                    sMessageError.put(115, "PLAYER_ERROR_INVALID_STATE")
                                                    sMessageError.put(116, "PLAYER_ERROR_NO_AUTH")
                                                    sMessageError.put(117, "PLAYER_ERROR_LAST_CONTENT")
                                                    sMessageError.put(118, "PLAYER_ERROR_CURRENT_CONTENT")
                                                    sMessageError.put(401, "PLAYER_ERROR_INVALID_URI")
                                                    sMessageError.put(500, "PLAYER_ERROR_INTERNAL_SERVER")
                                                    sMessageError.put(300, "PLAYER_ERROR_INVALID_TV_RESPONSE")

                                                    // The loop keeps the last key whose value matches
                                                    // the name. With this table, it finds 401 for
                                                    // `PLAYER_ERROR_INVALID_URI`.
                                                    var key = 0
                                                    for (k in sMessageError.entries) {
                                                        if ("PLAYER_ERROR_INVALID_URI" == k.value) {
                                                            key = k.key
                                                        }
                                                    }
                                                    // The same name is passed as both the message and
                                                    // the second text field of the error, for example
                                                    // code 401 with `PLAYER_ERROR_INVALID_URI` twice.
                                                    callback.onError(
                                                        Error.create(
                                                            key.toLong(),
                                                            sMessageError.get(key),
                                                            sMessageError.get(key)
                                                        )
                                                    )
                                                    // Returning here ends all of `run`, not just this
                                                    // branch, so nothing after the `when` executes for
                                                    // an empty URL.
                                                    return
                                                }
                                                // The metadata holds only `uri` and `title`, and it
                                                // goes unchanged to either `startPlayback` or
                                                // `CastCallback` below.
                                                metadata.put("uri", uri)
                                                if (title != null) {
                                                    metadata.put("title", title)
                                                }
                                            } catch (e: Exception) {
                                                // Report an unknown error, then still try to play
                                                val sMessageError: MutableMap<Int, String> =
                                                    HashMap()
                                                sMessageError.put(100, "PLAYER_ERROR_UNKNOWN")
                                                sMessageError.put(101, "PLAYER_ERROR_GENEREIC")
                                                sMessageError.put(102, "PLAYER_ERROR_CONNECTION_FAILED")
                                                sMessageError.put(103, "PLAYER_ERROR_AUDIO_CODEC_NOT_SUPPORTED")
                                                sMessageError.put(104, "PLAYER_ERROR_NOT_SUPPORTED_FILE")
                                                sMessageError.put(105, "PLAYER_ERROR_VIDEO_CODEC_NOT_SUPPORTED")
                                                sMessageError.put(106, "PLAYER_ERROR_PLAYER_NOT_LOADED")
                                                sMessageError.put(107, "PLAYER_ERROR_INVALID_OPERATION")
                                                sMessageError.put(108, "PLAYER_ERROR_INVALID_PARAMETER")
                                                sMessageError.put(109, "PLAYER_ERROR_NO_SUCH_FILE")
                                                sMessageError.put(110, "PLAYER_ERROR_SEEK_FAILED")
                                                sMessageError.put(111, "PLAYER_ERROR_REWIND")
                                                sMessageError.put(112, "PLAYER_ERROR_FORWARD")
                                                sMessageError.put(113, "PLAYER_ERROR_RESTORE")
                                                sMessageError.put(114, "PLAYER_ERROR_RESOURCE_LIMIT")
                                                sMessageError.put(115, "PLAYER_ERROR_INVALID_STATE")
                                                sMessageError.put(116, "PLAYER_ERROR_NO_AUTH")
                                                sMessageError.put(117, "PLAYER_ERROR_LAST_CONTENT")
                                                sMessageError.put(118, "PLAYER_ERROR_CURRENT_CONTENT")
                                                sMessageError.put(401, "PLAYER_ERROR_INVALID_URI")
                                                sMessageError.put(500, "PLAYER_ERROR_INTERNAL_SERVER")
                                                sMessageError.put(300, "PLAYER_ERROR_INVALID_TV_RESPONSE")

                                                // The same name lookup is repeated for
                                                // `PLAYER_ERROR_UNKNOWN`, which gives key 100 with
                                                // this table. If the exception came before `uri` was
                                                // stored, playback is later attempted with metadata
                                                // that lacks it.
                                                var key = 0
                                                for (k in sMessageError.entries) {
                                                    if ("PLAYER_ERROR_UNKNOWN" == k.value) {
                                                        key = k.key
                                                    }
                                                }
                                                callback.onError(
                                                    Error.create(
                                                        key.toLong(),
                                                        sMessageError.get(key),
                                                        sMessageError.get(key)
                                                    )
                                                )
                                            }
                                            // The content type is set on the player before either
                                            // route, so the delayed start after connecting also
                                            // uses the photo type.
                                            player.contentType = ContentType.photo
                                            val info = PlayerAdapter.sessionInfo
                                            // A session counts as usable only when it is
                                            // connected, has started and is not closing. If any of
                                            // these is false, a new channel connection is
                                            // attempted instead.
                                            if (info.isConnected() && info.started && !info.closing) {
                                                player.startPlayback(metadata, callback)
                                            } else {
                                                // Wraps the player, metadata and result callback so
                                                // that playback can be started once the channel
                                                // attempt completes.
                                                val connectCallback =
                                                    CastCallback(player, metadata, callback)
                                                val channel = PlayerAdapter.sessionInfo
                                                // The channel endpoint is the service URI with
                                                // `channels` and the session id appended as path
                                                // segments, which gives `<service
                                                // uri>/channels/<session id>`.
                                                val uriChannel = channel.service.uri
                                                    .buildUpon()
                                                    .appendPath("channels")
                                                    .appendPath(channel.id)
                                                    .build()
                                                // When `ServerResponse.shared` exists, the default
                                                // client's `configOverride` is cleared before the
                                                // connection is made; otherwise it stays as it was.
                                                if (ServerResponse.shared != null) {
                                                    (WebClient.getDefaultInstance().sslMiddleware as SslMiddleware).configOverride =
                                                        null
                                                }
                                                // The id is a random non-negative int below
                                                // `Int.MAX_VALUE`, turned into text. It keys this
                                                // connection's callback in the channel's callback
                                                // map.
                                                val id: String =
                                                    SessionInfo.random.nextInt(Int.MAX_VALUE).toString()
                                                // The callback is stored before any outcome is
                                                // known, so the error or success paths below can
                                                // find it by `id`.
                                                channel.callbacks.put(
                                                    id,
                                                    connectCallback
                                                )

                                                // An already connected channel gets no second
                                                // socket. Instead, an `Already Connected` error with
                                                // code -1 goes to `notifyError`, using the same `id`
                                                // under which `connectCallback` was just stored.
                                                if (channel.isConnected()) {
                                                    channel.notifyError(
                                                        id,
                                                        Error(
                                                            -1L,
                                                            "error",
                                                            "Already Connected"
                                                        )
                                                    )
                                                } else {
                                                    val webSocketManager = WebClient.getDefaultInstance()
                                                    val url = uriChannel.toString()
                                                    // The listener ties the handshake outcome back to
                                                    // the channel, the id and `connectCallback`. The
                                                    // value 6 is passed as the listener's fourth
                                                    // constructor argument.
                                                    val listener =
                                                        MultiHolder(
                                                            channel,
                                                            id,
                                                            connectCallback,
                                                            6,
                                                        )
                                                    val request: HttpRequest =
                                                        UriRequest(
                                                            Uri.parse(
                                                                url
                                                                    .replace("ws://", "http://")
                                                                    .replace("wss://", "https://")
                                                            ), "GET"
                                                        )
                                                    // Both the header field and its `values` are reused
                                                    // below for the User-Agent check, so they must come
                                                    // from the same `request`.
                                                    val requestImpl =
                                                        request.headers
                                                    val headers: qk =
                                                        requestImpl.values as qk
                                                    // The 16 nonce bytes come from one random UUID,
                                                    // which supplies two 64-bit halves.
                                                    val seed = UUID.randomUUID()
                                                    val nonce = ByteArray(16)
                                                    val buffer: ByteBuffer = ByteBuffer.wrap(
                                                        nonce
                                                    )
                                                    val longBuffer: LongBuffer =
                                                        buffer.asLongBuffer()
                                                    val words = longArrayOf(
                                                        seed.mostSignificantBits,
                                                        seed.leastSignificantBits
                                                    )
                                                    // Writing through the `LongBuffer` view fills the
                                                    // byte array in place: the most significant half
                                                    // goes to bytes 0 to 7 and the least significant
                                                    // half to bytes 8 to 15, in big-endian order by
                                                    // default.
                                                    longBuffer.put(words)
                                                    // Base64 of 16 bytes is 24 characters, the last two
                                                    // being `==` padding. `NO_WRAP` keeps any line break
                                                    // out of the header value.
                                                    val nonceKey: String = Base64.encodeToString(
                                                        nonce,
                                                        Base64.NO_WRAP
                                                    )
                                                    // The upgrade headers come next: version 13, the key
                                                    // built above, a deflate-frame extension,
                                                    // `Connection` and `Upgrade` set for the switch to a
                                                    // WebSocket, and caching turned off.
                                                    headers.k(
                                                        "Sec-WebSocket-Version",
                                                        "13"
                                                    )
                                                    headers.k(
                                                        "Sec-WebSocket-Key",
                                                        nonceKey
                                                    )
                                                    headers.k(
                                                        "Sec-WebSocket-Extensions",
                                                        "x-webkit-deflate-frame"
                                                    )
                                                    headers.k(
                                                        "Connection",
                                                        "Upgrade"
                                                    )
                                                    headers.k("Upgrade", "websocket")
                                                    headers.k("Pragma", "no-cache")
                                                    headers.k(
                                                        "Cache-Control",
                                                        "no-cache"
                                                    )
                                                    // A fixed browser User-Agent is supplied only when
                                                    // the request has none or has an empty one. A
                                                    // request that already carries a User-Agent keeps
                                                    // it.
                                                    if (TextUtils.isEmpty(requestImpl.userAgent as String?)) {
                                                        val userAgent: String? = requestImpl.userAgent as String?
                                                        val values = requestImpl.values as qk
                                                        // `userAgent` is known here to be null or empty. The
                                                        // extra call on the header values happens only in
                                                        // the empty-string case.
                                                        if (userAgent != null) {
                                                            values.j("User-Agent")
                                                        }
                                                        values.a(
                                                            "User-Agent",
                                                            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_8_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/27.0.1453.15 Safari/537.36"
                                                        )
                                                        // The new value is stored on the request field as
                                                        // well as in the header values, so both hold the
                                                        // same string.
                                                        requestImpl.userAgent =
                                                            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_8_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/27.0.1453.15 Safari/537.36"
                                                    }
                                                    // This future is handed to the connect handler and
                                                    // later linked to the call, so it is created before
                                                    // both.
                                                    val eventLoop =
                                                        ResultFuture()
                                                    // The connect handler receives the future, the
                                                    // listener and the request. It is the object that
                                                    // `execute` is given below.
                                                    val webSocket: ConnectHandler =
                                                        ConnectHandler(
                                                            eventLoop,
                                                            listener,
                                                            request
                                                        )
                                                    val webSocketCall: ClientCall =
                                                        ClientCall(
                                                            webSocketManager
                                                        )
                                                    // The request starts with 0 as its second argument,
                                                    // using the same default client whose
                                                    // `configOverride` may have been cleared above.
                                                    webSocketManager.execute(request, 0, webSocketCall, webSocket)
                                                    // The call object is attached to the future only
                                                    // after `execute` has been given it. The method then
                                                    // returns without waiting for the connection.
                                                    eventLoop.attach(webSocketCall)
                                                }
                                            }
                                        }
                                    }
                                }

                                TypeDevices.ROKU -> {
                                    // Roku image casts pass null where a video cast passes the
                                    // subtitle flag.
                                    viewModel.castForRoku(
                                        device,
                                        TypeCast.IMAGE,
                                        null,
                                        mediaUrl
                                    )
                                }

                                TypeDevices.FIRE -> {
                                    // Fire TV images use the unshortened `mediaUrl` and no
                                    // subtitle, whatever `subtitleFlag` holds.
                                    viewModel.castToFireTv(device, fileName, mediaUrl, TypeCast.IMAGE, null)
                                }

                                TypeDevices.VIDAA -> {
                                    // VIDAA images keep `subtitleFlag` and `true`, the same as
                                    // VIDAA video apart from the cast type.
                                    viewModel.castToSmartTv(
                                        device,
                                        fileName,
                                        mediaUrl,
                                        TypeCast.IMAGE,
                                        subtitleFlag,
                                        true
                                    )
                                }

                                else -> {
                                    // The default route for images sends no subtitle flag.
                                    viewModel.castToDevice(mediaUrl, TypeCast.IMAGE, null)
                                }
                            }
                        }
                    }

                    isAudio -> {
                        // Audio uses the same five-way routing by device family as video and
                        // image, with `TypeCast.AUDIO` in every branch.
                        when (device.typeDevices) {
                            TypeDevices.SAMSUNG -> {
                                val isSSNew: Boolean =
                                    AppPreferences.get(false, "ss_new")

                                if (isSSNew) {
                                    viewModel.castToSmartTv(
                                        device,
                                        fileName,
                                        mediaUrl,
                                        TypeCast.AUDIO,
                                        subtitleFlag,
                                        false
                                    )
                                } else {
                                    // The older Samsung audio path shares `mediaPlayer` with the
                                    // older video path but passes null in place of the subtitle
                                    // flag.
                                    viewModel.castSamsungMedia(viewModel.mediaPlayer, mediaUrl, null)
                                }
                            }

                            TypeDevices.ROKU -> {
                                // Roku audio drops the subtitle flag and, like every Roku cast
                                // here, the display name.
                                viewModel.castForRoku(device, TypeCast.AUDIO, null, mediaUrl)
                            }

                            TypeDevices.FIRE -> {
                                // Fire TV audio never shortens the URL; only subtitle video casts
                                // do.
                                viewModel.castToFireTv(device, fileName, mediaUrl, TypeCast.AUDIO, null)
                            }

                            TypeDevices.VIDAA -> {
                                // VIDAA audio still forwards `subtitleFlag`, unlike the Roku, Fire
                                // TV and default audio routes.
                                viewModel.castToSmartTv(
                                    device,
                                    fileName,
                                    mediaUrl,
                                    TypeCast.AUDIO,
                                    subtitleFlag,
                                    true
                                )
                            }

                            else -> {
                                // Families with no specific handling use the generic audio cast,
                                // with no subtitle and no name.
                                viewModel.castToDevice(mediaUrl, TypeCast.AUDIO, null)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }
}

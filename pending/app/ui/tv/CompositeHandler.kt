/*
 * Holds three untyped slots, primary, secondary and tertiary, whose contents depend on how the
 * instance was built, and every method casts them to the types it needs. The constructors and
 * direct field writes load the slots. The methods then serve unrelated callers: TV pairing
 * callbacks, an object pool, media sample writing, work request building, WebSocket handshake
 * completion, styled attribute lookup, camera output size correction, constraint layout measuring
 * and an SSL unwrap loop. Slots must hold the expected types before a method runs, or its casts
 * fail at runtime. Some methods also write back to the slots, so the order of calls matters.
 */
package app.ui.tv

import alloc.Allocator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.Size
import android.util.TypedValue
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.media3.common.b_2
import callback.ConnectCallback
import camera.StreamConfigHolder
import com.github.kunal52.AndroidTvListener
import com.github.kunal52.pairing.PairingListener
import com.google.android.gms.internal.ads.qk
import com.google.android.gms.internal.ads.r2
import com.koushikdutta.async.http.WebSocketHandshakeException
import com.zalvevel.remotecontrol.tv.server.AndroidRemoteTv
import compat.OutputSizesCorrector
import data.DataCallback
import drawable.DrawableResources
import extractor.CameraIdHolder
import extractor.ExtractorOutput
import extractor.TrackOutput
import font.FontResources
import future.SimpleFuture
import http.ConnectData
import http.FrameParser
import http.HttpResponse
import io.ByteBufferList
import io.DataEmitter
import io.SslSocket
import layout.Widget
import layout.WidgetContainer
import log.CameraLog
import measure.Measure
import measurer.Measurer
import mediaformat.FormatBuilder
import mediaformat.MimeTypeUtil
import mediautil.ByteReader
import mediautil.Checks
import mediautil.DeviceInfo
import mediautil.TimestampAdjuster
import pooling.ObjectFactory
import pooling.Poolable
import pooling.Resetter
import pools.InstancePool
import pools.Pool
import quirk.DeviceQuirks
import quirk.ExcludedSizesQuirk
import reader.SectionReader
import res.ColorResources
import sink.BufferedSink
import socket.WebSocketSession
import widget.DrawableManager
import widget.FontCallback
import work.CompletionCallback
import work.WorkSpec
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Locale
import java.util.UUID
import javax.net.ssl.SSLEngineResult
import javax.net.ssl.SSLException
import kotlin.math.max
import kotlin.math.min

/**
 * Implements five callback interfaces at once; which of its methods can work depends entirely on
 * what the three slots were loaded with.
 */
class CompositeHandler : ConnectCallback, Pool, DataCallback, PairingListener, SectionReader {
    /**
     * First slot. Depending on the caller it is a listener, a UUID, a Context, a b_2, an
     * ObjectFactory, a list or a map.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, such as a WorkSpec, TypedArray, TimestampAdjuster, Resetter, Measure, Allocator
     * or map, cast per method.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot, such as a TrackOutput, InstancePool, tag set, host string, size cache or
     * TypedValue, cast per method; several methods replace it while running.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Pairing callbacks read primary as AndroidTvListener, secondary as AndroidRemoteTv and tertiary
     * as String.
     */
    constructor(activity: Any?, companion: Any?, tvRemoteService: Any?) {
        this.primary = activity
        this.secondary = companion
        this.tertiary = tvRemoteService
    }

    /**
     * Stores the arguments in a rotated order compared with the three-argument constructor, so for
     * (a, b, c, false) primary is b, secondary is c and tertiary is a.
     */
    constructor(secret: Any?, secretKeys: Any?, mContext: Any?, flag: Boolean) {
        this.tertiary = secret
        this.primary = secretKeys
        this.secondary = mContext
    }

    /**
     * The b_2 built here from the normalized MIME type is what processSynData and stopService
     * later pass to the track and rebuild.
     */
    constructor(context: String) {
        val builder = FormatBuilder()
        builder.sampleMimeType = MimeTypeUtil.normalize(context)
        this.primary = b_2(builder)
    }

    /**
     * Kotlin's mutableSetOf yields a LinkedHashSet, which is what buildWorkRequest casts tertiary
     * to; the WorkSpec id is the string form of the UUID in primary.
     */
    constructor(workerClass: Class<*>) {
        this.primary = UUID.randomUUID()
        val id = (primary as UUID).toString()
        val name = workerClass.name
        this.secondary = WorkSpec(id = id, workerClassName = name)
        this.tertiary = mutableSetOf(workerClass.name)
    }

    /**
     * Used by the resolve methods; tertiary stays null here until resolveFont first fills it with
     * a TypedValue.
     */
    constructor(mContext: Context, property: TypedArray) {
        this.primary = mContext
        this.secondary = property
    }

    /**
     * Must run before stopService, which reads the adjuster stored in secondary and the track
     * stored in tertiary. It calls a() and b() on the r2 argument, asks the output for a track
     * using its d and 5, and sends the current b_2 in primary to that track.
     */
    override fun processSynData(
        accountSqlBean: TimestampAdjuster,
        createGetRealTopSiteUrlRequest: ExtractorOutput,
        createGetAppInfoRequest: r2
    ) {
        secondary = accountSqlBean
        createGetAppInfoRequest.a()
        createGetAppInfoRequest.b()
        tertiary = createGetRealTopSiteUrlRequest.track(createGetAppInfoRequest.d, 5)
        (tertiary as TrackOutput).format(primary as b_2)
    }

    /**
     * Counterpart of get: the Poolable verifier is flagged released before the Resetter clears the
     * object, and the result is whatever the InstancePool reports for accepting it back.
     */
    override fun sendMsg(message: Any): Boolean {
        if (message is Poolable) message.getVerifier().released = true
        (secondary as Resetter).reset(message)
        return (tertiary as InstancePool).release(message)
    }

    /**
     * Writes all remaining bytes of the reader as one sample. Its time is the adjuster's base plus
     * offset, or initialTimestampUs() when the base is unset; for example, base 1_000_000 and
     * offset 500 give time 1_000_500. The format is re-sent first whenever the offset has changed.
     */
    override fun stopService(sapiAccountManager: ByteReader) {
        Checks.checkStateNotNull(secondary as TimestampAdjuster?)
        val mCurrentInfo = DeviceInfo.apiLevel
        val adjuster = (secondary as TimestampAdjuster)
        // -9223372036854775807 marks an unset time
        val timeToPlay = synchronized(adjuster) {
            if (adjuster.baseTimestampUs != -9223372036854775807L) {
                adjuster.baseTimestampUs + adjuster.timestampOffsetUs
            } else {
                adjuster.initialTimestampUs()
            }
        }
        val mService = (secondary as TimestampAdjuster)
        val bitrate = synchronized(mService) { mService.timestampOffsetUs }
        // If either value is still the unset marker, nothing is written and the bytes stay in the
        // reader.
        if (timeToPlay != -9223372036854775807L && bitrate != -9223372036854775807L) {
            // Only a changed offset rebuilds the b_2 with subsampleOffsetUs set and pushes it to
            // the track, so a steady offset costs no format call per sample.
            if (bitrate != (primary as b_2).r) {
                val showInfo = (primary as b_2).a()
                showInfo.subsampleOffsetUs = bitrate
                primary = b_2(showInfo)
                (tertiary as TrackOutput).format(primary as b_2)
            }
            // The whole remainder becomes a single sample, with flags 1 and offset 0 passed to
            // sampleMetadata.
            val size = sapiAccountManager.bytesLeft()
            (tertiary as TrackOutput).sampleData(sapiAccountManager, size, 0)
            (tertiary as TrackOutput).sampleMetadata(timeToPlay, 1, size, 0, null)
        }
    }

    /**
     * Reuses a pooled instance when the InstancePool has one and only falls back to the
     * ObjectFactory in primary on a miss. Creation is logged at level 2 when that tag allows it.
     * The released flag is cleared either way.
     */
    override fun get(): Any? {
        var bridge: Any? =
            (tertiary as InstancePool).acquire()
        if (bridge == null) {
            bridge = (primary as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + bridge!!.javaClass)
            }
        }
        if (bridge is Poolable) bridge.getVerifier().released = false
        return bridge
    }

    /**
     * Builds the request from the current id, spec and tag set, then checks the expedited rules.
     * Afterwards it moves this holder to a fresh UUID and a new spec under that id, so a second
     * call returns a request with a different id while the first request keeps the old spec
     * object.
     */
    fun buildWorkRequest(): WorkRequest {
        val request = WorkRequest(
            primary as UUID,
            (secondary as WorkSpec),
            (tertiary as LinkedHashSet<String>)
        )
        val constraints = (secondary as WorkSpec).constraints
        // Network and storage requirements are not part of this test; any content URI trigger or a
        // battery, charging or idle requirement counts.
        val hasOtherConstraints = (!constraints.contentUriTriggers.isEmpty()) ||
            constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle
        val spec: WorkSpec = (secondary as WorkSpec)
        // An expedited spec with one of those constraints, or with an initialDelay above 0, throws
        // before the id is rotated.
        if (spec.expedited) {
            if (hasOtherConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (spec.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // The tag set in tertiary is not replaced, so the next request is built with the same set
        // object as this one.
        primary = UUID.randomUUID()
        val other = (secondary as WorkSpec)
        // Copy of the previous spec under the new id
        secondary = WorkSpec(
            id = primary.toString(),
            state = other.state,
            workerClassName = other.workerClassName,
            inputMergerClassName = other.inputMergerClassName,
            input = WorkData(other.input),
            output = WorkData(other.output),
            initialDelay = other.initialDelay,
            intervalDuration = other.intervalDuration,
            flexDuration = other.flexDuration,
            constraints = WorkConstraints(other.constraints),
            runAttemptCount = other.runAttemptCount,
            backoffPolicy = other.backoffPolicy,
            backoffDelayDuration = other.backoffDelayDuration,
            lastEnqueueTime = other.lastEnqueueTime,
            minimumRetentionDuration = other.minimumRetentionDuration,
            scheduleRequestedAt = other.scheduleRequestedAt,
            expedited = other.expedited,
            outOfQuotaPolicy = other.outOfQuotaPolicy,
            periodCount = other.periodCount,
            scheduleOverrideTime = other.scheduleOverrideTime,
            scheduleOverrideGeneration = other.scheduleOverrideGeneration,
            stopReason = other.stopReason
        )
        return request
    }

    /**
     * Completes the SimpleFuture and, only when setComplete reports that it took the result, the
     * CompletionCallback. An exception ends it at once. Otherwise every handshake check below must
     * pass to produce a WebSocketSession; any failed check leaves it null and completes with
     * WebSocketHandshakeException.
     */
    override fun onHandshakeComplete(ex: Exception?, result: HttpResponse?) {
        val wrapper = (primary as SimpleFuture)
        val future = (secondary as CompletionCallback)
        if (ex != null) {
            if (wrapper.setComplete(ex, null)) {
                future.onCompleted(ex, null)
            }
            return
        }
        // The key and the extensions value are both read from the request held in tertiary, not
        // from the response.
        val response = (tertiary as ConnectData).request.headers as qk
        var webSocket: WebSocketSession? = null
        if (result != null) {
            val r = result.headerHolder.rawHeaders as qk
            // The response's c must equal 101 and its "Upgrade" value must equal "websocket",
            // ignoring case.
            if (101 == r.c) {
                if ("websocket".equals(
                        r.b("Upgrade"),
                        true
                    )
                ) {
                    val ka = r.b("Sec-WebSocket-Accept")
                    if (ka != null) {
                        val kb = response.b("Sec-WebSocket-Key")
                        if (kb != null) {
                            // The accept value expected is the Base64 SHA-1 of the request key
                            // joined with this fixed GUID.
                            val cat = "$kb${"258EAFA5-E914-47DA-95CA-C5AB0DC85B11"}"
                            var sha1: String? = null
                            try {
                                val sh = MessageDigest.getInstance("SHA-1")
                                // The string is encoded as ISO-8859-1, one byte per char, so
                                // cat.length is also the byte count.
                                sh.update(cat.toByteArray(charset("iso-8859-1")), 0, cat.length)
                                sha1 = Base64.encodeToString(sh.digest(), 0)
                            } catch (e: Exception) {
                            }
                            // trim strips any trailing line break from the encoded digest before
                            // the case-insensitive compare with the server's value.
                            if (ka.equals(sha1!!.trim(), true)) {
                                val exts = response.b("Sec-WebSocket-Extensions")
                                // Deflate is enabled only on an exact match, so a header that
                                // lists further extensions leaves it off.
                                val deflate = exts != null && exts == "x-webkit-deflate-frame"
                                result.request.tag
                                val socket = result.socket
                                // Clears every callback the response had on the socket and nulls
                                // result.socket, so the session becomes the sole holder of the
                                // connection.
                                if (socket != null) {
                                    socket.setDataCallback(null)
                                    socket.setWriteableCallback(null)
                                    socket.setClosedCallback(null)
                                    socket.setEndCallback(null)
                                    result.socket = null
                                }
                                webSocket = WebSocketSession()
                                webSocket.socket = socket
                                webSocket.sink = BufferedSink(socket)
                                val parser = FrameParser(webSocket, socket)
                                webSocket.parser = parser
                                parser.deflate = deflate
                                // A paused socket is resumed so that incoming frames reach the new
                                // parser.
                                if (socket!!.isPaused()) socket.resume()
                            }
                        }
                    }
                }
            }
        }
        if (webSocket == null) {
            val failure = WebSocketHandshakeException("Unable to complete websocket handshake")
            if (wrapper.setComplete(failure, null))
                future.onCompleted(failure, null)
            return
        }
        // Success path; ex is necessarily null here because non-null ex returned earlier.
        if (wrapper.setComplete(null, webSocket)) future.onCompleted(ex, webSocket)
    }

    /**
     * Formats the template with the given parameters.
     */
    fun formatTemplate(
        paramName: String,
        bucketStart: Long,
        sequenceNumber: Int,
        timestamp: Long
    ): String {
        // primary holds literal pieces and secondary holds a code for each gap. tertiary holds
        // each gap's format string, applied with Locale.US so digits stay ASCII. Code 1 inserts
        // paramName unformatted, codes 2, 3 and 4 format bucketStart, sequenceNumber and
        // timestamp, and any other code inserts nothing. Example: pieces ["seg-", "_", ".m4s"],
        // codes [1, 3], format at index 1 "%05d", paramName "v" and sequenceNumber 7 give
        // "seg-v_00007.m4s".
        val obj = StringBuilder()
        for (n in 0 until (secondary as ArrayList<Int>).size) {
            obj.append((primary as ArrayList<String>).get(n))
            if ((secondary as ArrayList<Int>).get(n) == 1) obj.append(paramName) else if ((secondary as ArrayList<Int>).get(
                    n
                ) == 2
            ) obj.append(
                String.format(
                    Locale.US,
                    (tertiary as ArrayList<String>).get(n),
                    bucketStart
                )
            ) else if ((secondary as ArrayList<Int>).get(n) == 3
            ) obj.append(
                String.format(
                    Locale.US,
                    (tertiary as ArrayList<String>).get(n),
                    sequenceNumber
                )
            ) else if ((secondary as ArrayList<Int>).get(n) == 4) obj.append(
                String.format(
                    Locale.US,
                    (tertiary as ArrayList<String>).get(n),
                    timestamp
                )
            )
        }
        // primary must hold exactly one more piece than secondary has codes; this last piece is
        // the trailing literal.
        obj.append((primary as ArrayList<String>).get((secondary as ArrayList<Int>).size))
        return obj.toString()
    }

    /**
     * A non-zero resource id is resolved through ColorResources with the stored Context. The
     * TypedArray's own getColorStateList is used when the index has no value, the id is 0 or that
     * lookup returns null.
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        if ((secondary as TypedArray).hasValue(index)) {
            val id = (secondary as TypedArray).getResourceId(index, 0)
            if (id != 0) {
                val value = ColorResources.getColorStateList(primary as Context, id)
                if (value != null) return value
            }
        }
        return (secondary as TypedArray).getColorStateList(index)
    }

    /**
     * Unlike the color version, a non-zero id returns the DrawableResources result as is, even
     * null, with no fallback to the TypedArray.
     */
    fun resolveDrawable(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val id = (secondary as TypedArray).getResourceId(index, 0)
            if (id != 0) {
                return DrawableResources.getDrawable(primary as Context, id)
            }
        }
        return (secondary as TypedArray).getDrawable(index)
    }

    /**
     * Goes through the shared DrawableManager under its lock. When no resource id is present it
     * returns null instead of reading an inline value from the TypedArray.
     */
    fun resolveCachedDrawable(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val id = (secondary as TypedArray).getResourceId(index, 0)
            if (id != 0) {
                val instance = DrawableManager.get()
                synchronized(instance) {
                    return instance.resourceManager.getDrawable((primary as Context), id, true)
                }
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource id or the Context is restricted. Otherwise
     * it loads the font through FontResources using one TypedValue, created on first use and kept
     * in tertiary, which is reused across calls.
     */
    fun resolveFont(index: Int, style: Int, view: FontCallback?): Typeface? {
        val id = (secondary as TypedArray).getResourceId(index, 0)
        if (id == 0) return null
        if (tertiary == null) {
            tertiary = TypedValue()
        }
        val tempValues = FontResources.tempValues
        val context = (primary as Context)
        if (context.isRestricted) return null
        return FontResources.loadFont(
            context,
            id,
            (tertiary as TypedValue),
            style,
            view,
            true,
            false
        )
    }

    /**
     * tertiary caches corrected sizes per format, and callers always get a clone so they cannot
     * change the cached array. A cached null is returned as null. Example: on the first
     * excluded-size device branch, camera "0", format 256, reported [4160x3120, 1920x1080] becomes
     * [1920x1080].
     */
    fun getSupportedSizes(format: Int): Array<Size>? {
        val ret: Array<Size>? =
            if ((tertiary as HashMap<Int, Array<Size>?>).containsKey(format)) {
                (tertiary as HashMap<Int, Array<Size>?>).get(format)?.clone()
            } else {
                val sizes = ((primary as StreamConfigHolder).map as StreamConfigurationMap).getOutputSizes(format)
                if (sizes == null || sizes.isEmpty()) {
                    CameraLog.warn(
                        "StreamConfigurationMapCompat",
                        "Retrieved output sizes array is null or empty for format $format"
                    )
                    // This returns from getSupportedSizes itself, so a null or empty result is
                    // never cached and the map is queried again on the next call.
                    return sizes
                }

                // Sanitize supported sizes according to the current environment.
                val corrector = (secondary as OutputSizesCorrector)
                val sizeList = ArrayList<Size>(sizes.asList())
                // Extra sizes are considered only when the corrector carries that quirk, and are
                // only added for format 34 on one brand and model pair matched case-insensitively.
                if (corrector.extraSizesQuirk != null) {
                    // Sizes this device supports without reporting them
                    val extraSizes: Array<Size> =
                        if (format == 34 && "motorola".equals(Build.BRAND, true) &&
                            "moto e5 play".equals(Build.MODEL, true)
                        ) {
                            arrayOf(
                                Size(1920, 1080),
                                Size(1440, 1080),
                                Size(1280, 720),
                                Size(960, 720),
                                Size(864, 480),
                                Size(720, 480)
                            )
                        } else {
                            arrayOf()
                        }
                    if (extraSizes.size > 0) {
                        sizeList.addAll(extraSizes.asList())
                    }
                }
                // The camera id is needed by every exclusion branch, which compares it against "0"
                // or "1".
                val holder = corrector.excludedSizesHolder as CameraIdHolder
                // Sizes this device reports but cannot deliver
                val excluded: List<Size>
                // With no ExcludedSizesQuirk registered in DeviceQuirks, nothing is excluded.
                if (DeviceQuirks.all.get(ExcludedSizesQuirk::class.java) == null) {
                    excluded = ArrayList()
                } else {
                    val brand = Build.BRAND
                    val cameraId = holder.cameraId
                    // Each device branch fills its list only for the listed camera id and format;
                    // any other combination on that device yields an empty list.
                    if ("OnePlus".equals(brand, true) && "OnePlus6".equals(Build.DEVICE, true)) {
                        val onePlusSizes = ArrayList<Size>()
                        if (cameraId.equals("0") && format == 256) {
                            onePlusSizes.add(Size(4160, 3120))
                            onePlusSizes.add(Size(4000, 3000))
                        }
                        excluded = onePlusSizes
                    } else if ("OnePlus".equals(brand, true) && "OnePlus6T".equals(Build.DEVICE, true)) {
                        val onePlusSizes = ArrayList<Size>()
                        if (cameraId.equals("0") && format == 256) {
                            onePlusSizes.add(Size(4160, 3120))
                            onePlusSizes.add(Size(4000, 3000))
                        }
                        excluded = onePlusSizes
                    } else if ("HUAWEI".equals(brand, true) && "HWANE".equals(Build.DEVICE, true)) {
                        val huaweiSizes = ArrayList<Size>()
                        if (cameraId.equals("0") && (format == 34 || format == 35)) {
                            huaweiSizes.add(Size(720, 720))
                            huaweiSizes.add(Size(400, 400))
                        }
                        excluded = huaweiSizes
                    } else if (ExcludedSizesQuirk.isFirstAffectedModel()) {
                        val modelSizes = ArrayList<Size>()
                        if (cameraId.equals("0")) {
                            if (format == 34) {
                                modelSizes.add(Size(4128, 3096))
                                modelSizes.add(Size(4128, 2322))
                                modelSizes.add(Size(3088, 3088))
                                modelSizes.add(Size(3264, 2448))
                                modelSizes.add(Size(3264, 1836))
                                modelSizes.add(Size(2048, 1536))
                                modelSizes.add(Size(2048, 1152))
                                modelSizes.add(Size(1920, 1080))
                            } else if (format == 35) {
                                modelSizes.add(Size(4128, 2322))
                                modelSizes.add(Size(3088, 3088))
                                modelSizes.add(Size(3264, 2448))
                                modelSizes.add(Size(3264, 1836))
                                modelSizes.add(Size(2048, 1536))
                                modelSizes.add(Size(2048, 1152))
                                modelSizes.add(Size(1920, 1080))
                            }
                        } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                            modelSizes.add(Size(3264, 2448))
                            modelSizes.add(Size(3264, 1836))
                            modelSizes.add(Size(2448, 2448))
                            modelSizes.add(Size(1920, 1920))
                            modelSizes.add(Size(2048, 1536))
                            modelSizes.add(Size(2048, 1152))
                            modelSizes.add(Size(1920, 1080))
                        }
                        excluded = modelSizes
                    } else if (ExcludedSizesQuirk.isSecondAffectedModel()) {
                        val modelSizes = ArrayList<Size>()
                        if (cameraId.equals("0")) {
                            if (format == 34) {
                                modelSizes.add(Size(4128, 3096))
                                modelSizes.add(Size(4128, 2322))
                                modelSizes.add(Size(3088, 3088))
                                modelSizes.add(Size(3264, 2448))
                                modelSizes.add(Size(3264, 1836))
                                modelSizes.add(Size(2048, 1536))
                                modelSizes.add(Size(2048, 1152))
                                modelSizes.add(Size(1920, 1080))
                            } else if (format == 35) {
                                modelSizes.add(Size(2048, 1536))
                                modelSizes.add(Size(2048, 1152))
                                modelSizes.add(Size(1920, 1080))
                            }
                        } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                            modelSizes.add(Size(2576, 1932))
                            modelSizes.add(Size(2560, 1440))
                            modelSizes.add(Size(1920, 1920))
                            modelSizes.add(Size(2048, 1536))
                            modelSizes.add(Size(2048, 1152))
                            modelSizes.add(Size(1920, 1080))
                        }
                        excluded = modelSizes
                    } else if ("REDMI".equals(brand, true) && "joyeuse".equals(Build.DEVICE, true)) {
                        val redmiSizes = ArrayList<Size>()
                        if (cameraId.equals("0") && format == 256) {
                            redmiSizes.add(Size(9280, 6944))
                        }
                        excluded = redmiSizes
                    } else {
                        CameraLog.warn(
                            "ExcludedSupportedSizesQuirk",
                            "Cannot retrieve list of supported sizes to exclude on this device."
                        )
                        excluded = Collections.emptyList()
                    }
                }
                if (!excluded.isEmpty()) {
                    // removeAll relies on Size equality, so a size is removed when both width and
                    // height match.
                    sizeList.removeAll(excluded)
                }
                // An empty result is only warned about; it is still cached and returned as an
                // empty array.
                if (sizeList.isEmpty()) {
                    CameraLog.warn(
                        "OutputSizesCorrector",
                        "Sizes array becomes empty after excluding problematic output sizes."
                    )
                }
                val outputSizes = sizeList.toTypedArray()
                (tertiary as HashMap<Int, Array<Size>?>).put(format, outputSizes)
                outputSizes.clone()
            }
        return ret
    }


    companion object {
        @JvmField
        var sInstance: CompositeHandler? = null

        /**
         * The TypedArray comes from the theme lookup with defStyleRes 0; the caller must call
         * recycleAttributes once the resolve methods are done with it.
         */
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            attrs: AttributeSet?,
            attrsn: IntArray?,
            defStyleAttr: Int
        ): CompositeHandler {
            val attrsFactory = CompositeHandler(
                context,
                context.obtainStyledAttributes(attrs, attrsn, defStyleAttr, 0)
            )
            return attrsFactory
        }
    }

    /**
     * Leaves all three slots null; callers of the layout and mapping methods must assign the slots
     * directly through the public fields first.
     */
    constructor()

    /**
     * After this the TypedArray in secondary must not be read again by any resolve method.
     */
    fun recycleAttributes() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Clearing first keeps repeated calls from adding the same widget twice. A widget is kept if
     * either axis is MATCH_CONSTRAINT. Marking the dependency graph invalidated forces it to be
     * rebuilt with the new list.
     */
    fun collectMatchConstraintWidgets(container: WidgetContainer) {
        (primary as ArrayList<Widget>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val dimStart: DimensionBehaviour = widget.dimensionBehaviours[0]
            val dimEnd = widget.dimensionBehaviours[1]
            if (dimStart == DimensionBehaviour.MATCH_CONSTRAINT || dimEnd == DimensionBehaviour.MATCH_CONSTRAINT) {
                (primary as ArrayList<Widget>).add(widget)
            }
        }
        container.dependencyGraph.invalidated = true
    }

    /**
     * Loads the one Measure kept in secondary with the child's behaviours, size and strategy, lets
     * the measurer fill in results, copies them onto the child and returns whether a solver pass
     * is needed. The same Measure is overwritten on every call.
     */
    fun measureWidget(
        measureStrategy: Int,
        child: Widget,
        heuristicMeasurer: Measurer
    ): Boolean {
        // Set initial input arguments
        (secondary as Measure).horizontalBehaviour = child.dimensionBehaviours[0]
        (secondary as Measure).verticalBehaviour = child.dimensionBehaviours[1]
        (secondary as Measure).horizontalDimension = child.getWidth()
        (secondary as Measure).verticalDimension = child.getHeight()

        (secondary as Measure).needsSolverPass = false
        (secondary as Measure).measureStrategy = measureStrategy

        // Check which dimensions are match-constraint
        val matchWidth = (secondary as Measure).horizontalBehaviour === DimensionBehaviour.MATCH_CONSTRAINT
        val matchHeight = (secondary as Measure).verticalBehaviour === DimensionBehaviour.MATCH_CONSTRAINT

        // A match-constraint dimension with a positive ratio
        val ratioWidth = matchWidth && child.dimensionRatio > 0
        // Example: width MATCH_CONSTRAINT, dimensionRatio 1.5 and matchConstraintDefaults[0] equal
        // to 4 make the measurer see the horizontal axis as FIXED.
        val ratioHeight = matchHeight && child.dimensionRatio > 0

        // Treat ratio dimensions whose match-constraint default is 4 as fixed
        if (ratioWidth && child.matchConstraintDefaults[0] == 4) {
            (secondary as Measure).horizontalBehaviour = DimensionBehaviour.FIXED
        }
        if (ratioHeight && child.matchConstraintDefaults[1] == 4) {
            (secondary as Measure).verticalBehaviour = DimensionBehaviour.FIXED
        }
        heuristicMeasurer.measure(child, secondary as Measure)

        child.setWidth((secondary as Measure).measuredWidth)
        child.setHeight((secondary as Measure).measuredHeight)
        child.hasBaseline = (secondary as Measure).measuredHasBaseline
        child.setBaselineDistance((secondary as Measure).measuredBaseline)

        // Reset the measure strategy
        (secondary as Measure).measureStrategy = 0
        return (secondary as Measure).needsSolverPass
    }


    /**
     * The minimums are zero while setWidth and setHeight run and are restored afterwards, with a
     * negative saved minimum stored as 0. ws is applied to the container in tertiary, not to the
     * widget argument.
     */
    fun setWidgetSize(
        widget: WidgetContainer,
        ws: Int,
        wc: Int,
        hc: Int
    ) {
        // 保存最小尺寸
        val w0 = widget.minWidth
        val h0 = widget.minHeight

        // 暂时清除最小尺寸
        widget.minWidth = 0
        widget.minHeight = 0

        // 设置新尺寸
        widget.setWidth(wc)
        widget.setHeight(hc)

        // 恢复最小尺寸（负值置为 0）
        if (w0 < 0) widget.minWidth = 0 else widget.minWidth = w0
        if (h0 < 0) widget.minHeight = 0 else widget.minHeight = h0

        // 设置优化级别并更新
        (tertiary as WidgetContainer).optimizationLevel = ws
        (tertiary as WidgetContainer).updateOptimization()
    }

    /**
     * Keeps three maps in step: key to alias, alias to key and key to value. Re-adding a key with
     * a different alias replaces the forward entry but leaves the old alias in the reverse map.
     */
    fun addMapping(value: Int, key: String, alias: String) {
        (primary as HashMap<String, String>).put(key, alias)
        (secondary as HashMap<String, String>).put(alias, key)
        (tertiary as HashMap<String, Int>).put(key, value)
    }

    /**
     * A new remote session is built from the host string in tertiary and the listener in primary
     * when none exists or its thread has terminated. Otherwise the existing session's start is
     * called.
     */
    override fun onPaired() {
        if ((secondary as AndroidRemoteTv).remoteSession?.state == Thread.State.TERMINATED || (secondary as AndroidRemoteTv).remoteSession == null) {
            (secondary as AndroidRemoteTv).initRemoteSession(
                tertiary as String,
                primary as AndroidTvListener
            )
            (secondary as AndroidRemoteTv).remoteSession?.start()
        } else {
            (secondary as AndroidRemoteTv).remoteSession?.start()
        }
        Log.e((secondary as AndroidRemoteTv).logTag, "onPaired: ")
    }

    /**
     * Pairing errors go straight to the AndroidTvListener in primary, as do the secret request and
     * session creation below.
     */
    override fun onError(message: String) {
        (primary as AndroidTvListener).onError(message)
    }

    /**
     * The unwrapping flag makes nested calls return at once. Input buffers are first merged into
     * one. Each pass decrypts into a pooled buffer sized between minSize and maxSize, and passes
     * repeat while they consume input or produce output. The plaintext and the socket are then
     * handed to e_2.m. SSL errors are reported through the socket, and the flag is always cleared.
     */
    override fun unwrapLoop(innerTask: DataEmitter, key: ByteBufferList) {
        val allocator = (secondary as Allocator)
        val mInnerTaskHandler = (primary as ByteBufferList)
        val mEngineHandler = (tertiary as SslSocket)
        if (mEngineHandler.unwrapping) return
        try {
            mEngineHandler.unwrapping = true
            if (key.hasRemaining()) {
                val total = key.remaining
                val emptyBuffer =
                    if (total == 0) {
                        ByteBufferList.EMPTY_BYTEBUFFER
                    } else {
                        key.coalesce(total)
                        key.remove()
                    }
                // The merged buffer goes back into the queue and is taken out on the first pass,
                // because bb starts empty.
                key.add(emptyBuffer)
            }
            var bb = ByteBufferList.EMPTY_BYTEBUFFER
            while (true) {
                if (bb.remaining() == 0 && key.buffers.size > 0) bb =
                    key.remove()
                var remaining2 = bb.remaining()
                val sslEngine = mEngineHandler.engine
                val offset = mInnerTaskHandler.remaining
                val bbOut: ByteBuffer =
                    ByteBufferList.obtain(min(max(allocator.currentSize, allocator.minSize), allocator.maxSize))
                val result = sslEngine.unwrap(bb, bbOut)
                bbOut.flip()
                if (bbOut.hasRemaining()) {
                    mInnerTaskHandler.add(bbOut)
                } else {
                    ByteBufferList.reclaim(bbOut)
                }
                // The next buffer size is twice what this pass produced, so 3000 new bytes set
                // currentSize to 6000.
                allocator.currentSize = (mInnerTaskHandler.remaining - offset) * 2
                // On overflow minSize doubles, say from 4096 to 8192, and remaining2 becomes -1, a
                // value the remaining count can never equal, forcing another pass.
                if (result.status == SSLEngineResult.Status.BUFFER_OVERFLOW) {
                    allocator.minSize *= 2
                    remaining2 = -1
                } else if (result.status == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                    key.addFirst(bb)
                    // With only one queued buffer the record is incomplete; it stays queued for
                    // the next call and the loop stops.
                    if (key.buffers.size <= 1) {
                        break
                    }
                    // With more buffers queued, they are merged and put first so the next pass
                    // sees one larger buffer.
                    val total = key.remaining
                    val emptyBuffer =
                        if (total == 0) {
                            ByteBufferList.EMPTY_BYTEBUFFER
                        } else {
                            key.coalesce(total)
                            key.remove()
                        }
                    key.addFirst(emptyBuffer)
                    bb = ByteBufferList.EMPTY_BYTEBUFFER
                    remaining2 = -1
                }
                // Handshake status is forwarded after every pass, including passes that produced
                // no data.
                mEngineHandler.handleHandshakeStatus(result.handshakeStatus)
                // Keep unwrapping while input is consumed or output is produced
                if (bb.remaining() != remaining2 || offset != mInnerTaskHandler.remaining) {
                    continue
                }
                // When a pass makes no progress, the leftover input, possibly empty, goes back to
                // the front of the queue before the loop ends.
                key.addFirst(bb)
                break
            }
            com.bumptech.glide.e_2.m(mEngineHandler, mInnerTaskHandler)
        } catch (e: SSLException) {
            e.printStackTrace()
            mEngineHandler.reportError(e)
        } finally {
            mEngineHandler.unwrapping = false
        }
    }

    override fun onPerformOutputDeviceRole(key: ByteArray) {

    }

    override fun onPerformInputDeviceRole() {
    }

    override fun onSessionEnded() {
    }

    override fun onSecretRequested() {
        (primary as AndroidTvListener).onSecretRequested()
    }

    override fun onSessionCreated() {
        (primary as AndroidTvListener).onSessionCreated()
    }

    override fun onLog(logTag: String) {

    }


}

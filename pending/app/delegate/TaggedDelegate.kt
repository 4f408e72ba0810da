/*
 * Bundles many unrelated callback, factory and holder roles into one class. Each constructor fixes
 * the integer kind and stores the state for that role in target, and each override then casts
 * target to the type its role expects. Calling an override on an instance whose target holds
 * another type fails at that cast, so each instance must be used only through the interface its
 * kind was built for. The kind-only constructor sets target directly for kinds 14, 18, 20, 24 and
 * 25 and builds a camera options bundle for every other kind, while the other constructors wrap a
 * given object under a fixed kind. A few methods branch on kind again to choose between two
 * behaviours.
 */
package app.delegate

import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.paging.n_2
import app.actions.Action
import app.adlog.AdLog
import app.camera.TargetOptions
import app.cameraconfig.MutableOptions
import app.cameralog.CameraLog
import app.checks.Checks
import app.composition.CompositionFactory
import app.composition.CompositionResult
import app.config.flags.EventLogger
import app.config.flags.FlagConfig
import app.config.flags.FlagManager
import app.connection.ConnectionClient
import app.connection.ConnectionReportCallback
import app.delegate2.Delegate
import app.dispatch2.EngineParams
import app.emitter.Emitter
import app.emitter.EmitterChannel
import app.emitter.EmitterSource
import app.engine.EngineConfig
import app.executors.ExecutorSet
import app.fetch.FetchConfig
import app.fragments.FragmentCallback
import app.fragments.ScreenFragment
import app.functions.ValueFunction
import app.futures.AsyncTransform
import app.futures.FutureCallbackHandler
import app.futures.FutureHolder
import app.helper.PackageHelper
import app.impressions.ImpressionTimerHost
import app.inflate.InflationInterceptor
import app.insets.InsetsPadding
import app.keys.KeyUpdater
import app.loaders.RegistryLoader
import app.logging.Logger
import app.migrations.Migration
import app.model3.AssetSourceFactory
import app.model3.AssetSourceHandle
import app.model3.ContextHolder
import app.model3.SourceHandle
import app.model3.SourceProvider
import app.model3.SourceRequest
import app.paging.RetryEventBus
import app.pending.PendingResult
import app.pool.PooledItem
import app.providers.ValueProvider
import app.registry.Registry
import app.supply.ValueSource
import app.tasks.TaskCallback
import app.timer.TimerListener
import app.timer.TimerLog
import app.types.TypeHolder
import app.util.Util
import app.values.ValueBox
import app.viewpump.FlagKeys
import app.viewpump.InsetsSnapshot
import com.airbnb.lottie.network.FileExtension
import com.bumptech.glide.load.data.j
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.J8_2
import com.google.android.gms.internal.ads.Rm
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.measurement.internal.zzjh
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.out.SDKInitStatusListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipInputStream

/**
 * Multi-purpose delegate: [kind] selects the role an instance plays and [target] holds the state for that role.
 */
class TaggedDelegate(@JvmField var target: Any?, @JvmField val kind: Int) : TaskCallback, InflationInterceptor, SDKInitStatusListener, ConnectionReportCallback, AsyncTransform, FlagKeys, ValueProvider, ValueSource, EmitterSource, FutureCallbackHandler, SourceProvider, AssetSourceFactory, KeyUpdater, TypeHolder, TimerListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, FragmentCallback, FlagManager {
    override fun onError(th: Throwable?) {
        Checks.checkState("In-progress recording shouldn't be null", false)
        throw NullPointerException()
    }

    /**
     * Target must be EngineParams; its config and executors are cast before the engine is built,
     * so a params object holding other types fails here rather than later.
     */
    override fun createEngine(): Any {
        val params = target as EngineParams
        return com.bumptech.glide.load.engine.a(params.config as EngineConfig, params.executors as ExecutorSet)
    }

    /**
     * Runs the wrapped function on the calling thread and wraps its result in an already completed
     * future; an exception thrown by the function escapes from this call instead of failing the
     * future.
     */
    override fun apply(obj: Any?): PendingResult {
        return FutureHolder.immediateFuture((target as ValueFunction).apply(obj))
    }

    /**
     * Only a null or empty event name is accepted: any other name throws, and the accepted case
     * logs an _err event with origin auto, forwarding the bundle and stamping the current
     * wall-clock time.
     */
    override fun logEvent(str: String?, str2: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(str)
        val eventLogger = target as EventLogger
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        eventLogger.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun onResult(connectionResult: ConnectionResult) {
        // Status code 0 counts as success and requests the service with the client's scopes and
        // null as the first argument; any other code goes to the failed listener when one is set
        // and is otherwise dropped.
        val isSuccess = connectionResult.c == 0
        val client = target as ConnectionClient
        if (isSuccess) {
            client.requestService(null, client.scopes())
            return
        }
        val listener = client.failedListener
        listener?.onConnectionFailed(connectionResult)
    }

    override fun updateDigest(bArr: ByteArray, obj: Any?, messageDigest: MessageDigest) {
        // Feeds the key bytes, then the Long as 8 big-endian bytes, into the digest; for example
        // value 1 adds 00 00 00 00 00 00 00 01. Target is the shared 8-byte buffer of kind 20, so
        // the lock stops concurrent callers from interleaving the reset and the write, and
        // resetting the position to 0 lets putLong fill bytes 0 to 7 each call instead of
        // overflowing on the second one.
        val value = obj as Long
        messageDigest.update(bArr)
        synchronized(target as ByteBuffer) {
            ((target as ByteBuffer) as Buffer).position(0)
            messageDigest.update((target as ByteBuffer).putLong(value).array())
        }
    }

    /**
     * Builds a new object from the asset manager and path with 0 as its third argument;
     * createLoader passes this instance to AssetSourceHandle as its factory for kind 17.
     */
    override fun openAsset(assetManager: AssetManager?, str: String?): com.bumptech.glide.load.data.e_2 {
        return j(assetManager, str, 0)
    }

    /**
     * Indexes migrations in target, the map of kind 25: outer keys are start versions in insertion
     * order, and each inner TreeMap keys end versions in ascending order. Adding 1→2, 1→3 and then
     * another 1→2 leaves {1: {2: the later one, 3: …}} after one warning.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val start = migration.startVersion
            @Suppress("UNCHECKED_CAST")
            val byStart = target as LinkedHashMap<Any?, Any?>
            val key: Int = start
            var existing = byStart[key]
            // The first migration for a start version creates its inner map.
            if (existing == null) {
                existing = TreeMap<Any?, Any?>()
                byStart[key] = existing
            }
            @Suppress("UNCHECKED_CAST")
            val treeMap = existing as TreeMap<Any?, Any?>
            val end = migration.endVersion
            if (treeMap.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + treeMap[end] + " with " + migration)
            }
            treeMap[end] = migration
        }
    }

    /**
     * Performs the wrapped action on the caller's thread; any exception reaches the caller.
     */
    override fun run() {
        (target as Action).perform()
    }

    /** Parses a downloaded animation as JSON or zip, caching it under [url] when [cacheKey] is given. */
    @Throws(IOException::class)
    fun fromNetworkStream(context: Context, url: String, stream: InputStream, contentType: String?, cacheKey: String?): CompositionResult {
        var type = contentType
        // A missing content type is handled as JSON.
        if (type == null) {
            type = "application/json"
        }
        // Zip parsing is chosen when the type mentions any of three zip types or when the URL path
        // without its query ends in .lottie, so a URL ending in anim.lottie?v=2 is read as zip
        // even with a JSON content type.
        val isZip = type.contains("application/zip")
        val cache = target as HelperDelegate
        val extension: FileExtension
        val result: CompositionResult
        if (!isZip && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
            && !url.split("\\?".toRegex())[0].endsWith(".lottie")) {
            Logger.trace()
            extension = FileExtension.JSON
            // With a cache key, the stream is first written to a temporary cache file and parsing
            // reads that file back with url as the second argument; without one, the stream is
            // parsed directly with null.
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), url)
            } else {
                CompositionFactory.fromJsonStream(stream, null)
            }
        } else {
            Logger.trace()
            extension = FileExtension.ZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // Only a successful parse with a cache key promotes the file: the temp-flagged cache name
        // is renamed to the same path with every ".temp" removed. A failed rename only logs a
        // warning, and the result is returned either way.
        if (cacheKey != null && result.value != null) {
            val fileName = HelperDelegate.cacheFileName(url, extension, true)
            val file = File(cache.cacheDirectory(), fileName)
            val finalPath = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = file.renameTo(finalFile)
            finalFile.toString()
            Logger.trace()
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    override fun createHelper(): Any? {
        // Kind 13 returns the boxed value as is; every other kind takes the context from the
        // registry's source and builds a helper for the app's own package name.
        return when (this.kind) {
            13 -> (target as ValueBox).value
            else -> {
                val context = ((target as Registry).source as ContextHolder).context
                PackageHelper(context, context.packageName)
            }
        }
    }

    /**
     * Clears both references before pooling the item so the pool does not keep its last contents
     * reachable; the method is synchronized because ArrayDeque is not thread-safe, and the deque
     * of kind 24 grows on offer despite its initial capacity of 0.
     */
    @Synchronized
    fun recycle(item: PooledItem) {
        item.first = null
        item.second = null
        @Suppress("UNCHECKED_CAST")
        (this.target as ArrayDeque<Any?>).offer(item)
    }

    override fun createLoader(request: SourceRequest?): SourceHandle {
        // Kind 17 yields an asset-backed handle with this instance as its factory; every other
        // kind needs target to be a Registry.
        val loader = when (this.kind) {
            17 -> AssetSourceHandle(this.target as AssetManager, 0, this)
            else -> RegistryLoader(this.target as Registry)
        }
        return loader
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        // Stores the loaded form in the shared reference for readers elsewhere; a later load
        // replaces an earlier one.
        @Suppress("UNCHECKED_CAST")
        (target as AtomicReference<Any?>).set(consentForm)
    }

    override fun onCreateView(view: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        // Forwards view creation unchanged to the wrapped Factory2 of kind 5, including a null
        // result.
        return (target as LayoutInflater.Factory2).onCreateView(view, name, context, attrs)
    }

    override fun onFinish() {
        val host = target as ImpressionTimerHost
        val state = host.state
        // Acts only when the state has both a message and a listener, then logs the label and
        // notifies the listener; a label that is not a String fails at its cast.
        if (state.message != null && state.listener != null) {
            TimerLog.info("Impression timer onFinish for: " + (host.state.message.details.label as String))
            (host.state.listener as y1_2).b()
        }
    }

    override fun onInitFail(str: String?) {
        // Builds an error with code 105 and the failure text, reports its details to the target,
        // then logs the error as a warning.
        val errorInfo = com.bumptech.glide.e_2.l(105, str)
        (target as Rm).a(errorInfo.details)
        Log.w(MintegralMediationAdapter.TAG, errorInfo.toString())
    }

    override fun onInitSuccess() {
        val adapter = target as Rm
        // A RemoteException from notifying the target's callback is logged and swallowed, so a
        // success report never throws it.
        try {
            (adapter.c as J8_2).F1()
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    override fun onSuccess(obj: Any?) {
        CameraLog.debug("Recorder", "Encodings end successfully.")
        throw AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.")
    }

    override fun createCallbackFlow(s_: Emitter): Any {
        // Registers a HelperDelegate of kind 18 holding the new channel with the emitter before
        // returning that channel.
        val channel = EmitterChannel(s_)
        s_.register(HelperDelegate(channel, 18))
        return channel
    }

    override fun getType(): Type {
        // Target must already be a Type; null or any other value fails at the cast.
        return target as Type
    }

    override fun toString(): String {
        // Only kind 26 appends the wrapped fragment to the default string.
        return when (kind) {
            26 -> "${super.toString()}{fragment=${target as ScreenFragment}}"
            else -> super.toString()
        }
    }

    override fun onApplyWindowInsets(v: View?, b0: InsetsSnapshot): InsetsSnapshot {
        // Copies the three inset values into the padding holder, applies them, and returns the
        // same snapshot it received.
        val f = b0.firstInset()
        val padding = target as InsetsPadding
        padding.firstInset = f
        padding.secondInset = b0.secondInset()
        padding.thirdInset = b0.thirdInset()
        padding.applyInsets()
        return b0
    }

    /**
     * Copies the delegate's HashMap before wrapping it read-only, so later changes to the source
     * map are not seen and writes through this map throw.
     */
    constructor(d: Delegate) : this(Collections.unmodifiableMap(HashMap<Any?, Any?>(d.target as HashMap<*, *>)), 27)

    constructor(helper: HelperDelegate?, config: FetchConfig?) : this(helper, 0)

    constructor(n: n_2?, retryEventBus: RetryEventBus) : this(n, 2)

    constructor(factory2: LayoutInflater.Factory2) : this(factory2, 5)

    /**
     * Starts with a null target, then sets it by kind.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            14 -> this.target = null
            // Kind 18 gets a new Registry built with 19.
            18 -> this.target = Registry(19)
            // Kind 20 gets the 8-byte scratch buffer that updateDigest reuses.
            20 -> target = ByteBuffer.allocate(8)
            24 -> {
                val chars = Util.CHARS
                // Kind 24 gets the empty pool deque that recycle fills.
                this.target = ArrayDeque<Any?>(0)
            }
            // Kind 25 gets the insertion-ordered map that addMigrations fills.
            25 -> this.target = LinkedHashMap<Any?, Any?>()
            else -> {
                // Every kind not listed above builds a camera options bundle and stores it as
                // target.
                val bundle = MutableOptions.create()
                this.target = bundle
                val option = TargetOptions.TARGET_CLASS
                var value: Any? = null
                try {
                    // A read that throws IllegalArgumentException is treated as an unset option.
                    value = bundle.retrieveOption(option)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                // An unset class or the expected class passes and the expected class is then
                // written; any other class is rejected.
                val cls = value as Class<*>?
                if (cls != null && cls != androidx.camera.core.b_2::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $cls")
                }
                val classOption = TargetOptions.TARGET_CLASS
                val options = this.target as MutableOptions
                options.insertOption(classOption, androidx.camera.core.b_2::class.java)

                val option2 = TargetOptions.TARGET_NAME
                var str: Any? = null
                try {
                    str = options.retrieveOption(option2)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }

                // With no name set, the name becomes the class's canonical name, a dash and a
                // random UUID, so bundles named this way get distinct names.
                if (str == null) {
                    val targetName = androidx.camera.core.b_2::class.java.canonicalName + "-" + UUID.randomUUID()
                    options.insertOption(TargetOptions.TARGET_NAME, targetName)
                }
            }
        }
    }

    companion object {

        /**
         * Maps exactly one character to its state through FlagConfig and wraps it with kind 28;
         * null, empty or longer input such as "ab" gives UNINITIALIZED.
         */
        @JvmStatic
        fun ofChar(input: String?): TaggedDelegate {
            val state = if (!TextUtils.isEmpty(input) && input!!.length <= 1) {
                FlagConfig.stateFromChar(input[0])
            } else zzjh.UNINITIALIZED

            return TaggedDelegate(state, 28)
        }
    }
}

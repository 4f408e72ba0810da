package app.adapter3

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.EditText
import androidx.media3.common.Metadata
import androidx.profileinstaller.ProfileInstallReceiver
import await.CallContinuation
import bytes.ByteReader
import com.facebook.android.crypto.keychain.FixedSecureRandom
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.mbridge.msdk.out.RewardInfo
import config.ConfigValue
import content.ContentBuilder
import content.ContentPayload
import contentapi.ContentInfoCalls
import contentplatform.PlatformContent
import core.StartupTask
import encoding.TextEncoding
import extract.PeekableInput
import failure.ErrorListener
import frames.FrameFilter
import geometry.ViewRects
import http.CallCallback
import http.HttpCall
import http.HttpResponse
import id3.Id3Reader
import inflate.ViewFactory
import install.InstallDiagnostics
import link.Link
import link.LinkCursor
import link.LinkProvider
import loader.ConfigModule
import loader.ContentUriLoader
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import prefs.AppPreferences
import provide.ValueProvider
import reward.Reward
import rpc.RequestHeaders
import rpcstream.ClientStream
import rpcstream.StreamHeaders
import scope.ScopeHandle
import scope.ScopeSource
import session.SessionController
import settings.AppSettings
import sorting.ItemComparator
import task.ActionHolder
import textfield.TextFieldHelper
import trace.TraceMarker
import transform.ListTransform
import xml.XmlReader
import xml.XmlSection
import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

class TaggedHolder : ScopeSource, SuccessContinuation<AppSettings, Void>, ContentBuilder, Reward,
    InstallDiagnostics, ErrorListener, ListTransform, CallCallback, LoaderFactory, FetcherFactory,
    ViewFactory, ValueProvider, LinkProvider, XmlSection {
    /**
     * Selects the role this instance plays. Every constructor sets it, the kind-only constructor
     * picks a default value from it, and get() branches on it (22 versus anything else).
     */
    @JvmField
    val kind: Int
    /**
     * The one collaborator behind every method. Each method casts it to the type its role needs,
     * so calling a method meant for another role fails with ClassCastException.
     */
    @JvmField
    var value: Any?

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.value = null
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Builds a default value from kind. 8 gives a counter. 11 gives a 10-byte scratch reader,
     * which parseId3Metadata needs because it peeks 10-byte headers into it. 25 gives an empty
     * list. 29 gives the two-int array that viewToJson passes to getLocationOnScreen. Any other
     * kind stores a newly created object with three fields set as shown.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.value = null
        when (kind) {
            8 -> this.value = AtomicLong()
            11 -> this.value = ByteReader(10)
            25 -> this.value = ArrayList<Any?>()
            29 -> this.value = IntArray(2)
            else -> {
                val cryptoConfig = com.facebook.crypto.util.a()
                cryptoConfig.a = true
                cryptoConfig.b = false
                cryptoConfig.c = null
                FixedSecureRandom()
                this.value = cryptoConfig
            }
        }
    }

    /**
     * The holder's target must really be that type; otherwise the cast throws while the object is
     * being built.
     */
    constructor(task: ActionHolder) {
        kind = 12
        value = task.target as zzco
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null
    }

    /**
     * Uses the app's own package to read its manifest meta-data. It falls back to an empty bundle
     * when there is none, so readSessionsEnabled never has to handle a null bundle.
     */
    constructor(context: Context) {
        kind = 15
        value = null
        val bundle = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle.EMPTY
        value = bundle
    }

    constructor(editText: EditText) {
        kind = 24
        value = TextFieldHelper(editText)
    }

    constructor(inflater: io.github.inflationx.viewpump.internal.a) {
        kind = 5
        value = inflater
    }

    /**
     * Wraps the array big-endian and limits it to len bytes, so readShortAt cannot see bytes past
     * len. limit is called through Buffer, whose return type is Buffer, which is why the result is
     * cast back.
     */
    constructor(bytes: ByteArray, len: Int) {
        kind = 20
        value = (ByteBuffer.wrap(bytes)
            .order(ByteOrder.BIG_ENDIAN) as Buffer)
            .limit(len) as ByteBuffer
    }

    /**
     * The setters below (setExtras, setLinkUri, setFlags) change this builder, and build() turns
     * it into the finished payload.
     */
    constructor(clip: ClipData, itemIndex: Int) {
        kind = 4
        value = ContentInfoCalls.newBuilder(clip, itemIndex)
    }

    /**
     * Peeks through ID3 tags that follow one another at the current position. Only the first tag
     * is decoded; later tags are only skipped over. For example, two tags with bodies of 100 and
     * 50 bytes give frame sizes 110 and 60, for a total of 170. The peek position is then set to
     * 170.
     */
    fun parseId3Metadata(inputStream: PeekableInput, wrapper: FrameFilter): Metadata? {
        val scratch = value as ByteReader
        var metadata: Metadata? = null
        var totalBytesRead = 0
        while (true) {
            try {
                // An EOF while peeking a 10-byte header means no further tag, so the loop ends
                // without error.
                inputStream.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 4801587 is the 24-bit "ID3" tag
            if (scratch.readUInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte to reach the four-byte size field.
            scratch.skip(3)
            // Each byte of a sync-safe size carries 7 bits. For example, bytes 00 00 02 01 decode
            // to 2*128+1 = 257.
            val bodySize = scratch.readSyncSafeInt()
            // The encoded size leaves out the 10-byte header, so the header is added back here.
            val frameSize = 10 + bodySize
            if (metadata == null) {
                // Copies the header that was already peeked and then peeks the body after it, so
                // the decoder gets the whole tag from offset 0.
                val frame = ByteArray(frameSize)
                System.arraycopy(scratch.data, 0, frame, 0, 10)
                inputStream.peekFully(frame, 10, bodySize, false)
                metadata = Id3Reader(wrapper).decode(frameSize, frame)
            } else {
                inputStream.advancePeek(bodySize, false)
            }
            totalBytesRead += frameSize
        }
        // Resets peeking to the start and advances past every tag seen, so the next peek starts
        // just after the last tag.
        inputStream.peekOffset = 0
        inputStream.advancePeek(totalBytesRead, false)
        return metadata
    }

    /**
     * A null list leaves the stored preference unchanged. An empty list stores an empty string
     * rather than "[]". apply() writes the change in the background.
     */
    fun saveCastPhotoList(imageList: List<Any?>?) {
        if (imageList != null) {
            val editor = (value as AppPreferences).preferences.edit()
            val jsonArray = JSONArray()
            val count = imageList!!.size
            for (i in 0 until count) {
                jsonArray.put(imageList!![i])
            }
            if (imageList!!.isNotEmpty()) {
                editor.putString("list_cast_photo_show", jsonArray.toString())
            } else {
                editor.putString("list_cast_photo_show", "")
            }
            editor.apply()
        }
    }

    /**
     * Builds the path as "/" plus the method's full name. When a binary payload is given, the
     * stream switches to GET and the encoded payload is appended after "?". For example, method
     * "pkg.Svc/Call" becomes "/pkg.Svc/Call?<encoded bytes>".
     */
    fun sendWithQuery(headers: RequestHeaders?, binary: ByteArray?) {
        TraceMarker.begin()
        try {
            var channel = "/" + ((value as ClientStream).method.fullName as String)
            if (binary != null) {
                (value as ClientStream).useGet = true
                channel = channel + "?" + TextEncoding.standard.encode(binary)
            }
            // Headers are written while holding the stream state's lock, so the state is not
            // changed by other holders of that lock at the same time.
            synchronized((value as ClientStream).state.lock) {
                StreamHeaders.write((value as ClientStream).state, headers, channel)
            }
        } catch (t: Throwable) {
            // Still ends the traced section on failure, and attaches any error from doing so as
            // suppressed, so the original throwable is the one rethrown.
            try {
                // end of the traced section
                TraceMarker.impl
            } catch (suppressed: Throwable) {
                t.addSuppressed(suppressed)
            }
            throw t
        }
        // end of the traced section
        TraceMarker.impl
    }

    /**
     * For each outer key, collects the inner values whose inner keys are in targetKeys. For
     * example, {"a": {1:"x", 2:"y"}} with targets [2] gives {"a": {"y"}}. Outer keys with no match
     * stay in the result with an empty set, and duplicate values collapse into one entry.
     */
    fun filterMapByKeys(targetKeys: Collection<*>): HashMap<String?, Set<String?>?> {
        val result = HashMap<String?, Set<String?>?>()
        val source = value as Map<String, Map<Any?, String?>>
        for (globalKey in source.keys) {
            val filteredSubMap = if (source.containsKey(globalKey)) {
                val keepSet = HashSet<String?>()
                for (entry in source[globalKey]!!.entries) {
                    if (targetKeys.contains(entry.key)) {
                        keepSet.add(entry.value)
                    }
                }
                // Callers get a read-only view and cannot change the returned sets.
                Collections.unmodifiableSet(keepSet)
            } else {
                Collections.emptySet<String?>()
            }
            result[globalKey] = filteredSubMap
        }
        return result
    }

    fun viewToJson(view: View?): JSONObject {
        // A null view maps to an all-zero rectangle instead of failing.
        if (view == null) return ViewRects.toJson(0, 0, 0, 0)
        val width = view.width
        val height = view.height
        val location = value as IntArray
        // Writes screen x and y into the shared two-int array. The values are read out and passed
        // to toJson before the method returns.
        view.getLocationOnScreen(location)
        return ViewRects.toJson(
            location[0],
            location[1],
            width,
            height
        )
    }

    fun readShortAt(offset: Int): Short {
        val buffer = value as ByteBuffer
        // Returns -1 when fewer than two bytes remain after offset. With limit 10 and position 0,
        // offset 8 reads bytes 8 and 9 (for example, 01 02 gives 258), while offset 9 gives -1.
        return if (buffer.remaining() - offset >= 2) buffer.getShort(offset) else -0x1
    }

    fun readSessionsEnabled(): Boolean? {
        val bundle = value as Bundle
        // Returns null when the key is absent, so "not configured" can be told apart from an
        // explicit false.
        return if (bundle.containsKey("firebase_sessions_enabled")) bundle.getBoolean("firebase_sessions_enabled") else null
    }

    /**
     * Resumes the waiting continuation with the exception.
     */
    override fun onFailure(call: HttpCall, t: Throwable) {
        (value as CallContinuation).resumeWith(Result.failure(t))
    }

    /**
     * Resumes the waiting continuation with the response.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (value as CallContinuation).resumeWith(Result.success(response))
    }

    /**
     * Sorts the list in place and returns the same list object. The input must be a mutable list,
     * or the cast fails.
     */
    override fun transform(o: Any?): Any? {
        val list = o as MutableList<Any?>
        @Suppress("UNCHECKED_CAST")
        val comparator = value as ItemComparator as Comparator<Any?>
        Collections.sort(list, comparator)
        return list
    }

    override fun build(): ContentPayload {
        return ContentPayload(PlatformContent((value as ContentInfo.Builder).build()))
    }

    /**
     * A missing or non-numeric amount is logged and counted as 0. For example, "10" gives 10 and
     * "ten" gives 0.
     */
    override fun getAmount(): Int {
        var amount: Int
        try {
            amount = Integer.parseInt((value as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
            amount = 0
        }
        return amount
    }

    override fun getType(): String {
        return (value as RewardInfo).rewardName
    }

    /**
     * For kind 22, a missing config value turns into a NullPointerException rather than a null
     * result. Every other kind returns a cursor that starts at the link after the held one.
     */
    override fun get(): Any? {
        when (kind) {
            22 -> {
                val configValue = ConfigValue.from((value as ConfigModule).source)
                if (configValue == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return configValue
            }
            else -> return LinkCursor((value as Link).next as Link)
        }
    }

    /**
     * Tears down the session state. It shuts down the worker's executor, which refuses new tasks,
     * and drops it. It then marks the worker inactive, clears the current session and running
     * flag, empties the cache entry and items, and resets pending.
     */
    override fun onError(e: Exception) {
        val controller = value as SessionController
        val worker = controller.worker
        val executor = worker.executor
        if (executor != null) {
            executor.shutdown()
            worker.executor = null
        }
        worker.active = false
        controller.current = null
        controller.running = false
        val cache = controller.cache
        cache.entry = null
        (cache.items as HashMap<*, *>).clear()
        if (controller.pending) {
            controller.pending = false
        }
    }

    /**
     * Passes this holder to the loader as its fetcher factory, so fetching goes through fetcherFor
     * with the held content resolver.
     */
    override fun create(registry: LoaderRegistry): Loader {
        return ContentUriLoader(this)
    }

    /**
     * Maps each result code to its name; codes without a name, such as 9, log an empty message.
     * Codes 6, 7 and 8 log at error level with data as the throwable, and all others log at debug
     * level. The code is passed to the receiver in every case.
     */
    override fun onResult(code: Int, data: Serializable?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoCalls.setExtras(value as ContentInfo.Builder, extras)
    }

    override fun scopeHandle(): ScopeHandle {
        return value as ScopeHandle
    }

    /**
     * Tries each prefix from the shared list in order, moving to the next one on a null view or
     * ClassNotFoundException. The first view created is returned. If every prefix fails, the
     * inflater's own fallback creates the view.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        val iterator = io.github.inflationx.viewpump.internal.a.e.iterator()
        var view: View? = null
        while (true) {
            val hasNext = iterator.hasNext()
            val inflater = value as io.github.inflationx.viewpump.internal.a
            if (hasNext) {
                val prefix = iterator.next() as String
                try {
                    view = inflater.createView(name, prefix, attrs)
                    if (view == null) {
                        continue
                    }
                } catch (e: ClassNotFoundException) {
                    continue
                }
            }
            return view ?: io.github.inflationx.viewpump.internal.a.b(inflater, name, attrs)
        }
    }

    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(value as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(value as ContentInfo.Builder, flags)
    }

    /**
     * A null settings object only logs a warning. Otherwise the controller steps run in the order
     * shown. Both branches return an already-completed task, so the chain goes on at once.
     */
    override fun then(settings: AppSettings?): Task<Void> {
        val task: Task<Void>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult<Void>(null)
        } else {
            val startup = value as StartupTask
            com.google.firebase.crashlytics.internal.common.a.a(startup.controller as com.google.firebase.crashlytics.internal.common.a)
            val controller = startup.controller as com.google.firebase.crashlytics.internal.common.a
            controller.m.D(controller.e.a, null)
            controller.q.trySetResult(null)
            task = Tasks.forResult<Void>(null)
        }
        return task
    }

    override fun fetcherFor(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // Builds the fetcher for this uri from the held content resolver.
        return com.bumptech.glide.load.data.a(value as ContentResolver, uri, 1)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun read() {
        val reader = value as XmlReader
        // Reads the named element and hands its children to a kind-26 holder around the same
        // reader.
        reader.readElement("split-install-errors", ActionHolder(reader, 26))
    }
}

/*
 * A single class that plays many unrelated roles, chosen by the integer kind each constructor
 * sets, with role-specific objects kept in the untyped slots first, second and third. Methods cast
 * these slots to whatever their kind's constructor stored, so a method called on a holder built
 * for another kind meets mismatched casts or wrong data. Roles include paging load states, a
 * one-thread background task queue, emoji matching against a metadata trie, image stream header
 * reading, drawable transcoding, camera surface output wiring, a depth-first element search,
 * lifecycle event posting and channel option lookup. Several methods reuse slots as scratch state,
 * such as findFirst, transform, scheduleNext and postDispatch, so one holder should not run them
 * concurrently.
 */
package app.tagged

import actions.TaggedRunnable

import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.util.Size
import android.view.KeyEvent
import android.view.View

import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x_2
import androidx.lifecycle.y_2
import androidx.paging.LoadType

import background.BackgroundTask

import base.App
import base.Checks

import bitmaps.BitmapTranscoder

import bytes.ByteStrings

import callbacks.CancelAction

import camera.CameraHandle
import camera.CaptureRequest
import camera.CaptureSession

import camerautil.ThreadChecks
import camerautil.TransformUtils

import channel.ChannelAttributes
import channel.ChannelOptions

import com.bumptech.glide.load.ImageHeaderParser
import com.google.firebase.encoders.EncodingException

import common.TaggedAction
import common.TaggedTriple

import concurrent.Resolver

import config.Fetcher
import config.Metadata
import config.RealtimeClient
import config.Storage

import consent.ConsentInfo
import consent.Factory
import consent.Source

import content.ContentInfo

import core.RequestAction

import di.CachedProvider
import di.InstanceProvider

import dispatch.DispatchRunnable

import emoji.EmojiData
import emoji.EmojiSpan
import emoji.GlyphChecker
import emoji.Node
import emoji.SeedCallback
import emoji.SpanCallback

import emojistate.StateMachine

import encoderapi.Encoder
import data.encoding.ObjectEncoder

import encoding.StreamEncoder

import fallback.FallbackEncoder

import futures.CallbackListener
import futures.FutureCallback
import futures.FutureUtils

import gif.AnimatedDrawable

import glue.HolderSource
import app.model2.MetadataRepo

import imaging.BitmapResource
import imaging.ImageReader

import inject.Provider

import installs.Installations

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import modules.Module

import multipart.MultipartTypes

import options.Options

import org.jsoup.select.NodeFilter

import pagestate.IdleState
import pagestate.PageLoadState
import pagestate.PageLoadStates

import pool.ArrayPool
import pool.BitmapPool

import processing.NodeInput
import processing.OutConfig
import processing.OutputEdge
import processing.OutputFactory
import processing.Processor

import resource.Resource

import runnables.IndexedRunnable

import scheduling.ScheduledTask

import selector.Evaluator

import shared.Utils

import spans.SpanFactory

import splits.ArchiveInfo
import splits.Extractor
import splits.ZipHandler

import tasks.EdgeTask
import tasks.OrderTask
import tasks.OutputTask

import textutil.GlyphSupport

import transcode.AnimatedTranscoder
import transcode.ResourceTranscoder

import transport.Backend
import transport.Config
import transport.ContextHolder
import transport.Scheduler

import util.CommonUtils

import views.Api33Impl
import views.Api34Impl
import views.BackCallback

import wiring.Graph

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; the three slots
 * [first], [second] and [third] hold kind-specific values.
 */
open class TaggedHolder : ContentInfo
    , Resolver
    , Provider
    , ImageReader
    , ZipHandler
    , InstanceProvider
    , Factory
    , FutureCallback
    , ResourceTranscoder {

    // Set once by each constructor; createByKind, clone and toString branch on it, and other
    // methods assume the slot layout that their kind's constructor set up.
    @JvmField
    val kind: Int

    // The meaning of each slot depends on kind: for example the processor for kind 11, the
    // listener set for kind 8, and the refresh state for paging holders.
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    // Leaves all three slots null; clone uses it for kind 26 and fills the slots afterwards. The
    // Char only selects this overload.
    constructor(data: Int, c: Char) { kind = data }

    // The slots are not filled in parameter order: str goes to third, nb to first and attrs to
    // second.
    constructor(
        data  : Int,
        str   : Any?,
        nb    : Any?,
        attrs : Any?,
        bool  : Boolean
    ) {
        this.kind = data
        third  = str
        first  = nb
        second = attrs
    }

    // Stores the three values in parameter order; buildFromComponents uses this with kind 22.
    constructor(
        tags   : Any?,
        attrs  : Any?,
        style  : Any?,
        type   : Int
    ) {
        this.kind = type
        first  = tags
        second = attrs
        third  = style
    }

    // Kind 4 keeps the context in first and starts second as an empty list.
    constructor(context: Context) {
        kind   = 4
        first  = context
        second = ArrayList<Any?>()
    }

    // The byte only selects this overload. Type 28 stores the UTF-8 bytes of a random UUID, a
    // default multipart type and an empty list; type 29 sets up the task queue and executor that
    // scheduleNext uses; any other type starts as a paging state holder.
    constructor(unused: Byte, type: Int) {
        this.kind = type

        when (type) {
            28 -> {
                val uniqueName = UUID.randomUUID().toString()

                first  = ByteStrings.encodeUtf8(uniqueName)
                second = MultipartTypes.DEFAULT_TYPE
                third  = ArrayList<Any?>()
            }

            29 -> {
                second = ArrayDeque<Any?>()
                third  = null

                // Core and maximum pool size of 1 with an unbounded queue means tasks run one at a
                // time on a single thread.
                val corePoolSize = 1
                val maxPoolSize = 1
                val keepAliveTime = 1L

                val unit = TimeUnit.SECONDS
                val workQueue = LinkedBlockingQueue<Runnable>()
                first  = ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue)
            }

            else -> {
                // The same idle instance fills all three slots, so getPageState reports idle for
                // every load type until setPageState replaces one.
                val idle = IdleState.INSTANCE
                first  = idle
                second = idle
                third  = idle
            }
        }
    }

    // Kind 23. The no-argument Handler binds to the calling thread's Looper, so this constructor
    // must run on a thread that has one; postDispatch posts to that thread.
    constructor(provider: y_2) {
        kind   = 23
        first  = x_2(provider)
        second = Handler()
    }

    // Kind 2. Below API 33 first stays null, so code that reads first must handle null.
    constructor(callback: BackCallback, view: View) {
        kind = 2

        first = if ( Build. VERSION. SDK_INT >= 34 ) {
            Api34Impl()
        } else if ( Build. VERSION. SDK_INT >= 33 ) {
            Api33Impl()
        } else null

        second = callback
        third  = view
    }

    constructor(
        app           : App,
        installations : Installations,
        fetcher       : Fetcher,
        storage       : Storage,
        context       : Context,
        namespace     : String,
        metadata      : Metadata,
        executor      : ScheduledExecutorService,
    ) {
        kind   = 8
        // The same set object goes into first and into the client, so listeners added through
        // first are seen by the client; LinkedHashSet keeps insertion order and drops duplicates.
        val listeners = LinkedHashSet<Any?>()
        first  = listeners
        val client = RealtimeClient(
            app, installations, fetcher, storage,
            context, namespace, listeners, metadata, executor
        )
        second = client
        third  = executor
    }

    // Kind 10 keeps only the evaluator; findFirst overwrites first and second on every call.
    constructor(c: Evaluator) {
        kind   = 10
        first  = null
        second = null
        third  = c
    }

    constructor(value: Runnable) {
        kind   = 3
        second = CopyOnWriteArrayList<Any?>()
        third  = HashMap<Any?, Any?>()
        first  = value
    }

    // Kind 11: transform, connectOutput and release read the processor from first and the camera
    // from second.
    constructor(camera: CameraHandle, processor: Processor) {
        kind = 11
        second = camera
        first  = processor
    }

    constructor(
        repo         : MetadataRepo,
        spanFactory  : SpanFactory,
        glyphChecker : GlyphChecker,
        sequences    : Set<IntArray>
    ) {
        // Kind 16. second must be set before the loop below, because processEmojiSequence reads
        // the repo from second.
        kind   = 16
        first  = spanFactory
        second = repo
        third  = glyphChecker

        // Each sequence is matched with maxCount 1 and replaceAll true, so hasGlyph is skipped and
        // at most one match per sequence reaches its SeedCallback.
        if ( sequences. isNotEmpty()) {
            // run each code point sequence through the emoji matcher
            for ( codePoints in sequences) {
                // A code point above 0xFFFF becomes two chars here, so text.length can exceed
                // codePoints.size.
                val text = String( codePoints, 0, codePoints. size)

                val callback = SeedCallback()
                callback. text = text
                processEmojiSequence( text, 0, text.length, 1, true, callback)
            }
        }
    }

    constructor(
        registry  : com.google.protobuf.d_2,
        parsers   : ArrayList<*>,
        arrayPool : ArrayPool
    ) {
        // Kind 17. The image-reading methods take the stream from the object in first, the header
        // parsers from third and the pool from second. Arguments are checked before each is
        // stored.
        kind = 17
        support.Arguments.requireNonNull( arrayPool,"Argument must not be null")
        this.second = arrayPool

        support.Arguments.requireNonNull( parsers, "Argument must not be null")
        this.third = parsers

        val rewinder = com.bumptech.glide.load.data.h_2(registry, arrayPool)
        this.first = rewinder
    }

    constructor (
        addrs         : List<*>,
        attrs         : ChannelAttributes,
        customOptions : Array<Array<Any?>>
    ) {
        // Kind 5; toString and getOption read these slots.
        kind = 5

        CommonUtils.checkNotNull( addrs,    "addresses are not set")
        first  = addrs

        CommonUtils.checkNotNull( attrs, "attrs")
        second = attrs

        CommonUtils.checkNotNull( customOptions, "customOptions")
        third = customOptions
    }

    // Kind 12 holds three parallel arrays of the given length; every entry stays null until setRow
    // fills that index.
    constructor(length: Int) {
        kind   = 12
        first  = arrayOfNulls<Array<String>>(length)
        second = arrayOfNulls<IntArray>(length)
        third  = arrayOfNulls<IntArray>(length)
    }

    // Kind 19 wraps each slot's provider in CachedProvider before building a Graph; kind 14 builds
    // a Scheduler; every other kind falls to buildFromComponents, which expects source objects in
    // all three slots.
    override fun createByKind(): Any? =
        when (kind) {
            19 -> {
                val firstProvider  = CachedProvider.wrap(first  as InstanceProvider)
                val secondProvider = CachedProvider.wrap(second as InstanceProvider)
                val thirdProvider  = CachedProvider.wrap(third  as InstanceProvider)

                Graph(firstProvider, secondProvider, thirdProvider)
            }
            14 -> {
                val backend = (first as Provider).createByKind()
                val config = (second as Provider).createByKind() as Config
                // The context comes through the module in third, whose holder must be a
                // ContextHolder.
                val context = ((third as Module).holder as ContextHolder).context
                Scheduler(
                    backend as Backend,
                    config, context
                )
            }
            else -> buildFromComponents()
        }

    // Null when the slot was never set.
    override fun getUri(): Uri? {
        return (first  as Uri?)
    }

    override fun getLinkUri(): Uri? {
        return third as Uri?
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (kind) {
            26 -> {
                // Kind 26 makes a deep copy: root is a clone of first, the copy's second is a
                // further clone of root, and each element of the list in third is cloned into a
                // new list.
                val root = (first as com.google.android.gms.internal.measurement.c_2)
                    .clone() as com.google.android.gms.internal.measurement.c_2

                val copy = TaggedHolder(26, '\u0000')
                copy. first = root
                copy. second= root. clone() as com.google.android.gms.internal.measurement.c_2

                copy. third = ArrayList<Any?>()

                for (item in third as ArrayList<com.google.android.gms.internal.measurement.c_2>) {
                    val itemCopy = item. clone() as com.google.android.gms.internal.measurement.c_2
                    (copy. third  as ArrayList<Any?>). add(itemCopy)
                }
                return copy
            }
            // the class itself is not Cloneable
            else -> throw CloneNotSupportedException()
        }
    }

    // Always null for every kind.
    override fun unwrap(): Any? = null

    // A BitmapDrawable's bitmap is wrapped in a pooled resource from the pool in first and handed
    // to the transcoder in second; an AnimatedDrawable goes unchanged to the transcoder in third;
    // any other drawable yields null.
    override fun transcodeDrawable(toConvert: Resource, options: Options): Resource? {
        val drawable = toConvert.get() as Drawable

        if ( drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val data = BitmapResource.obtain( first as BitmapPool, bitmap)

            return (second as BitmapTranscoder).transcodeDrawable(data, options)
        }

        if ( drawable is AnimatedDrawable) {
            return (third as AnimatedTranscoder).transcodeDrawable(toConvert, options)
        }
        return null
    }

    override fun getDescription(): ClipDescription? = second  as ClipDescription?

    override fun decodeBitmapStream(options: BitmapFactory.Options): Bitmap? {
        // Each reader resets the shared stream before reading so that every read starts from the
        // same position, whatever an earlier read consumed.
        val stream = (first as com.bumptech.glide.load.data.h_2).c as com.bumptech.glide.load.resource.bitmap.a
        stream.reset()

        return BitmapFactory.decodeStream( stream, null, options)
    }

    @Throws(IOException::class)
    override fun readImageTypeFromStream(): ImageHeaderParser.ImageType {
        val stream = (first as com.bumptech.glide.load.data.h_2).c as com.bumptech.glide.load.resource.bitmap.a
        stream.reset()

        // The parsers are consulted in list order, with the array pool passed along for the read.
        return CommonUtils.getType(
            third  as ArrayList<ImageHeaderParser>,
            stream,
            second as ArrayPool
        )
    }

    @Throws(IOException::class)
    override fun readImageType(): Int {
        val stream = (first as com.bumptech.glide.load.data.h_2).c as com.bumptech.glide.load.resource.bitmap.a
        stream.reset()

        return CommonUtils.getOrientation(
            third  as ArrayList<ImageHeaderParser>,
            stream,
            second as ArrayPool
        )
    }

    // The update runs while holding the stream's own lock, so it cannot interleave with other code
    // that synchronizes on the stream.
    override fun resetBufferPosition() {
        val stream = (first as com.bumptech.glide.load.data.h_2).c as com.bumptech.glide.load.resource.bitmap.a
        synchronized(stream) {
            stream.d = stream.b.size
        }
    }

    // Clears the same reference that onFailure clears, but resubmits nothing.
    override fun onSuccess(result: Any?) {
        (this.third as androidx.camera.view.a).e = null
    }

    override fun requestPermission() {}

    // Registers a cancel action, stores the completer in the scheduled task so the task can
    // complete it later, and returns a label built from the callable in second.
    override fun attachCompleter(completer: androidx.concurrent.futures.b_2): Any? {
        completer. a( CancelAction(this, 18), Utils.direct() )

        val task = third as ScheduledTask
        task. completerRef. set(completer)

        return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
    }

    // Clears the reference as onSuccess does, then resends the queued requests to the session in
    // second.
    override fun onFailure(t: Throwable) {
        (third as androidx.camera.view.a). e = null

        // resubmit the requests that were queued while waiting
        val pending = first as ArrayList<CaptureRequest>
        if ( pending. isNotEmpty()) {
            for (request in pending) {
                (second as CaptureSession). submit(request)
            }
            // Clearing after resubmission keeps a later failure from sending the same requests
            // again.
            pending.clear()
        }
    }

    // Writes one index in all three parallel arrays; an index outside 0 until length throws
    // ArrayIndexOutOfBoundsException.
    fun setRow(index: Int, stringRow: Array<String>?, intRow: IntArray?, secondIntRow: IntArray?) {
        (first as Array<Array<String>?>)[index] = stringRow
        (second as Array<IntArray?>)[index] = intRow
        (third as Array<IntArray?>)[index] = secondIntRow
    }

    // Runs on the main thread only. It builds one output edge per OutConfig into a fresh map in
    // third, then creates a request on the camera in second, hands it to the processor in first,
    // and finally links each output and watches it for invalidation.
    fun transform(input: NodeInput): SurfaceProcessorNode.Out {
        ThreadChecks.checkMainThread()
        third = SurfaceProcessorNode.Out()
        val iterator = input.outConfigs.iterator()
        lateinit var edge: OutputEdge
        while (true) {
            // hasNext is read before edge is assigned, so edge holds input.edge after the loop
            // even when there are no configs.
            val hasNext = iterator.hasNext()
            edge = input.edge
            if (!hasNext) {
                break
            }
            val config = iterator.next() as OutConfig
            val outputs = third as MutableMap<Any?, Any?>
            val cropRect = config.cropRect
            val matrix = Matrix(edge.transform)
            val cropRectF = RectF(cropRect)
            val size = config.size
            val width = size.width.toFloat()
            val height = size.height.toFloat()
            val sizeRect = RectF(0f, 0f, width, height)
            val rotation = config.rotationDegrees
            val mirroring = config.mirroring
            // The crop-to-output mapping is applied after the input edge's own transform; a 100x50
            // crop into a 200x100 output at rotation 0 adds a scale of 2.
            matrix.postConcat(TransformUtils.getRectToRect(cropRectF, sizeRect, rotation, mirroring))
            // The rotated crop must have the output's aspect ratio: a 100x50 crop at 90 degrees
            // becomes 50x100, which fits 480x960 but not 960x480.
            Checks.checkArgument(
                TransformUtils.isAspectRatioMatching(
                    TransformUtils.rotateSize(Size(cropRect.width(), cropRect.height()), rotation),
                    false,
                    size
                )
            )
            val builder = edge.spec.toBuilder()
            builder.resolution = size
            val spec = builder.build()
            val bounds = Rect(0, 0, size.width, size.height)
            // A 270 degree edge with a 90 degree config gives 180; mirroring flips only when
            // exactly one of the edge and the config mirrors.
            val relativeRotation = edge.rotation - rotation
            val mirrored = edge.mirrored != mirroring
            outputs.put(
                config,
                OutputEdge(config.targets, config.format, spec, matrix, false, bounds, relativeRotation, -1, mirrored)
            )
        }
        val outputs = third as SurfaceProcessorNode.Out
        val request = edge.createRequest(second as CameraHandle)
        request.setListener(Utils.mainThread(), OutputTask(outputs, 18))
        val processor = first as Processor
        // A released processor gets no new request; the request is declined instead.
        if (processor.released.get()) {
            request.decline()
        } else {
            processor.runSafely(OrderTask(processor, 22, request), RequestAction(request, 1))
        }
        for (entry in (third as Map<*, *>).entries) {
            connectOutput(edge, entry)
            (entry.value as OutputEdge).onInvalidated(EdgeTask(this, edge, entry, 11))
        }
        return third as SurfaceProcessorNode.Out
    }

    // Format, crop, rotation and mirroring come from the config key, and resolution from the input
    // edge. The camera is passed only when the edge has one. The output surface is built
    // asynchronously on the main thread once the surface future completes.
    fun connectOutput(edge: OutputEdge, entry: Map.Entry<*, *>) {
        val output = entry.value as OutputEdge
        val resolution = edge.spec.resolution
        val format = (entry.key as OutConfig).format
        val cropRect = (entry.key as OutConfig).cropRect
        val rotation = (entry.key as OutConfig).rotationDegrees
        val mirroring = (entry.key as OutConfig).mirroring
        val camera = if (edge.hasCamera) second as CameraHandle? else null
        ThreadChecks.checkMainThread()
        output.checkOpen()
        // A second call for the same output fails this state check, because linked is set right
        // after it.
        Checks.checkState("Consumer can only be linked once.", !output.linked)
        output.linked = true
        val surface = output.surface
        val future = FutureUtils.transformAsync(
            surface.surfaceFuture(),
            OutputFactory(output, surface, format, resolution, cropRect, rotation, mirroring, camera),
            Utils.mainThread()
        )
        val callback = TaggedAction(this, 15)
        val executor = Utils.mainThread()
        future.addListener(CallbackListener(future, 0, callback), executor)
    }

    // Takes the next queued task and records it in third, which becomes null once the queue is
    // empty; tasks run one after another on the single-thread executor.
    fun scheduleNext() {
        val task = (second as ArrayDeque<*>).poll() as BackgroundTask?
        third = task
        if (task != null) {
            task.executeOnExecutor(first as ThreadPoolExecutor)
        }
    }

    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val valueEncoders = second as HashMap<Any?, Any?>
        val objectEncoders = first as HashMap<Any?, Any?>
        val fallback = third as FallbackEncoder?
        val context = StreamEncoder(stream, objectEncoders, valueEncoders, fallback)
        // A null value writes nothing.
        if (value != null) {
            // The lookup uses the exact runtime class, so a subclass with no encoder of its own
            // throws EncodingException even if its parent has one.
            val encoder: Encoder? = objectEncoders[value.javaClass] as ObjectEncoder?
            if (encoder == null) {
                throw EncodingException("No encoder for " + value.javaClass.toString())
            }
            encoder.encode(value, context)
        }
    }

    /** Walks the tree below [start] depth-first and returns the first element that matches against [root]. */
    fun findFirst(root: org.jsoup.nodes.b_2, start: org.jsoup.nodes.b_2): org.jsoup.nodes.b_2? {
        // first holds the root the evaluator matches against, and second holds the result, cleared
        // here so a miss returns null.
        first = root
        second = null
        // depth counts levels below start; the climbing loop stops at depth 0, so the walk never
        // rises above start, and it ends when it returns to start or a match stops it.
        var depth = 0
        var node: org.jsoup.nodes.c_2? = start
        while (true) {
            var result = NodeFilter.FilterResult.CONTINUE
            if (node != null) {
                val isElement = node is org.jsoup.nodes.b_2
                val stop = NodeFilter.FilterResult.STOP
                var outcome: NodeFilter.FilterResult
                if (isElement) {
                    val element = node as org.jsoup.nodes.b_2
                    if ((third as Evaluator).matches(first as org.jsoup.nodes.b_2, element)) {
                        second = element
                        outcome = stop
                    } else {
                        outcome = result
                    }
                } else {
                    outcome = result
                }
                if (outcome != stop) {
                    if (outcome == result && node.h() > 0) {
                        node = node.g(0)
                        depth++
                        continue
                    }
                    val remove = NodeFilter.FilterResult.REMOVE
                    val skipChildren = NodeFilter.FilterResult.SKIP_CHILDREN
                    while (true) {
                        val next = node!!.p()
                        if (next != null || depth <= 0) {
                            break
                        }
                        if (outcome == result || outcome == skipChildren) {
                            outcome = result
                        }
                        val parent = node.b
                        depth--
                        if (outcome == remove) {
                            node.z()
                        }
                        outcome = result
                        node = parent
                    }
                    if (outcome != result && outcome != skipChildren) {
                        result = outcome
                    }
                    if (node != start) {
                        val next = node!!.p()
                        if (result == remove) {
                            node.z()
                        }
                        node = next
                        continue
                    }
                }
            }
            // The first matching element in document order, or null.
            return second as org.jsoup.nodes.b_2?
        }
    }

    fun getPageState(loadType: LoadType): PageLoadState
    {
        // Ordinals 0, 1 and 2 select first, second and third; for example APPEND, ordinal 2, reads
        // third.
        val index   = loadType. ordinal
        val state   = (
            when (index) {
                0 -> first
                1 -> second
                2 -> third
                else -> throw NoWhenBranchMatchedException()
            }
        )
        return state as PageLoadState
    }

    // Scans the rows of third in order and returns column 1 of the first row whose column 0 equals
    // the lookup key. Each row needs at least two entries, and an empty array, such as
    // newObjectMatrixHolder creates, gives null.
    fun getOption(): Any? {
        val key = ChannelOptions.LOOKUP_KEY
        var i = 0
        while (true) {
            val options = third as Array<Array<Any?>>
            if (i >= options.size) {
                return null
            }
            if (key.equals(options[i][0])) {
                return options[i][1]
            }
            i++
        }
    }

    /** Returns whether the font can draw the sequence itself; the result is cached in the flags of [data]. */
    fun hasGlyph(text: CharSequence, start: Int, end: Int, data: EmojiData): Boolean {
        var index = start
        // The low two flag bits cache the answer: 0 means not yet checked, 1 not drawable, 2
        // drawable. Bit 4 is kept, so flags 4 with a supported glyph become 6 and the call returns
        // true.
        if ((data.flags and 3) == 0) {
            val checker = third as GlyphChecker
            val table = data.table()
            val offset = table.offset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            // A per-thread builder is reused so each check copies chars start until end without
            // allocating a new builder.
            val builders = GlyphChecker.BUILDER as ThreadLocal<Any?>
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            while (index < end) {
                builder.append(text[index])
                index++
            }
            val paint = checker.paint
            val candidate = builder.toString()
            val supported = GlyphSupport.hasGlyph(paint, candidate)
            val kept = data.flags and 4
            data.flags = if (supported) kept or 2 else kept or 1
        }
        return (data.flags and 3) == 2
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 5 prints addrs, attrs and the nested options in full, such as [[key, value]];
            // other kinds use the default.
            5 -> {
                val helper = Utils.toStringHelper(this)
                helper.add (first as List<*>?, "addrs")
                helper.add (second as ChannelAttributes?, "attrs")
                helper.add (Arrays.deepToString ( third  as Array<Array<Any?>>?), "customOptions")
                helper.toString()
            }
            else -> super.toString()
        }
    }

    // A runnable still pending from an earlier event runs now, before the new one is queued, so
    // events are delivered in order; the new one goes to the front of the handler's queue.
    fun postDispatch(event: Lifecycle.Event) {
        val previous = third as DispatchRunnable?
        if (previous != null) {
            previous.run()
        }
        val runnable = DispatchRunnable(first as x_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    // Walks the emoji trie from the repo's root one code point at a time; each complete sequence
    // is passed to the callback unless replaceAll is false and the font can already draw it.
    // Scanning stops after maxCount matches or once the callback returns false, and the callback's
    // result is returned.
    fun processEmojiSequence(
        text: CharSequence,
        start: Int,
        end: Int,
        maxCount: Int,
        replaceAll: Boolean,
        callback: SpanCallback
    ): Any? {
        var index = start
        val machine = StateMachine((second as MetadataRepo).rootNode as Node)
        // The first code point is read before any bound check, so start must be less than the text
        // length.
        var codePoint = Character.codePointAt(text, index)
        var proceed = true
        var count = 0
        outer@ while (true) {
            val sequenceStart = index
            while (index < end && count < maxCount && proceed) {
                val children = (machine.current as Node).children
                val child: Node? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as Node?
                }
                // 1: no match, restart after the first code point; 2: keep going; 3: sequence complete
                val action: Int
                // Outside a candidate, a matching child starts one at depth 1; otherwise the
                // machine resets.
                if (machine.state != 2) {
                    if (child == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.current = child
                        machine.depth = 1
                        action = 2
                    }
                } else if (child != null) {
                    machine.current = child
                    machine.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    // text presentation selector
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // Any other code point ends the candidate. It is accepted only if the node has
                    // data and either spans more than one code point or has a presentation
                    // selector, so a lone single code point without one is rejected.
                    val current = machine.current as Node
                    if (current.data != null) {
                        if (machine.depth == 1) {
                            if (!machine.isPresentationSelected()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.current as Node
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = current
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    // emoji presentation selector
                    action = 2
                }
                machine.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // For a complete sequence, index stays on the code point that ended it, so
                        // the next outer pass starts a new sequence there.
                        if (!replaceAll && hasGlyph(text, sequenceStart, index, (machine.flushNode as Node).data)) {
                            continue@outer
                        }
                        proceed = callback.handle(text, sequenceStart, index, (machine.flushNode as Node).data)
                        count++
                        continue@outer
                    }
                    // Advances by 2 chars for a supplementary code point and by 1 otherwise.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(text, index)
                    }
                    continue
                }
                // On no match, scanning restarts one code point after sequenceStart rather than at
                // index, so a failed longer prefix is rescanned from its second code point.
                index = Character.charCount(Character.codePointAt(text, sequenceStart)) + sequenceStart
                if (index < end) {
                    codePoint = Character.codePointAt(text, index)
                }
                continue@outer
            }
            // A candidate still open at the end of the range is flushed under the same acceptance
            // rules as one ended early.
            if (machine.state == 2 && (machine.current as Node).data != null
                && (machine.depth > 1 || machine.isPresentationSelected()) && count < maxCount && proceed
                && (replaceAll || !hasGlyph(text, sequenceStart, index, (machine.current as Node).data))) {
                callback.handle(text, sequenceStart, index, (machine.current as Node).data)
            }
            return callback.result()
        }
    }

    fun release() {
        val processor = first as Processor
        // getAndSet makes sure the processor's release work is submitted only once, even when
        // release is called again; the main-thread task is posted on every call.
        if (!processor.released.getAndSet(true)) {
            processor.runSafely(TaggedRunnable(processor, 21), IndexedRunnable(4))
        }
        Utils.mainThread().execute(TaggedRunnable(this, 25))
    }

    fun setPageState(type: LoadType, state: PageLoadState)
    {
        // Uses the same ordinal-to-slot mapping as getPageState.
        val ordinal = type. ordinal
        when (ordinal) {
            0 -> first  = state
            1 -> second = state
            2 -> third  = state
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun snapshotStates(): PageLoadStates {
        return PageLoadStates(
            first  as PageLoadState,
            second as PageLoadState,
            third  as PageLoadState
        )
    }

    fun restoreStates(states: PageLoadStates) {
        // Refresh, prepend and append go to first, second and third, matching the ordinal order
        // used by getPageState.
        first  = states. refresh
        third  = states. append
        second = states. prepend
    }

    @Throws(IOException::class)
    override fun collectEntries(zipFile: ZipFile, names: HashSet<*>) {
        // The extractor fills a fresh set through the target, and the results are then merged into
        // the set in first, so repeated calls only add entries and duplicates collapse.
        val collected = HashSet<Any?>()
        val archive = second as ArchiveInfo
        val target = TaggedTriple(
            collected,
            archive,
            zipFile, 19
        )
        (third as Extractor).extract( archive, names, target)

        (this.first as HashSet<Any?>).addAll(collected)
    }

    fun buildFromComponents(): TaggedHolder {
        // Each part comes from the source in its slot, and the three are stored in order in a new
        // kind 22 holder.
        val consentInfo = (first as Source).createByKind() as ConsentInfo

        val holder = (second as HolderSource).createByKind()

        val consentForm = (third as Source)
                     . createByKind() as com.google.android.gms.internal.consent_sdk.a

        return TaggedHolder(consentInfo, holder, consentForm, 22)
    }

    companion object {

        @JvmStatic
        fun newObjectMatrixHolder(): TaggedTriple {
            val holder = TaggedTriple(5)
            holder. second = ChannelAttributes. DEFAULT

            // Dimensions 0 and 2 create an array with no rows of two columns each, so getOption on
            // this holder returns null until rows are added.
            val dimensions = IntArray(2)
            dimensions[1] = 2
            dimensions[0] = 0

            holder. third = java.lang.reflect.Array
                .newInstance(
                    Any::class.java,
                    *dimensions
                ) as Array<Array<Any?>>
            return holder
        }

        /**
         * Returns true only when it deleted a whole emoji span; any modifier key or a
         * non-collapsed selection gives false.
         */
        @JvmStatic
        fun deleteSpanAtCursor(
            editable:      Editable,
            event:         KeyEvent,
            forwardDelete: Boolean,
        ): Boolean
        {
            if (! KeyEvent.metaStateHasNoModifiers(
                    event.metaState
                )
            ) { return false }

            val textStart = Selection.getSelectionStart(editable)
            val textEnd   = Selection.getSelectionEnd(editable)

            // only a collapsed cursor is handled
            if (textStart == -1 || textEnd == -1 || textStart != textEnd)
                return false

            val spans = editable.getSpans(
                textStart,
                textEnd,
                EmojiSpan::class.java
            )

            if ( spans == null || spans.isEmpty()) {
                return false
            }
            for (span in spans) {
                val spanStart = editable.getSpanStart( span)
                val spanEnd   = editable.getSpanEnd(  span)

                // delete the whole span when the cursor touches or sits inside it
                if (forwardDelete &&
                    spanStart == textStart ||
                    !forwardDelete &&
                    spanEnd   == textStart ||
                    textStart > spanStart &&
                    textStart < spanEnd
                ) {
                    editable.delete( spanStart, spanEnd)
                    return true
                }
            }

            return false
        }
    }
}

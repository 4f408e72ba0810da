/*
 * Holds two untyped slots, primary and secondary, whose contents are chosen by the constructor
 * that also fixes the kind code, and implements many unrelated callback and provider interfaces on
 * top of them. Instance methods cast the slots to the types their matching constructor stored, so
 * calling a method on an instance built for another purpose fails with a ClassCastException or
 * NullPointerException. Only setException, onSuccess and toString branch on kind; the rest assume
 * it. The groups cover billing event logging, emoji span collection, window inset dispatch, size
 * filtering of encoder profiles, URL normalization, work-spec token tracking under a shared lock,
 * and caching of request managers per lifecycle.
 */
package app.model2

import actions.CompletionAction

import adapters.ConsentAdapter
import adapters.StatementAdapter

import analytics.AnalyticsEventListener

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.f0_2
import androidx.work.impl.WorkDatabase_Impl

import app.cast.session.Error
import app.cast.session.SessionInfo
import app.rx.adapter.MultiPurposeHelper

import asyncio.FailureCallback
import asyncio.ResultFuture

import billinglog.LogTransport

import callbacks.EventCallback

import camera.SafeImageReader

import cameracore.EncoderProfiles
import cameracore.EncoderProfilesFactory
import cameracore.ImageReaderProxy
import cameracore.ProfilesProvider
import cameracore.Quirks
import cameracore.VideoProfile

import charsets.Encodings

import checking.Asserts

import checks.Conditions

import com.google.android.gms.internal.ads.r2
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.play_billing.A1_2
import com.google.android.gms.internal.play_billing.D1_2
import com.google.android.gms.internal.play_billing.E1_2
import com.google.android.gms.internal.play_billing.P_2
import com.google.android.gms.internal.play_billing.j1_2
import com.google.android.gms.internal.play_billing.l1_2
import com.google.android.gms.internal.play_billing.p1_2
import com.google.android.gms.internal.play_billing.s1_2
import com.iab.omid.library.mmadbridge.adsession.CreativeType
import com.iab.omid.library.mmadbridge.adsession.Owner

import datasource.ContextualDataSource
import datasource.DataSource
import datasource.DataSourceFactory

import destinations.Destinations

import disposables.Subscription

import emoji.EmojiMatch
import emoji.EmojiProcessCallback
import emoji.EmojiSpanImpl
import emoji.SpannableBuilder

import encoding.PayloadEncoding

import endings.EndHandler

import errors.Errors

import extractor.OutputFactory
import extractor.SampleOutput

import flows.StateFlowView

import formats.FormatOutputs

import futures.ResultCallback

import guards.Guards

import handlers.CloseHandler
import handlers.MessageHandler

import inject.Factory
import inject.InjectChecks
import inject.InstanceFactory
import inject.Provider
import inject.SharedInstances

import insets.InsetsListener
import insets.ViewInsets
import insets.WindowInsetsState

import io.reactivex.exceptions.CompositeException

import iterables.IterableUtils

import java.io.UnsupportedEncodingException
import java.net.IDN
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

import kotlinx.coroutines.flow.MutableStateFlow

import lifecycles.LifecycleAdapter
import lifecycles.LifecycleRemover

import mainthread.MainThread

import managers.ManagerFactory

import mediaformat.FormatBuilder
import mediaformat.MimeTypeUtils

import numbers.NumberUtils

import parser.InputReader

import quality.Quality
import quality.QualityFallback

import quirks.SizeQuirk

import reactive.CompletionObserver

import receivers.EventReceiver

import recording.EventRecorder

import requests.Transaction

import scripting.Scope

import sources.SourceFactory

import taskapi.TaskSource

import tasks.FailureTask

import threads.ThreadUtils

import transfer.RequestState

import transformers.MessageTransformer

import transport.TransportHub

import websocket.SocketConnection

import work.RunToken

/**
 * kind is set once per instance and never changes, so pairing each method with the right
 * constructor is the caller's job.
 */
@Suppress("UNCHECKED_CAST")
class MultiHolder : ProfilesProvider, EventCallback, ResultCallback, EmojiProcessCallback, Factory,
    CompletionObserver, InsetsListener, A_2, FailureCallback, DataSourceFactory, AnalyticsEventListener {

    /**
     * Read only by setException, onSuccess and toString; for example, 7 marks the billing logger,
     * 8 a parser message, 11 a quality selector and 22 the work-spec token map.
     */
    val kind: Int
    /**
     * Its type depends on the constructor: for example a URL for kind 5, a lock object for kind
     * 22, or the profiles cache for kind 17.
     */
    var primary: Any? =null
    /**
     * Its type also depends on the constructor, such as the LogTransport for kind 7 or the
     * SizeFilter for kind 3.
     */
    var secondary: Any? =null

    /**
     * Sets only kind and leaves both slots null; the Boolean argument is not read.
     */
    constructor(type: Int, dummy: Boolean) {
        kind = type
    }

    constructor(primary: Any?, type: Int, secondary: Any?) {
        this.kind = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The extra argument is not stored.
     */
    constructor(secondary: Any?, primary: Any?, extra: Any?, type: Int) {
        this.kind = type
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The Boolean argument is not stored; fromImpression builds kind 13 through here, putting the
     * creative type in secondary and the owner in primary.
     */
    constructor(secondary: Any?, secondry2: Boolean, primary: Any?, type: Int) {
        this.kind = type
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Billing logger (kind 7): every log overload reads the context object from primary and sends
     * through the LogTransport in secondary.
     */
    constructor(context: Context, logContext: s1_2) {
        kind = 7
        val logTransport = LogTransport(4)
        // Any throwable from transport setup is caught and only flags the transport as disabled,
        // so construction itself still succeeds.
        try {
            TransportHub.initialize(context)
            logTransport.transport = TransportHub.getInstance().newFactory(Destinations.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), MessageTransformer(9))
        } catch (e: Throwable) {
            logTransport.disabled = true
        }
        secondary = logTransport
        primary = logContext
    }

    /**
     * Kind 8: toString renders the two slots as "<position>: message", e.g. cursor position 12
     * with format "bad %s" and argument "token" gives "<12>: bad token".
     */
    constructor(reader: InputReader, format: String, args: Array<Any?>) {
        kind = 8
        primary = reader.cursorPosition()
        secondary = String.format(format, *args)
    }

    /**
     * Kind 17: primary becomes the per-lifecycle cache that getOrCreateRequestManager reads and
     * fills.
     */
    constructor(factory: ManagerFactory) {
        kind = 17
        primary = HashMap<Any, Any>()
        secondary = factory
    }

    /**
     * Kind 0: the statement adapter in secondary is built over the same database kept in primary.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = StatementAdapter(database, 7)
    }

    /**
     * Kinds 20 and 22 get their own slot contents; every kind outside 2, 20 and 22 gets a state
     * flow and a view of it.
     */
    constructor(internalType: Int) {
        kind = internalType
        when(kind) {
            2 -> {
                HashSet<Any>()
            }

            20 -> {
                primary = ArrayList<Any>()
                secondary = ArrayList<Any>()
            }

            // Kind 22: primary is a plain lock object that each work-spec map method synchronizes
            // on, and secondary is an insertion-ordered map from WorkSpecId to RunToken.
            22 -> {
                primary= Any()
                secondary= LinkedHashMap<Any, Any>()
            }

            else -> {
                // The pair starts at (Int.MIN_VALUE, null); publish replaces the counter using
                // NumberUtils.add so a new pair differs from the old one, which matters because a
                // MutableStateFlow does not emit a value equal to its current one.
                val flow = MutableStateFlow<Pair<Any?, Boolean?>>(Pair(Int.MIN_VALUE, null))
                primary = flow
                secondary = StateFlowView(flow, 1)
            }
        }
    }

    /**
     * Kind 5: a URL with a query has that query copied into a pooled StringBuilder that
     * normalizeUrl encodes and releases; without a query, secondary stays null.
     */
    constructor(url: URL) {
        kind = 5
        primary = url
        if (url.query != null) {
            secondary = StringBuilders.borrow().append((primary as URL).query)
        }
    }

    /**
     * Kind 3: wraps another provider with a SizeFilter built from every SizeQuirk in quirks, which
     * isFormatSupported and getFilteredTracks apply after delegating.
     */
    constructor(provider: ProfilesProvider, quirks: Quirks) {
        kind = 3
        primary = provider
        val list = quirks.getAll(SizeQuirk::class.java)
        secondary = SizeFilter(list)
    }

    /**
     * Kind 26: one output slot per caption format, filled by createCaptionTracks at the matching
     * index.
     */
    constructor(formats: List<*>) {
        kind = 26
        primary = formats
        secondary = arrayOfNulls<SampleOutput>(formats.size)
    }

    /**
     * Kind 27: source is only checked for null and is not kept.
     */
    constructor(source: TaskSource, executor: Executor, scheduler: ScheduledExecutorService) {
        kind = 27
        Guards.checkNotNull(source)
        primary = executor
        secondary = scheduler
    }

    /**
     * Kind 24: the application context obtained from context is stored, not context itself,
     * together with the factory that createDataSource wraps.
     */
    constructor(context: Context) {
        kind = 24
        val factory = SourceFactory(7)
        primary = context.applicationContext
        secondary = factory
    }

    /**
     * Kind 25: the crypto info is paired with a new Pattern of 0 encrypted and 0 skipped blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 25
        primary = cryptoInfo
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Construct an instance.
     *
     * @param preferredQualities The preferred qualities in order of most preferred to
     * least preferred.
     * @param fallbackStrategy   The [QualityFallback] used to determine
     * the fallback behavior if the preferred qualities are not available.
     */
    constructor(
        preferredQualities: List<*>,
        fallbackStrategy: QualityFallback?
    ) {
        kind = 11

        // Rejects only an empty list combined with QualityFallback.NONE; an empty list with any
        // other fallback, including null, passes, as does a non-empty list with NONE.
        Conditions.checkArgument(
            "No preferred quality and fallback strategy.",
            !preferredQualities.isEmpty() || fallbackStrategy != QualityFallback.NONE
        )
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // show through.
        primary = Collections.unmodifiableList(ArrayList(preferredQualities))
        secondary = fallbackStrategy
    }

    /**
     * Kind 16: the Rect in primary is scratch space that applyInsets overwrites on every call.
     */
    constructor(pager: androidx.viewpager.widget.j) {
        kind = 16
        secondary = pager
        primary = Rect()
    }

    /**
     * Only kind 10 forwards the failure to the future in primary; any other kind treats a failure
     * as impossible and throws, keeping e as the cause.
     */
    override fun setException(e: Throwable) {
        when(kind) {
            10 -> ((primary as androidx.concurrent.futures.b_2).d(e))
           else -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                e
            )
        }
    }

    /**
     * A null failure returns before any work, and every step sits in one try block, so an error
     * while building or sending the entry is logged under the BillingLogger tag instead of
     * reaching the caller.
     */
    fun log(failure: j1_2?) {
        if (failure == null) {
            return
        }
        try {
            val builder = A1_2.t()
            builder.e(primary as s1_2)
            builder.d()
            A1_2.n(builder.c as A1_2, failure)
            (secondary as LogTransport).log(builder.b() as A1_2)
        } catch (e: Throwable) {
            P_2.h("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same flow as the failure overload, but the entry carries the success event; null is dropped
     * first.
     */
    fun log(success: l1_2?) {
        if (success == null) {
            return
        }
        try {
            val builder = A1_2.t()
            builder.e(primary as s1_2)
            builder.d()
            A1_2.o(builder.c as A1_2, success)
            (secondary as LogTransport).log(builder.b() as A1_2)
        } catch (e: Throwable) {
            P_2.h("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Unlike the failure and success overloads, a null event is not filtered and is handed to
     * A1_2.p; any throwable that results is caught and logged below.
     */
    fun log(event: p1_2?) {
        try {
            val builder = A1_2.t()
            builder.e(primary as s1_2)
            builder.d()
            A1_2.p(builder.c as A1_2, event)
            val entry = builder.b() as A1_2
            (secondary as LogTransport).log(entry)
        } catch (e: Throwable) {
            P_2.h("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * secondary is cast before the builder is made, so a wrong slot type fails early and is caught
     * and logged like any other error.
     */
    fun log(event: D1_2?) {
        try {
            val logTransport = secondary as LogTransport
            val builder = A1_2.t()
            builder.e(primary as s1_2)
            builder.d()
            A1_2.r(builder.c as A1_2, event)
            logTransport.log(builder.b() as A1_2)
        } catch (e: Throwable) {
            P_2.h("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A null event returns early; otherwise this follows the same build, send and catch steps as
     * the other overloads.
     */
    fun log(event: E1_2?) {
        if (event == null) {
            return
        }
        try {
            val builder = A1_2.t()
            builder.e(primary as s1_2)
            builder.d()
            A1_2.s(builder.c as A1_2, event)
            (secondary as LogTransport).log(builder.b() as A1_2)
        } catch (e: Throwable) {
            P_2.h("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A match whose flags include the bit with value 4 adds no span but still returns true.
     * Otherwise the builder in primary is created on the first match, and each span is set as
     * exclusive-exclusive, so text inserted at either edge is not covered. True is returned in
     * both cases.
     */
    override fun addSpan(text: CharSequence?, start: Int, end: Int, span: EmojiMatch): Boolean {
        if (span.flags and 4 > 0) return true
        if (primary as SpannableBuilder? == null) {
            // Text that is already Spannable is used as is; anything else is wrapped once in a
            // SpannableString so spans can be attached.
            primary = SpannableBuilder(if (text is Spannable) text else SpannableString(text))
        }
        secondary as SpanFactory
        val delegatingSpan = EmojiSpanImpl(span)
        (primary as SpannableBuilder).setSpan(delegatingSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Dispatches the insets to every child of the pager in secondary and returns the original
     * insets with each side lowered to the smallest value any child reported.
     */
    override fun applyInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        val initialInsets = ViewInsets.onApplyWindowInsets(v, insets)
        // Consumed insets are returned unchanged and no child receives them.
        if (initialInsets.impl.isConsumed()) {
            return initialInsets
        }
        val desiredSystemWindowInsetLeft = initialInsets.leftInset()
        val rectInitialPaddings: Rect = this.primary as Rect
        // The Rect starts at the parent values; e.g. left 48 with children reporting 48 and 0 ends
        // at 0.
        rectInitialPaddings.left = desiredSystemWindowInsetLeft
        rectInitialPaddings.top = initialInsets.topInset()
        rectInitialPaddings.right = initialInsets.rightInset()
        rectInitialPaddings.bottom = initialInsets.bottomInset()

        val viewStack: ViewGroup = this.secondary as androidx.viewpager.widget.j

        for (i in 0 until viewStack.childCount) {
            val child = viewStack.getChildAt(i)
            val viewInsets = ViewInsets.dispatchApplyWindowInsets(child, initialInsets)
            // Keep the smallest inset reported by any child
            rectInitialPaddings.left = Math.min(viewInsets.leftInset(), rectInitialPaddings.left)
            rectInitialPaddings.top = Math.min(viewInsets.topInset(), rectInitialPaddings.top)
            rectInitialPaddings.right = Math.min(viewInsets.rightInset(), rectInitialPaddings.right)
            rectInitialPaddings.bottom = Math.min(viewInsets.bottomInset(), rectInitialPaddings.bottom)
        }
        return initialInsets.replaceInsets(rectInitialPaddings.left, rectInitialPaddings.top,
            rectInitialPaddings.right,rectInitialPaddings.bottom)
    }

    /**
     * Each call makes a new child of the scope in primary and binds value there under the name
     * held in secondary.
     */
    override fun f(value: com.google.android.gms.internal.measurement.n_2): Scope {
        val r2 = (this.primary as Scope).createChild()
        r2.put(this.secondary as String, value)
        return r2    }

    /**
     * True only if the wrapped provider supports the index and, when size quirks exist, at least
     * one video profile has a width and height listed in the filter; e.g. profiles 1920x1080 and
     * 1280x720 against allowed sizes {1280x720} gives true. With no quirks the wrapped answer
     * stands.
     */
    override fun isFormatSupported(groupIndex: Int): Boolean {
        if (!(primary as ProfilesProvider).isFormatSupported(groupIndex)) {
            return false
        }

        if ((secondary as SizeFilter).quirks.isEmpty()) {
            return true
        }

        // When quirks apply, a null profile set from the wrapped provider falls through to false.
        val trackGroupArray =(primary as ProfilesProvider).getFilteredTracks(groupIndex)
        if (trackGroupArray != null) {
            if ((secondary as SizeFilter).quirks.isEmpty()) {
                return trackGroupArray.videoProfiles().isNotEmpty()
            }
            // Supported only if one of the video profiles has an allowed size
            for (index in 0 until trackGroupArray.videoProfiles().size) {
                val androidTrackFormat = trackGroupArray.videoProfiles().get(index)
                if ((secondary as SizeFilter).sizes.contains(
                        Size(
                            androidTrackFormat.width,
                            androidTrackFormat.height
                        )
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Null when the wrapped provider rejects the index. With quirks, only video profiles of an
     * allowed size are kept, and the profiles are rebuilt with the original duration, file format
     * and audio profiles; a null wrapped result stays null.
     */
    override fun getFilteredTracks(rendererIndex: Int): EncoderProfiles? {
        if (!(primary as ProfilesProvider).isFormatSupported(rendererIndex)) {
            return null
        }
        var tracks = (primary as ProfilesProvider).getFilteredTracks(rendererIndex)

        if ((secondary as SizeFilter).quirks.isNotEmpty()) {
            var filtered: EncoderProfiles? = null
            if (tracks != null) {
                if ((secondary as SizeFilter).quirks.isEmpty()) {
                    filtered = tracks
                } else {
                    val tempList = ArrayList<VideoProfile>()
                    for (index in 0 until tracks.videoProfiles().size) {
                        val androidTrackFormat = tracks.videoProfiles().get(index)
                        val size = Size(androidTrackFormat.width, androidTrackFormat.height)
                        if ((secondary as SizeFilter).sizes.contains(size)) {
                            tempList.add(androidTrackFormat)
                        }
                    }
                    // If no video profile survives, the result is null rather than profiles with
                    // no video entries, which agrees with isFormatSupported returning false.
                    if (tempList.isNotEmpty()) {
                        filtered = EncoderProfilesFactory.create(
                            tracks.defaultDurationSeconds(),
                            tracks.recommendedFileFormat(),
                            tracks.audioProfiles(),
                            tempList
                        )
                    }
                }
            }
            tracks = filtered
        }
        return tracks
    }

    /**
     * Verbose-logs every event when the tag allows level 2 (Log.VERBOSE). Events with a name go,
     * along with their params, to the receiver in primary when the "_o" param equals "clx", and to
     * the recorder in secondary otherwise; a null target drops the event, and events without a
     * name are only logged.
     */
    override fun onAnalyticsEvent(event: Int, extras: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: " + event + ", Extras: " + extras
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val origin = extras.getString("name")
        if (origin != null) {
            // A missing params bundle becomes an empty Bundle, so the origin check and the
            // receiver always get a non-null bundle.
            val params = extras.getBundle("params") ?: Bundle()
            val logger: EventReceiver? =
                if ("clx" == params.getString("_o")) primary
                    as BreadcrumbReceiver?
                else secondary as EventRecorder?
            logger?.onEvent(params, origin)
        }
    }

    /**
     * Forwards to the observer in primary with no change.
     */
    override fun onNext(t: Subscription?) {
        (primary as CompletionObserver).onNext(t)
    }

    /**
     * Builds a FailureTask from the transaction in primary and the parent state, listener and
     * future taken from the request state in secondary, then hands it to the object stored as the
     * parent's target rather than running it here.
     */
    override fun onFailure(error: Exception?, transactionPortion: Any?) {
        val state = this.secondary as RequestState
        val parent = state.target as RequestState
        val listener = state.listener as TransferListener
        val future = state.future as ResultFuture
        val task = FailureTask(
            parent, listener,
            future,
            this.primary as Transaction, error, transactionPortion
        )
        (parent.target as com.koushikdutta.async.a).c(task)
    }

    override fun onCompleted() {
        (primary as CompletionObserver).onCompleted()
    }

    /**
     * Each call makes a new upstream source from the factory and wraps it with the stored
     * application context.
     */
    override fun createDataSource(): DataSource {
        val upstream = (secondary as SourceFactory).createDataSource()
        val defaultDatasourceFactory= ContextualDataSource(
            primary as Context,
            upstream
        )
        return defaultDatasourceFactory
    }

    /**
     * For each index of the output array, opens a track from trackOutput, checks the caption
     * format at the same index, writes a format built from that caption format's fields to the
     * track, and stores the track at that index.
     */
    fun createCaptionTracks(trackOutput: OutputFactory, sampleHolder: r2) {

        repeat((secondary as
                Array<SampleOutput?>).size) {
            sampleHolder.a()
            sampleHolder.b()
            val captionTrackOutput = trackOutput.track(sampleHolder.d, 3)
            val captionFormat :androidx.media3.common.b_2= (primary
                    as List<*>)[it] as androidx.media3.common.b_2
            val sampleMimeType: String? = captionFormat.m
            // Any MIME type other than the two CEA closed-caption types fails the check, and so
            // does a null type.
            Asserts.checkArgument(
                "Invalid closed caption MIME type provided: $sampleMimeType",
                "application/cea-608" == sampleMimeType ||
                        "application/cea-708" == sampleMimeType
            )
            // When the caption format has no id, sampleHolder.b() is called again and
            // sampleHolder.e is used as the id.
            var trackId: String? = captionFormat.a_4
            if (trackId == null) {
                sampleHolder.b()
                trackId = sampleHolder.e
            }
            val formatBuilder = FormatBuilder()
            formatBuilder.id = trackId
            // The MIME type is normalized before it is written, while the other fields are copied
            // from the caption format as they are.
            formatBuilder.sampleMimeType = MimeTypeUtils.normalize(sampleMimeType)
            formatBuilder.selectionFlags = captionFormat.e
            formatBuilder.language = captionFormat.d
            formatBuilder.accessibilityChannel = captionFormat.F
            formatBuilder.initializationData = captionFormat.p
            FormatOutputs.writeFormat(formatBuilder, captionTrackOutput)
            (secondary as Array<SampleOutput?>)[it] = captionTrackOutput
        }

    }

    /**
     * If casting secondary to CompletionAction throws, fatal throwables are rethrown first, then e
     * and the cast failure go to the observer together as a CompositeException; otherwise the
     * observer is completed and e is not passed on.
     */
    override fun onError(e: Throwable) {
        (primary as CompletionObserver)
            .let { observer ->
                try {
                    secondary as CompletionAction
                } catch (e2: Throwable) {
                    Errors.throwIfFatal(e2)
                    observer.onError(CompositeException(e, e2))
                    return
                }
                observer.onCompleted()
            }
    }

    /**
     * Every access to the token map locks on the object in primary, so these calls are serialized
     * with one another.
     */
    fun containsWorkSpec(workSpecId: WorkSpecId): Boolean {
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<WorkSpecId, RunToken>).containsKey(workSpecId)
        }
    }

    /**
     * Returns the removed token, or null if the id was not present.
     */
    fun removeWorkSpec(workSpecId: WorkSpecId): RunToken? {
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<WorkSpecId, RunToken>).remove(workSpecId)
        }
    }
    /**
     * Matches on the string id alone, so every key whose id equals workSpecId is removed. Matches
     * are gathered first and removed afterwards, because removing from a LinkedHashMap while
     * iterating its entries throws ConcurrentModificationException. An empty list is returned when
     * nothing matches.
     */
    fun removeAllForWorkSpec(workSpecId: String ): List<RunToken> {
        synchronized(primary!!) {

            val encounteredTrackerSet = mutableMapOf<WorkSpecId, RunToken>()
            for ((key, value) in (secondary as LinkedHashMap<WorkSpecId, RunToken>).entries) {
                if (key.id == workSpecId) {
                    encounteredTrackerSet[key] = value
                }
            }
            for (key in encounteredTrackerSet.keys) {
                (secondary as LinkedHashMap<WorkSpecId, RunToken>).remove(key)
            }
            return   IterableUtils.toList(encounteredTrackerSet.values)
        }
    }

    /**
     * Kind 10 completes the future in primary with the value in secondary and ignores result; any
     * other kind releases the Surface in primary and then the SurfaceTexture in secondary.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> (primary as androidx.concurrent.futures.b_2
              ).b(secondary as androidx.camera.core.b_2?)
            else -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
            }
        }
    }

    /**
     * Null until addSpan has added at least one span.
     */
    override fun getSpannable(): Any? {
        return (primary as SpannableBuilder?)
    }

    /**
     * Creates and stores a token on the first request for an id; later calls with an equal id
     * return that same token until it is removed.
     */
    fun getOrCreate(id: WorkSpecId): RunToken {
        synchronized(primary!!) {
            val workgenerationalId : LinkedHashMap<WorkSpecId, RunToken> = secondary
                    as LinkedHashMap<WorkSpecId, RunToken>
            var token = workgenerationalId[id]
            if (token == null) {
                token = RunToken(id)
                workgenerationalId[id] = token
            }
            return token }
    }

    fun publish(value: Boolean?) {
        val flow = primary as MutableStateFlow<Pair<Any?, Boolean?>>
        // With the initial pair, a first publish(true) gives NumberUtils.add(Int.MIN_VALUE, 1)
        // paired with true.
        val pair = Pair(NumberUtils.add(flow.value.first as Number?, 1), value)
        flow.value = pair
    }

    /**
     * Must run on the main thread. Keeps one request manager per lifecycle in primary; on a miss
     * it creates one, stores it, registers a LifecycleRemover built from this holder and the
     * lifecycle on the new adapter, and starts the manager at once if the parent is visible. A hit
     * returns the cached manager without starting it.
     */
    fun getOrCreateRequestManager(context: Context, glide: com.bumptech.glide.b_2, lifecycle: androidx.lifecycle.p_2, childFragmentManager: f0_2, isParentVisible: Boolean): com.bumptech.glide.k {
        MainThread.assertMainThread()
        MainThread.assertMainThread()
        val requestManagers = primary as HashMap<androidx.lifecycle.p_2, com.bumptech.glide.k>
        var requestManager = requestManagers.get(lifecycle)
        if (requestManager == null) {
            val lifecycleListener= LifecycleAdapter(lifecycle)
            val treeNode = MultiPurposeHelper(this, childFragmentManager)
            secondary as ManagerFactory
            requestManager = com.bumptech.glide.k(
                glide, lifecycleListener,
                treeNode,
                context
            )
            requestManagers.put(lifecycle, requestManager)
            lifecycleListener.addListener(LifecycleRemover(this, lifecycle))
            if (isParentVisible) {
                requestManager.onStart()
            }
        }
        return requestManager
    }

    /**
     * A null socket reports a fixed connect-failed error with code -1 under the key in primary.
     * Otherwise the socket is stored on the session before err is checked, so it stays attached
     * even when err is reported, and only a connection without error gets message, close and end
     * handlers bound to this holder.
     */
    fun onConnected(err: Exception?, socket: SocketConnection?) {
        val session = secondary as SessionInfo
        val key = primary as String?
        if (socket == null) {
            session.report(key, Error(-1L, "error", "Connect failed"))
            return
        }
        session.socket = socket
        if (err != null) {
            session.report(key, Error.fromException(err))
            return
        }
        socket.setMessageListener(MessageHandler(this, 9))
        socket.closeListener = CloseHandler(this, 8)
        socket.endListener = EndHandler(this, 8)
    }

    /**
     * Kinds 8 and 11 have their own formats; every other kind uses the default object string.
     */
    override fun toString(): String {
        return when(kind) {
            8 -> "<" + this.primary + ">: " + this.secondary
            11 -> "QualitySelector{preferredQualities=" + this.primary + ", fallbackStrategy=" + this.secondary + "}"
            else -> super.toString()
        }
    }

    /**
     * Each call resolves the application and the consent information again from the stored factory
     * and provider, and InjectChecks checks the shared default instance for null before the
     * adapter is built.
     */
    override fun createConsentInfo() : ConsentAdapter {
        val application = (primary as InstanceFactory).instance as Application
        val consentInformation = (secondary as Provider).get() as com.google.android.gms.internal.consent_sdk.a
        val defaultInstance = SharedInstances.defaultInstance
        InjectChecks.checkNotNull(defaultInstance)
        return ConsentAdapter(
            application,
            consentInformation,
            defaultInstance,
            21
        )
    }

    /**
     * Rebuilds the URL from scheme, user info, port and host, with the host percent-decoded and
     * then converted by IDN, e.g. "b%C3%BCcher.example" becomes "xn--bcher-kva.example". Path,
     * query and fragment are then re-encoded by appendUrlEncoded. On success the new URL replaces
     * primary; on any of the three caught exceptions the stored URL is returned unchanged.
     */
    fun normalizeUrl(): URL {
       return try {
            val uri = URI(
                (primary as URL).protocol,
                (primary as URL).userInfo,
                IDN.toASCII(urlDecode((primary as URL).host)),
                (primary as URL).port,
                null,
                null,
                null
            )
            // The URI holds only scheme, authority and port, so its ASCII string is the prefix,
            // and the path is appended after it, e.g. "/a b" becomes "/a%20b".
            val builder = StringBuilders.borrow()
            builder.append(uri.toASCIIString())
            appendUrlEncoded((primary as URL).path, builder, false)
            if ((secondary as StringBuilder?) != null) {
                builder.append('?')
                // The query builder borrowed in the constructor is released here, and its text is
                // encoded with spaces as "+", e.g. "q=a b" becomes "q=a+b".
                appendUrlEncoded(StringBuilders.release(secondary as StringBuilder), builder, true)
            }
            if ((primary as URL).ref != null) {
                builder.append('#')
                appendUrlEncoded((primary as URL).ref, builder, false)
            }
            // Building the URL can throw MalformedURLException, which leaves primary unchanged.
            val url = URL(StringBuilders.release(builder))
            primary = url
            url
        } catch (e: MalformedURLException) {
            // Safety net: we return the original URL.
            primary as URL
        } catch (e: URISyntaxException) {
            // Safety net: we return the original URL.
            primary as URL
        } catch (e: UnsupportedEncodingException) {
            // Safety net: we return the original URL.
            primary as URL
        }
    }

    /**
     * Must run on the main thread and fails the state check when no reader is stored. The maximum
     * image count and the acquired count are read under the reader's lock, so both come from the
     * same moment; e.g. 4 maximum with 3 acquired gives 1.
     */
    fun getAvailableSlots() : Int {
        ThreadUtils.checkMainThread()
        Conditions.checkState(
            "The ImageReader is not initialized.",
            (primary as SafeImageReader?) != null
        )
        val reader = primary as SafeImageReader
        synchronized(reader.lock) {
            return (reader.imageReader as ImageReaderProxy).getMaxImages() - reader.acquiredCount
        }
    }

    fun acquireImageOrThrow() {
        ThreadUtils.checkMainThread()
        // Fails with the too-many-acquire message when getAvailableSlots reports no free slot.
        Conditions.checkState(
            "Too many acquire images. Close image to be "
            + "able to process next.",
            getAvailableSlots() > 0
        )
        throw NullPointerException()
    }

    companion object {

        /**
         * Walks s by code point. A space becomes "+" in a query or "%20" elsewhere, and a code
         * point above 0x7F is UTF-8 percent-encoded through URLEncoder, e.g. é (U+00E9) becomes
         * "%C3%A9". Every other ASCII character, including "%", "?", "&" and "/", is copied as is,
         * so escapes already in s are not encoded twice.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendUrlEncoded(s: String, builder: StringBuilder, isQuery: Boolean) {
            var i = 0
            while (i < s.length) {
                val ch = s.codePointAt(i)
                when {
                    ch == ' '.code -> builder.append(if (isQuery) "+" else "%20")
                    ch > 0x7F -> {
                        builder.append(
                            URLEncoder.encode(String(Character.toChars(ch)), Encodings.UTF_8.name())
                        )
                        // Skip the low surrogate of a supplementary code point.
                        if (Character.charCount(ch) == 2) {
                            i++
                        }
                    }
                    else -> builder.append(ch.toChar())
                }
                i++
            }
        }

        /**
         * Rejects only DEFINED_BY_JAVASCRIPT paired with a non-JavaScript owner; any other pair is
         * stored as kind 13 with the owner in primary.
         */
        @JvmStatic
        fun fromImpression(creativeType: CreativeType, owner: Owner): MultiHolder {
            if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner != Owner.JAVASCRIPT) {
                throw IllegalArgumentException( "ImpressionType/CreativeType can only be defined as " + "DEFINED_BY_JAVASCRIPT " + "if Impression Owner is JavaScript")
            }
            return MultiHolder(creativeType, false, owner, 13)
        }

        /**
         * Turns the checked encoding exception into an unchecked one. URLDecoder also turns "+"
         * into a space, e.g. "a+b%20c" becomes "a b c".
         */
        @JvmStatic
        fun urlDecode(s: String): String {
            try {
                return URLDecoder.decode(s, Encodings.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        /**
         * Constructs an instance from a list of qualities ordered from most preferred to
         * least preferred.
         *
         * @param qualities list of qualities, each must be one of [Quality.ALL].
         * @param fallback  the [QualityFallback] to apply.
         * @return the quality selector.
         */
        @JvmStatic
        fun fromQualities(
            qualities: List<Quality>?,
            fallback: QualityFallback?
        ): MultiHolder {
            // Rejects null, empty lists and any quality outside Quality.ALL before delegating.
            // Because the list is non-empty by then, the constructor's empty-with-NONE check
            // always passes, and a null fallback is accepted.
            Conditions.checkNotNull(qualities, "qualities cannot be null")
            Conditions.checkArgument("qualities cannot be empty", !qualities!!.isEmpty())
            for (quality in qualities) {
                Conditions.checkArgument(
                    "qualities contain invalid quality: $quality",
                    Quality.ALL.contains(quality)
                )
            }
            return MultiHolder(
              qualities,
              fallback
          )
        }

    }
}

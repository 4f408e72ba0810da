/*
 * Routes many unrelated callback interfaces through one class, where the `type` code and the
 * object held in `defaultValue` decide what each callback does. Each constructor fixes `type` and
 * stores the object that later callbacks cast `defaultValue` to, such as a StringBuilder for text,
 * an ArrayPool for stream copying, a Delegate for loader events or a CallbackHolder for encoder
 * failures. onFailure and onSuccess branch on `type`. The other callbacks assume the matching
 * object was stored, and their casts throw if `defaultValue` holds something else.
 */
package app.background

import app.actions.IndexedAction
import app.activityresult.ResultCallback
import app.adapters.ContinuationAdapter
import app.adapters.RunnableAdapter
import app.caching.CachingProvider
import app.callbacks.CallbackHolder
import app.camera.Callback
import app.camera.CallbackProvider
import app.camera.CaptureConfig
import app.camera.GuardedValue
import app.checks.Preconditions
import app.closeables.Closeables
import app.closers.CloseAction
import app.concurrent.CompleterFuture
import app.concurrent.Resolver
import app.config.ComponentContext
import app.connection.ConnectionFailedListener
import app.datastore.CorruptionHandler
import app.delegate2.Checks
import app.delegate2.ConsentManager
import app.delegate2.Delegate
import app.delegate2.InstanceProvider
import app.delegate2.WorkerBinding
import app.delegate2.WorkerRegistry
import app.download.DownloadListener
import app.download.DownloadTask
import app.download.batch.DownloadBatch
import app.encoding.EncodeOptions
import app.encoding.Encoder
import app.firebase.id.TaskAwaiter
import app.firebase.id.UncaughtExceptionTask
import app.futures.FutureCallback
import app.futures.ListFuture
import app.graph.UploadRequest
import app.delegate.SplashHandlerHolder
import app.handlers.TaggedHandler
import app.html.NodeVisitor
import app.html.nodes.RawTextNode
import app.html.nodes.TextNode
import app.inject.ModuleProvider
import app.inject.TaggedHolder
import app.inject.factory.CompositeProvider
import app.inject.provider.Provider
import app.inject.scope.SingletonProvider
import app.loader.FallbackSelection
import app.loader.Loadable
import app.loader.Loader
import app.loader.LoaderCallback
import app.logging.Logger
import app.module.ModuleSpec
import app.pool.ArrayPool
import app.reactive.Emitter
import app.reactive.EmitterHandle
import app.reactive.SubscribeHandler
import app.resolvers.ResolverAdapter
import app.resources.SharedResource
import app.result.ResultSink
import app.services.ClientConnection
import app.source.ExtractorSource
import app.source.SourceHandle
import app.source.SourceProvider
import app.source.SourceRequest
import app.source.SourceWrapper
import app.splitinstall.ElementHandler
import app.splitinstall.ErrorCodeParser
import app.splitinstall.codes.ErrorCodes
import app.state.LoaderState
import app.surface.Closer
import app.surface.Controller
import app.text.TextUtil
import app.transport.TransportListener
import app.utils.AppUtils
import app.workers.SerialWorker

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.play_billing.P_2
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl

import android.content.Intent
import android.media.MediaCodec
import android.os.ResultReceiver
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.datastore.core.CorruptionException

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.ConcurrentModificationException
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Implements every listener interface, so one instance can be registered wherever any single one
 * is expected; only the methods matching the stored object are usable on a given instance.
 */
class CallbackDispatcher : FutureCallback, CallbackProvider,
    LoaderCallback, TransportListener, ConnectionFailedListener, Resolver,
    ResultCallback,
    NodeVisitor, SubscribeHandler, CorruptionHandler, SourceProvider, Encoder, DownloadListener, InstanceProvider,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ElementHandler {
  /**
   * Chooses the branch in onFailure and onSuccess; constructors set it to 16 for a component
   * context, 0 for a database or 18 for a corruption handler, and take it from the caller
   * otherwise.
   */
  @JvmField
  val type: Int

  /**
   * Holds the dependency that each callback casts to, so its runtime type must match the callback
   * that will be invoked on this instance.
   */
  @JvmField
  var defaultValue: Any? = null

  /**
   * `flag` is never read, and defaultValue stays null until someone assigns the public field.
   */
  constructor(type: Int, flag: Boolean) {
    this.type = type
  }

  constructor(value: Any?, type: Int) {
    this.type = type
    defaultValue = value
  }

  /**
   * Each provider is wrapped with CachingProvider.of and fed into the next, and the same
   * TaggedHandler goes into four of the constructors; only the outermost SplashHandlerHolder
   * provider is kept.
   */
  constructor(context: ComponentContext) {
    type = 16
    val handler = TaggedHandler(context, 13)
    val actionProvider = CachingProvider.of(IndexedAction(handler, 14))
    val bindingProvider = CachingProvider.of(F1_2(handler, 10, actionProvider))
    val holderProvider = CachingProvider.of(CallbackHolder(handler, 13))
    val taggedProvider = CachingProvider.of(TaggedHolder(bindingProvider, holderProvider, handler, 14))
    defaultValue = CachingProvider.of(SplashHandlerHolder(taggedProvider, 16))
  }

  constructor(db: RoomDB_Impl) {
    type = 0
    defaultValue = db
    EntityAdapter(db, 1)
    QueryStatement(db, 1)
  }

  /**
   * handleCorruption passes the CorruptionException to this function and returns its result
   * unchanged.
   */
  constructor(produceNewData: (CorruptionException) -> Any?) {
    type = 18
    defaultValue = produceNewData
  }

  /**
   * Picks the stored object by type: 5 gives an empty CopyOnWriteArrayList, 19 gives the
   * ExtractorSource that openSource wraps, and any other value gives a GuardedValue over a new
   * lock object private to this instance.
   */
  constructor(type: Int) {
    this.type = type
    when (type) {
      5 -> defaultValue = CopyOnWriteArrayList<Any?>()
      19 -> defaultValue = ExtractorSource(7)
      else -> {
        val lock = Any()
        defaultValue = GuardedValue(lock)
      }
    }
  }

  /**
   * Type 3 closes the shared resource and type 15 only logs; every other type hands the error to
   * the target of the stored CallbackHolder, passing 1 for a MediaCodec.CodecException and 0 for
   * any other throwable as the first argument.
   */
  override fun onFailure(error: Throwable) {
    when (type) {
      3 -> (defaultValue as SharedResource).close()
      15 -> Logger.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", error)

      else -> {
        val holder: CallbackHolder = defaultValue as CallbackHolder
        if (error is MediaCodec.CodecException) {
          val codeException: androidx.camera.video.internal.encoder.e_2 =
            holder.target as androidx.camera.video.internal.encoder.e_2
          codeException.a(1, error.message, error)
        } else {
          val encoderCallback: androidx.camera.video.internal.encoder.e_2 =
            holder.target as androidx.camera.video.internal.encoder.e_2
          encoderCallback.a(0, error.message, error)
        }
      }
    }
  }

  /**
   * Fails the ResultSink behind the stored Delegate with the IOException, which may be null, and
   * returns Loader.DEFAULT_ERROR_ACTION whatever the errorCount is.
   */
  override fun onLoadError(
    loadErrorInfo: Loadable?,
    elapsedRealtimeMs: Long,
    loadDurationMs: Long,
    error: IOException?,
    errorCount: Int
  ): FallbackSelection {
    val dArgs = defaultValue as Delegate
    (dArgs.target as ResultSink).fail(error)
    return Loader.DEFAULT_ERROR_ACTION
  }

  /**
   * Adds a separating space when the element passes `f.f` and the node returned by p() is a
   * TextNode or an element failing `f.g`. The space is skipped when the buffer already ends in
   * whitespace, so "foo" becomes "foo " exactly once.
   */
  override fun tail(node: org.jsoup.nodes.c_2, depth: Int) {
    if (node is org.jsoup.nodes.b_2) {
      val element: org.jsoup.nodes.b_2 = node
      val next: org.jsoup.nodes.c_2? = node.p()
      if (element.f.f && (next is TextNode || next is org.jsoup.nodes.b_2 && !next.f.g)) {
        val accum = (defaultValue as StringBuilder?)!!
        if (!TextNode.endsWithWhitespace(accum)) {
          accum.append(' ')
        }
      }
    }
  }

  /**
   * Synchronizes on the stored object for the whole call, so uncaught exceptions from several
   * threads are handled one at a time. It queues an UncaughtExceptionTask on the SerialWorker and
   * blocks until that task finishes. A timeout or any other exception is only logged, so the
   * method returns normally either way.
   */
  fun handleUncaughtException(
    settings: com.google.firebase.crashlytics.internal.settings.a,
    thread: Thread,
    ex: Throwable
  ) {
    val c1 = defaultValue as com.google.firebase.crashlytics.internal.common.a
    synchronized(c1) {
      val tag = "FirebaseCrashlytics"
      val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
      if (Log.isLoggable(tag, Log.DEBUG)) {
        Log.d(tag, message, null)
      }
      val timestamp: Long = System.currentTimeMillis()
      val worker: SerialWorker = c1.e.a
      val uncaughtTask = UncaughtExceptionTask(c1, timestamp, ex, thread, settings)
      // Chaining onto `tail` with continueWithTask and replacing `tail` under worker.lock makes
      // this task run on the worker's executor after every task queued before it.
      val task: Task<*> = synchronized(worker.lock) {
        @Suppress("UNCHECKED_CAST")
        val next = (worker.tail as Task<Any?>).continueWithTask(
          worker.executor as ExecutorService,
          ContinuationAdapter(uncaughtTask, 4)
        )
        worker.tail = next
        next
      }
      try {
        TaskAwaiter.await(task)
      } catch (e: TimeoutException) {
        Log.e(tag, "Cannot send reports. Timed out while fetching settings.", null)
      } catch (e: Exception) {
        Log.e(tag, "Error handling uncaught exception", e)
      }
    }
  }

  /**
   * Needs a TaggedHolder in defaultValue and throws IllegalStateException when it is null. It
   * builds ModuleProviders with variants 0, 2 and 1 for first, second and third, then four
   * CompositeProviders over those three with variants 2, 3, 0 and 1. Every field except `third` is
   * wrapped in SingletonProvider.
   */
  fun createGraph(): UploadRequest {
    val c1: TaggedHolder = (defaultValue as TaggedHolder?)
      ?: throw IllegalStateException(TaggedHolder::class.java.canonicalName + " must be set")

    val _0 = UploadRequest()

    _0.first = SingletonProvider.of(ModuleProvider(c1, 0))
    val secondProvider = SingletonProvider.of(ModuleProvider(c1, 2))
    _0.second = secondProvider
    val thirdProvider = ModuleProvider(c1, 1)
    _0.third = thirdProvider
    // fourth uses the locals while the later composites read the same objects back through the
    // fields, so all four share identical inputs.
    _0.fourth = SingletonProvider.of(CompositeProvider(_0.first as Provider, secondProvider, thirdProvider, 2))
    _0.fifth = SingletonProvider.of(
      CompositeProvider(_0.first as Provider, _0.second as Provider, _0.third as ModuleProvider, 3)
    )
    _0.sixth = SingletonProvider.of(
      CompositeProvider(_0.first as Provider, _0.second as Provider, _0.third as ModuleProvider, 0)
    )
    _0.seventh = SingletonProvider.of(
      CompositeProvider(_0.first as Provider, _0.second as Provider, _0.third as ModuleProvider, 1)
    )
    return _0
  }

  /**
   * Calls AppUtils.checkMainThread before wrapping a ResolverAdapter over this instance and the
   * input, with variant 20, into a CompleterFuture.
   */
  fun toFuture(input: Any?): CompleterFuture {
    AppUtils.checkMainThread()
    val _0: CompleterFuture = Closeables.futureOf(ResolverAdapter(this, 20, input))
    return _0
  }

  /**
   * Takes the default worker from WorkerRegistry, checks it with Checks.checkNotNull and pairs it
   * with the stored ModuleSpec; each call creates a new WorkerBinding.
   */
  override fun provide(): Any {
    val worker: SerialWorker = WorkerRegistry.defaultWorker
    Checks.checkNotNull(worker)
    return WorkerBinding(defaultValue as ModuleSpec, worker)
  }

  /**
   * The request is not read: each call wraps the single stored ExtractorSource in a new
   * SourceWrapper.
   */
  override fun openSource(y_2: SourceRequest): SourceHandle {
    val _1 = SourceWrapper(defaultValue as ExtractorSource, 1)
    return _1
  }

  fun setStreamEnabled(enabled: Boolean) {
    val transport = defaultValue as io.grpc.internal.g_2
    transport.Z.i0(transport.E, enabled)
  }

  /**
   * Reads LoaderState.enabled under LoaderState.lock. When the flag is set, the Delegate's clock
   * is synced. Otherwise the ResultSink is failed with an IOException wrapping a
   * ConcurrentModificationException, so a completed load is reported as a failure.
   */
  override fun onLoadCompleted(loadEventInfo: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long) {
    val loadTaskSyncExecuteFailed: Delegate = defaultValue as Delegate
    val networkMuteInterrupted = synchronized(LoaderState.lock) { LoaderState.enabled }
    if (networkMuteInterrupted) {
      loadTaskSyncExecuteFailed.syncClock()
    } else {
      val ex = ConcurrentModificationException()
      val errorOnFailDuration = IOException(ex)
      (loadTaskSyncExecuteFailed.target as ResultSink).fail(errorOnFailDuration)
    }
  }

  /**
   * Text is appended verbatim for a RawTextNode or when `b_2.L` holds for the node's `b`, and with
   * normalized whitespace otherwise. Before a br element or one passing `f.f`, a space is added if
   * the buffer is non-empty and does not end in whitespace, so "a" followed by <br> gives "a ".
   * The `!!` throws when no StringBuilder was stored.
   */
  override fun head(node: org.jsoup.nodes.c_2, depth: Int) {
    if (node is TextNode) {
      val textNode: TextNode = node
      val text: String = textNode.text()
      if (!org.jsoup.nodes.b_2.L(textNode.b) && textNode !is RawTextNode) {
        val accum = (defaultValue as StringBuilder?)!!
        TextUtil.appendNormalizedWhitespace(text, accum, TextNode.endsWithWhitespace(accum))
      } else {
        val accum = (defaultValue as StringBuilder?)!!
        accum.append(text)
      }
    } else if (node is org.jsoup.nodes.b_2) {
      val el: org.jsoup.nodes.b_2 = node
      val accum = (defaultValue as StringBuilder?)!!
      if (accum.isNotEmpty() &&
        (el.f.f || (el.r() == "br")) &&
        !TextNode.endsWithWhitespace(accum)
      ) {
        accum.append(' ')
      }
    }
  }

  /**
   * Copies the stream into the file through a 65536-byte array borrowed from the ArrayPool,
   * writing only `read` bytes per pass; a 100000-byte stream needs at least two reads before -1.
   * Any IOException yields false and is logged only when debug logging is on for "StreamEncoder".
   * The input stream is not closed here.
   */
  override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
    val `is`: InputStream = data as InputStream
    val arrayPool: ArrayPool = defaultValue as ArrayPool
    var success: Boolean
    val bytes: ByteArray = arrayPool.get(ByteArray::class.java, 65536) as ByteArray
    var os: OutputStream? = null
    try {
      os = FileOutputStream(file)
      var read: Int
      while (`is`.read(bytes).also { read = it } != -1) {
        os.write(bytes, 0, read)
      }
      // Closing inside the try means a failure while closing also counts as a failed encode.
      os.close()
      success = true
    } catch (e2: IOException) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2)
      }
      success = false
    } finally {
      if (os != null) {
        try {
          os.close()
        } catch (e: IOException) {
          // Do nothing.
        }
      }
      // Runs on every path, so the pool gets its array back even after an IOException.
      arrayPool.put(bytes)
    }
    return success
  }

  @Suppress("UNCHECKED_CAST")
  override fun handleCorruption(t: CorruptionException): Any? =
    (defaultValue as (CorruptionException) -> Any?).invoke(t)

  /**
   * Lets the completer be set exactly once, since a second call fails the Preconditions check; the
   * returned string is a label built from this instance.
   */
  override fun attachCompleter(h: androidx.concurrent.futures.b_2<Any?>): Any {
    val listFuture: ListFuture = defaultValue as ListFuture
    Preconditions.checkState("The result can only set once!", listFuture.completer == null)
    listFuture.completer = h
    return "ListFuture[$this]"
  }

  /**
   * Wraps the emitter in an EmitterHandle, registers an IndexedAction over that handle as the
   * emitter's cancellable, and returns the handle.
   */
  override fun subscribe(coroutine: Emitter): Any {
    val coroutineHolder = EmitterHandle(coroutine)
    coroutine.setCancellable(IndexedAction(coroutineHolder, 16))
    return coroutineHolder
  }

  override fun resolvedType(): Type = defaultValue as Type

  /**
   * Cancelled loads are ignored.
   */
  override fun onLoadCanceled(
    loadEventInfo: Loadable?,
    elapsedRealtimeMs: Long,
    loadDurationMs: Long,
    wasCanceled: Boolean
  ) = Unit

  /**
   * Only type 15 acts. If the Controller in the TaggedHolder's `first` is already released, the
   * Closer is closed immediately. Otherwise the close is submitted to the controller as a
   * RunnableAdapter together with a CloseAction.
   */
  override fun onSuccess(result: Any?) {
    when (type) {
      3 -> Unit
      15 -> {
        val my: Closer = result as Closer
        val _0: TaggedHolder = defaultValue as TaggedHolder
        val _1: Controller = _0.first as Controller
        if (_1.released.get()) {
          my.close()
        } else {
          _1.submit(RunnableAdapter(_1, 21, my), CloseAction(my, 20))
        }
      }

      else -> Unit
    }
  }

  /**
   * Resets requestInProgress under the manager's lock; the FormError itself is not inspected.
   */
  override fun onConsentInfoUpdateFailure(formError: FormError) {
    val untaggedDependencies: ConsentManager = defaultValue as ConsentManager
    synchronized(untaggedDependencies.lock) {
      untaggedDependencies.requestInProgress = false
    }
  }

  /**
   * Every instance returns the same shared CaptureConfig.DEFAULT_CALLBACK.
   */
  override fun provideCallback(): Callback {
    return CaptureConfig.DEFAULT_CALLBACK
  }

  override fun onConnectionFailed(result: ConnectionResult) {
    val connection: ClientConnection = defaultValue as ClientConnection
    connection.onConnectionFailed(result)
  }

  /**
   * Sends the code from `a_4` of P_2.c's result and the intent extras to the activity's
   * ResultReceiver when one is set. It logs when the activity result is not RESULT_OK (-1) or the
   * code is not 0, then always finishes the activity.
   */
  override fun onResult(result: Any?) {
    result as ActivityResult
    val dependencies: ProxyBillingActivityV2 = defaultValue as ProxyBillingActivityV2
    val data: Intent? = result.data
    val billingResponseCode: Int = P_2.c(data, "ProxyBillingActivityV2").a_4
    val receiver: ResultReceiver? = dependencies.y
    if (receiver != null) {
      receiver.send(billingResponseCode, data?.extras)
    }
    val resultCode = result.resultCode
    if (resultCode != -1 || billingResponseCode != 0) {
      val _0 = "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $billingResponseCode"
      P_2.g("ProxyBillingActivityV2", _0)
    }
    dependencies.finish()
  }

  /**
   * Adds every reported file to the batch set, including null. Any incomplete download clears
   * allCompleted, and nothing here sets it back, so a single incomplete file keeps it false.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onDownloaded(
    primaryUrl: DownloadTask,
    downloadedFile: File?,
    isCompleted: Boolean
  ) {
    val batch: DownloadBatch = defaultValue as DownloadBatch
    (batch.files as HashSet<File?>).add(downloadedFile)
    if (!isCompleted) {
      (batch.allCompleted as AtomicBoolean).set(false)
    }
  }

  /**
   * Reads the current element's module and errorCode attributes and maps the code name through
   * ErrorCodes.codesByName. It stores the result per module, and a repeated module replaces its
   * earlier code. Missing attributes raise XmlPullParserException, an unknown name raises
   * IllegalArgumentException and an unset map raises IllegalStateException.
   */
  @Throws(XmlPullParserException::class, IOException::class)
  override fun handle() {
    val taggedCallback: ErrorCodeParser = defaultValue as ErrorCodeParser

    var moduleName: String? = null
    var errorCode: String? = null
    // When an attribute appears more than once, its last value wins.
    for (i in 0 until taggedCallback.parser.attributeCount) {
      if ("module" == taggedCallback.parser.getAttributeName(i)) {
        moduleName = taggedCallback.parser.getAttributeValue(i)
      }
      if ("errorCode" == taggedCallback.parser.getAttributeName(i)) {
        errorCode = taggedCallback.parser.getAttributeValue(i)
      }
    }
    if (moduleName == null || errorCode == null) {
      throw XmlPullParserException(
        "'split-install-error' element does not contain 'module'/'errorCode' attributes.",
        taggedCallback.parser,
        null
      )
    }
    val code = ErrorCodes.codesByName[errorCode] as Int?
    if (code == null) {
      throw IllegalArgumentException("$errorCode is unknown error.")
    }
    @Suppress("UNCHECKED_CAST")
    val splitInstallErrorCodeByModule: MutableMap<String, Int> =
      taggedCallback.builder.splitInstallErrorCodeByModule as MutableMap<String, Int>?
        ?: throw IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
    splitInstallErrorCodeByModule.put(moduleName, code)
    // Consumes parser events until an END_TAG, leaving the parser there for the caller.
    while (taggedCallback.parser.next() != XmlPullParser.END_TAG) {
    }
  }
}

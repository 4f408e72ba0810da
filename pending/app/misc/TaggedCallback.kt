/*
 * Adapts one object to many callback interfaces. Each instance pairs an integer tag with a target,
 * and each method casts target to the type its role needs before forwarding to it. The methods
 * shared by several roles (the Throwable onFailure, onSuccess, provide and toString) choose their
 * behaviour by tag; the rest ignore it. Tag and target must therefore be chosen together at
 * construction, because a role whose cast does not match the target fails with a
 * ClassCastException. Several constructors set the tag themselves and build the target.
 */
package app.misc

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.camera.core.CameraControl.OperationCanceledException
import app.camera.CameraResource
import app.camera.FocusResult
import app.camera.controller.FocusController
import app.channel.Channel
import app.channel.message.MessageParser
import app.consent.ConsentState
import app.delegate.TaggedDelegate
import app.dismiss.DismissHandler
import app.executor.TaskExecutor
import app.fiam.display.DisplayController
import app.fiam.util.FiamLog
import app.fiam.util.FinishListener
import app.futures.FutureListener
import app.gms.ConnectionCallbacks
import app.gms.client.ConnectionHandler
import app.http.HeaderSource
import app.http.HeadersBuilder
import app.http.call.HttpCall
import app.http.call.HttpCallback
import app.http.call.HttpResponse
import app.http.call.ResponseFuture
import app.image.LoadJob
import app.image.factory.JobFactory
import app.inflate.InflationInterceptor
import app.insets.InsetsControllerApi26
import app.insets.InsetsControllerApi30
import app.insets.InsetsControllerLegacy
import app.insets.helper.ViewInsetsHelper
import app.install.InstallProvider
import app.install.session.InstallClient
import app.install.session.SessionState
import app.install.transform.StateTransformer
import app.loader.AssetLoader
import app.loader.ContextHolder
import app.loader.FetcherFactory
import app.loader.Loader
import app.loader.LoaderRegistry
import app.loader.ModelLoaderProvider
import app.loader.TimedCache
import app.log.AppLog
import app.model2.ChannelHolder
import app.model2.ModuleRequest
import app.pool.PoolFactory
import app.pool.objects.ObjectPool
import app.result.ResultListener
import app.review.ReviewProvider
import app.review.client.ReviewClient
import app.review.client.ReviewConfig
import app.socket.DataBuffer
import app.socket.DataSource
import app.socket.callback.BinaryDataListener
import app.util.CapacityHolder
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.internal.play_billing.P_2
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.internal.zzbx
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import java.util.ArrayDeque
import java.util.Date

class TaggedCallback : FutureListener, HeaderSource, InflationInterceptor, ConnectionCallbacks, BinaryDataListener,
    ResultListener, PoolFactory, ReviewProvider, HttpCallback, ModelLoaderProvider, FetcherFactory, InstallProvider,
    FinishListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, StateTransformer {

    val tag: Int
    val target: Any?

    constructor(target: Any?, tag: Int) {
        this.tag = tag
        this.target = target
    }

    /**
     * Tags 2, 9 and 17 each react in their own way; every other tag treats the target as a
     * FocusController and the error as a failed tap-to-focus.
     */
    override fun onFailure(error: Throwable) {
        when (tag) {
            2 -> {
                (target as CameraResource).close()
                return
            }
            9 -> {
                (target as androidx.concurrent.futures.b_2).d(error)
                return
            }
            17 -> {
                AppLog.warn("VideoEncoderSession", "VideoEncoder configuration failed.", error)
                (target as androidx.camera.video.g_2).b()
                return
            }
            else -> {
                // A cancellation means a newer focus action replaced this one, so it is only
                // logged and the focus state is left for that newer action to set.
                if (error is OperationCanceledException) {
                    AppLog.debug("CameraController", "Tap-to-focus is canceled by new action.")
                } else {
                    AppLog.error("CameraController", "Tap to focus failed.", error)
                    (target as FocusController).focusState.update(4)
                }
                return
            }
        }
    }

    override fun onFailure(call: HttpCall, error: Throwable) {
        (target as ResponseFuture).completeExceptionally(error)
    }

    override fun onConnectionSuspended(cause: Int) {
        (target as ConnectionHandler).onConnectionSuspended(cause)
    }

    override fun create(): Any {
        val factory = target as JobFactory
        val diskExecutor = factory.diskExecutor as TaskExecutor
        val jobListener = factory.jobListener as com.bumptech.glide.load.engine.b_2
        val resourceListener = factory.resourceListener as com.bumptech.glide.load.engine.b_2
        val sourceExecutor = factory.sourceExecutor as TaskExecutor
        val unlimitedExecutor = factory.unlimitedExecutor as TaskExecutor
        val animationExecutor = factory.animationExecutor as TaskExecutor
        val pool = factory.pool as ObjectPool
        // The arguments are passed in a different order from the reads above. They must follow
        // LoadJob's constructor order: disk, source, unlimited and animation executors, then the
        // two listeners, then the pool.
        return LoadJob(diskExecutor, sourceExecutor, unlimitedExecutor, animationExecutor, jobListener, resourceListener, pool)
    }

    override fun transform(state: SessionState?): SessionState {
        val request = target as ModuleRequest
        try {
            // A previous session that is not complete blocks a new one and is reported as
            // SplitInstallException(-1); a null state means there was no earlier session.
            if (state != null && !state.isComplete()) {
                throw SplitInstallException(-1)
            }
            // The session id counts up from the previous one: no prior state gives 1, and a prior
            // sessionId of 4 gives 5. The requested modules fill the first list and the second
            // starts empty.
            return SessionState.create(
                if (state != null) 1 + state.sessionId else 1, 1, 0, 0L, 0L,
                request.modules as ArrayList<String>, ArrayList<String>()
            )
        } catch (e: RuntimeException) {
            // Unchecked exceptions leave unchanged; any other Exception is wrapped in zzbx, with
            // the original as its cause.
            throw e
        } catch (e: Exception) {
            throw zzbx(
                "TunnelExceptions should always be unwrapped to deal with the checked exception underneath, this message should never be seen if TunnelException is used properly.",
                e
            )
        }
    }

    /**
     * Visibility 8 (View.GONE) is applied only when the view has a parent. The DismissHandler
     * target is asked to dismiss with 0 in either case.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = 8
        }
        (target as DismissHandler).dismiss(0)
    }

    override fun createFetcher(assets: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j(assets, path, 1)
    }

    override fun provide(): Any? {
        when (tag) {
            14 -> {
                val context = ((target as TaggedDelegate).target as ReviewConfig).context
                return ReviewClient(context)
            }
            20 -> return (target as ContextHolder).context
            else -> {
                // The default branch expects target to be another TaggedCallback that wraps a
                // ContextHolder, so the context is taken from two levels down.
                val context = ((target as TaggedCallback).target as ContextHolder).context
                return InstallClient(context)
            }
        }
    }

    override fun build(registry: LoaderRegistry): Loader {
        return AssetLoader(target as AssetManager, 0, this)
    }

    /**
     * Forwards the billing result's response code and extras to the activity's receiver when one
     * is set, logs unexpected outcomes and then finishes the activity, whatever the result was.
     */
    override fun onResult(value: Any?) {
        val result = value as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = P_2.c(data, "ProxyBillingActivityV2").a_4
        val receiver = activity.x
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = result.resultCode
        // Any outcome other than resultCode -1 (Activity.RESULT_OK) together with response code 0
        // is logged.
        if (resultCode != -1 || responseCode != 0) {
            P_2.g(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " +
                    responseCode
            )
        }
        activity.finish()
    }

    /**
     * Decodes one binary frame: a two-byte length prefix, then a header of that many bytes holding
     * the message name, then the payload, which goes to the channel.
     */
    override fun onData(source: DataSource?, buffer: DataBuffer) {
        val holder = target as ChannelHolder
        val heartbeat = (holder.channel as Channel).heartbeat
        // The heartbeat time is refreshed before any parsing, so a frame that later fails to parse
        // still counts as activity.
        heartbeat.lastMessageTime = Date().time
        val channel = holder.channel as Channel
        // For example, a prefix of 6 moves the next 6 bytes into the header buffer, and every byte
        // left after them becomes the payload.
        val length = buffer.read(2).short
        buffer.remaining -= 2
        val header = DataBuffer()
        buffer.transferTo(header, length.toInt())
        header.order = buffer.order
        val name = header.readString(null)
        val payload = ByteArray(buffer.remaining)
        buffer.readBytes(payload)
        // Errors from parsing the name or handling the message are logged and dropped. Errors
        // raised while splitting the frame happen outside this block and propagate.
        try {
            channel.handleMessage(null, MessageParser.parse(name), payload)
        } catch (e: Exception) {
            Log.e("Channel", "handleBinaryMessage error: " + e.message)
        }
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        (target as ConsentForm.OnConsentFormDismissedListener).onConsentFormDismissed(error)
    }

    override fun onConsentInfoUpdateSuccess() {
        val state = target as ConsentState
        // The flag is cleared under the state's lock, so code that checks it under the same lock
        // sees the change.
        synchronized(state.lock) {
            state.isRequesting = false
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        return (target as LayoutInflater.Factory).onCreateView(name, context, attrs)
    }

    /**
     * Reports an AUTO dismissal only when a message is showing and callbacks exist. After that it
     * always dismisses the display.
     */
    override fun onFinish() {
        val controller = target as DisplayController
        val display = controller.display
        if (display.currentMessage != null) {
            val callbacks = display.callbacks
            if (callbacks != null) {
                val type = InAppMessagingDismissType.AUTO
                (callbacks as y1_2).f(type)
            }
        }
        val current = controller.display
        FiamLog.log("Dismissing fiam")
        current.dismiss(controller.activity)
        // Clearing the message and callbacks means a second call finds no current message and
        // reports no second dismissal.
        current.currentMessage = null
        current.callbacks = null
    }

    override fun onSuccess(result: Any?) {
        when (tag) {
            2 -> {}
            9 -> {
                val completer = target as androidx.concurrent.futures.b_2
                // If completing with the result throws, the throwable is passed to d on the same
                // completer instead of escaping.
                try {
                    completer.b(result)
                } catch (e: Throwable) {
                    completer.d(e)
                }
            }
            17 -> {}
            else -> {
                val focusResult = result as FocusResult?
                if (focusResult != null) {
                    val successful = focusResult.isSuccessful
                    AppLog.debug("CameraController", "Tap to focus onSuccess: " + successful)
                    (target as FocusController).focusState.update(if (successful) 2 else 3)
                }
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        (target as ConnectionHandler).onConnected()
    }

    /**
     * Tag 11 prints the array built by the HeadersBuilder constructor as one "name: value" line
     * per pair; every other tag uses the default Object text.
     */
    override fun toString(): String {
        when (tag) {
            11 -> {
                val builder = StringBuilder()
                val values = target as Array<String>
                // Pairs sit at even and odd positions. For example, [Host, a, Accept, b] gives a
                // count of 2 and the lines "Host: a" and "Accept: b". An unpaired last element is
                // dropped by the integer division.
                val count = values.size / 2
                for (index in 0 until count) {
                    var position = index * 2
                    var value: String? = null
                    builder.append(if (position >= 0 && position < values.size) values[position] else null)
                    builder.append(": ")
                    if (++position >= 0 && position < values.size) {
                        value = values[position]
                    }
                    builder.append(value)
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (target as ResponseFuture).complete(response)
    }

    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            3 -> target = CapacityHolder(17)
            15 -> target = ArrayDeque<Any?>()
            19 -> target = TimedCache(500L, 3)
            // 8 / 0.75 + 1 is about 11.67, which truncates to 11. That lets 8 entries fit under
            // the default 0.75 load factor (11 × 0.75 = 8.25) without a resize.
            23 -> target = LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
            else -> target = HashSet<Any?>()
        }
    }

    constructor(headers: HeadersBuilder) {
        this.tag = 11
        val namesAndValues = headers.namesAndValues
        target = namesAndValues.toTypedArray()
    }

    /**
     * Uses tag 4 and picks an insets controller for the running platform. API 30 and up wrap the
     * window's own insetsController; API 26 to 29 and older versions get window-based controllers.
     */
    constructor(window: Window, view: View) {
        tag = 4
        val helper = ViewInsetsHelper(view)
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            val controller = InsetsControllerApi30(window.insetsController, helper)
            controller.window = window
            target = controller
        } else if (sdk >= 26) {
            target = InsetsControllerApi26(window, helper)
        } else {
            target = InsetsControllerLegacy(window, helper)
        }
    }

    constructor(factory: LayoutInflater.Factory) {
        tag = 5
        target = factory
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TaggedCallback? = null
    }
}

/*
 * Packs a dozen unrelated background tasks into one Runnable. Each constructor stores an integer
 * type and up to three untyped argument slots. run() switches on the type, casts the slots to the
 * types that branch expects, and performs the task. The tasks include finishing a measurement job,
 * forwarding an event, resolving a host name for a callback, toggling constraint proxy components,
 * serving one file-server connection, building an ad query request, caching signals, merging
 * tracker parameters and starting work. Callers must fill the slots with objects of the types
 * their branch expects, or run() throws at the cast.
 */
package app.config.flags

import android.app.Service
import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.work.impl.background.systemalarm.ConstraintProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.internal.ads.La_2
import com.google.android.gms.internal.ads.M6_2
import com.google.android.gms.internal.ads.S8
import com.google.android.gms.internal.ads.Xj
import com.google.android.gms.internal.ads.zd_2
import com.koushikdutta.async.HostnameResolutionException
import com.zalvevel.remotecontrol.tv.server.FileServer
import com.zalvevel.remotecontrol.tv.server.HttpSession
import com.zalvevel.remotecontrol.tv.server.NanoHTTPD
import app.ads.query.QueryCallback
import app.ads.request.AdQueryRequest
import app.ads.signals.CachedSignal
import app.ads.signals.SignalCache
import app.ads.signals.SignalCollector
import app.common.JobServiceHelper
import app.common.RequestBuilder
import app.components.ComponentToggler
import app.core.Logger
import app.core.ServerHandle
import app.delegate2.Delegate
import app.dispatch2.EventBridge
import app.model2.NativeAdSink
import app.shared.WorkExtras
import app.work.processing.WorkProcessor
import app.work.processing.WorkToken
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.Socket
import java.net.SocketException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class DispatchRunnable : Runnable {

    // Selects which task run() performs with the three argument slots.
    val type: Int
    /**
     * These are the argument slots; their meaning depends on type. The constructors fill them in
     * different orders, so the slot names do not follow the argument order.
     */
    var third: Any? = null
    var first: Any? = null
    var second: Any? = null


    /**
     * Sets type 0 and leaves every slot null, so first, second and third must be assigned before
     * run(); otherwise the non-null cast in branch 0 throws.
     */
    constructor() {
        this.type = 0
    }

    /**
     * Takes third before first, and does not store flag.
     */
    constructor(type: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.type = type
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Takes the slots in first, second, third order, with type last.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixed to type 8: the processor goes in first, the token in second and the extras in third.
     */
    constructor(processor: WorkProcessor, token: WorkToken?, extras: WorkExtras?) {
        this.type = 8
        this.first = processor
        this.second = token
        this.third = extras
    }

    /**
     * Every branch reads the slots with unchecked casts, so the objects in the slots must match
     * the types named in that branch.
     */
    override fun run() {
        when (type) {


            // Type 0 logs that the last upload request was processed, then finishes the job with
            // the JobParameters in third. The helper's service must also implement JobFinisher.
            0 -> {
                val helper = first as JobServiceHelper
                val log = second as MeasurementLog
                log.verbose.log("AppMeasurementJobService processed last upload request.")
                ((helper.service as Service) as JobFinisher).finishJob(third as JobParameters?)
            }
            // Type 1 passes the event name in second and the map in third to the bridge's
            // listener, and does nothing when no listener is set.
            1 -> {
                val listener: S8? = (first as EventBridge).listener as zd_2?
                if (listener != null) {
                    listener.i(second as String?, third as HashMap<String, Any?>?)
                }
            }

            // Type 2 resolves the host name in first and reports to the callback in third. An
            // empty result is turned into a HostnameResolutionException, so the success path only
            // runs with at least one address.
            2 -> {
                val cb = third as com.koushikdutta.async.a
                try {
                    val addresses = InetAddress.getAllByName(first as String?)
                    if (addresses == null || addresses.size == 0) {
                        throw HostnameResolutionException("no addresses for host")
                    }
                    // Success and failure both go through cb.c, wrapped with 23 plus the addresses
                    // or 24 plus the exception.
                    cb.c(u_2(this, 23, addresses))
                } catch (e: Exception) {
                    cb.c(u_2(this, 24, e))
                }

            }

            // Type 3 enables or disables the four constraint proxy components from the boolean
            // extras of the intent in first; a missing extra counts as false.
            3 -> {
                val pendingResult = third as BroadcastReceiver.PendingResult?
                val ctx = second as Context?
                val intent = first as Intent?
                try {
                    val batteryNotLowProxy =
                        intent!!.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryChargingProxy =
                        intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLowProxy =
                        intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkStateProxy =
                        intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    val message =
                        "Updating proxies: (BatteryNotLowProxy ($batteryNotLowProxy), BatteryChargingProxy ($batteryChargingProxy), StorageNotLowProxy ($storageNotLowProxy), NetworkStateProxy ($networkStateProxy), "
                    Logger.get().debug(ConstraintProxyUpdateReceiver.a_4, message)

                    ComponentToggler.setEnabled(ctx, ConstraintProxy.BatteryNotLowProxy::class.java, batteryNotLowProxy)
                    ComponentToggler.setEnabled(ctx, ConstraintProxy.BatteryChargingProxy::class.java, batteryChargingProxy)
                    ComponentToggler.setEnabled(ctx,
                        ConstraintProxy.StorageNotLowProxy::class.java,
                        storageNotLowProxy)
                    ComponentToggler.setEnabled(ctx, ConstraintProxy.NetworkStateProxy::class.java, networkStateProxy)
                }finally {

                    // The pending broadcast result is finished even when reading the extras or
                    // toggling a component throws.
                    pendingResult!!.finish()
                }
            }
            // Type 4 serves one accepted socket. It wraps the input stream in second and the
            // socket's output in an HttpSession, then executes requests until the socket is
            // closed.
            4 -> {
                val copyInput = second as InputStream?
                val handle = third as ServerHandle?
                val socket = first as Socket?
                var outputStream: OutputStream? = null
                try {
                    outputStream = socket!!.getOutputStream()

                    val tempFiles = NativeAdSink(25)

                    val session = HttpSession(
                        handle!!.server as FileServer,
                        tempFiles,
                        second as InputStream?,
                        outputStream,
                        socket.getInetAddress()
                    )

                    while (!socket.isClosed) {
                        session.execute()
                    }
                } catch (e: Exception) {
                    // A SocketException whose message is "NanoHttpd Shutdown" ends the loop
                    // quietly; any other exception prints its stack trace.
                    if (!(e is SocketException && "NanoHttpd Shutdown" == e.message)) {
                        e.printStackTrace()
                    }
                } finally {
                    // Cleanup runs on every exit. Both streams are closed, an IOException from
                    // socket.close() is ignored, and the server then gets onConnectionClosed for
                    // this socket.
                    NanoHTTPD.safeClose(outputStream)
                    NanoHTTPD.safeClose(copyInput)
                    try {
                        socket!!.close()
                    } catch (e2: IOException) {
                    }
                    (handle!!.server as FileServer).onConnectionClosed(socket)
                }
            }

            // Type 5 stores in the bundle under accept_3p_cookie whether the collector's WebView
            // accepts third-party cookies, which is false when no cookie manager is returned. It
            // then wraps the bundle in an AdQueryRequest and dispatches it with the callback in
            // third.
            5 -> {
                val collector = first as SignalCollector
                val manager: CookieManager? = WebViewCookies.cookieManager()
                val accepted = if (manager != null) manager.acceptThirdPartyCookies(collector.webView) else false
                val bundle = second as Bundle
                bundle.putBoolean("accept_3p_cookie", accepted)
                val builder = RequestBuilder(23)
                builder.putExtras(bundle)
                val request = AdQueryRequest(builder)
                val callback = third as M6_2?

                Delegate.dispatchRequest(collector.context, request, callback)

            }
            // Type 6 uses the third-party cookie flag as the key. It either delivers an unexpired
            // cached signal for that key, or queues the pair in third under that key in
            // pendingRequests.
            6 -> {
                val cache = first as SignalCache
                val webView = second
                var accepted = false
                // If second is not a WebView, including when it is null, the key is false.
                if (webView is WebView) {
                    val manager: CookieManager? = WebViewCookies.cookieManager()
                    if (manager != null) {
                        accepted = manager.acceptThirdPartyCookies(webView)
                    }
                }

                val key: Boolean = accepted
                val signal = cache.cachedSignals.get(key) as CachedSignal?
                val pending = third as Pair<*, *>?
                if (signal != null) {
                    // A signal whose expiresAt is now or earlier counts as stale, so the request
                    // is queued instead.
                    if (signal.expiresAt > System.currentTimeMillis()) {
                        cache.deliver(signal, pending, true)
                        return
                    }
                }
                val map = cache.pendingRequests
                var arrayList1 = map.get(key) as MutableList<Any?>?
                if (arrayList1 == null) {
                    arrayList1 = ArrayList()
                    map.put(key, arrayList1)
                }
                arrayList1.add(pending)
            }
            // Type 7 copies the tracker's base map, adds the action from second and every usable
            // pair from third, then passes the merged map and false to tracker.a.
            7 -> {
                val tracker = first as Xj
                // Working on a copy leaves tracker.a's own map untouched by these additions.
                val concurrentMap = ConcurrentHashMap(tracker.a)
                val action = second as String?
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    concurrentMap.put("action", action!!)
                }
                var i = 0
                while (true) {
                    val pairArr = third as Array<Pair<*, *>>
                    if (i >= pairArr.size) {
                        break
                    }
                    val pair = pairArr[i]
                    val key = pair.first as String?
                    val second = pair.second as String?
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(second)) {
                        concurrentMap.put(key!!, second!!)
                    }
                    i++
                }
                tracker.a(concurrentMap, false)

            }
            // Type 8 starts work on the processor with the token and extras from the dedicated
            // constructor.
            8 -> {
                val token = second as WorkToken?
                val extras = third as WorkExtras?
                (first as WorkProcessor).startWork(token, extras)
            }
            else -> {
                // Any other type builds an La_2 from the context in first and the request's
                // payload, then runs o on it with the callback in third.
                val request = second as AdQueryRequest
                val context = first as Context?
                val payload = request.payload
                La_2(context, 0, payload).o(third as QueryCallback?)
            }
        }
    }
}

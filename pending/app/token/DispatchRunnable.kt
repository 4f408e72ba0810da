/*
 * Runs one of several unrelated deferred actions, chosen in run() by opcode. Each branch casts
 * target and the two arguments to the types it needs: completing a task after an intent is
 * handled, attaching a surface control, registering a camera callback with its executor, starting
 * a focus-and-metering request, forwarding a capture session, or applying fetched purchases. The
 * three fields are fixed at construction and read only in run(), so a caller must pair each opcode
 * with arguments of the matching types or a cast throws. Any opcode other than 0 to 4 falls
 * through to the purchase branch.
 */
package app.token

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.util.ArrayMap
import android.util.Log
import android.util.Rational
import android.view.AttachedSurfaceControl
import android.view.Surface
import android.view.SurfaceView
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.concurrent.futures.b_2
import app.billing.event.BillingConnector
import app.billing.event.ResultEventPurchase
import app.billing.product.PurchasedProduct
import app.billing.task.PurchaseTask
import app.camera.AutoFocusCallback
import app.camera.CameraControl
import app.camera.CaptureCallbackStub
import app.camera.EventStore
import app.camera.FocusController
import app.camera.FocusTimeoutTask
import app.capture.CameraCallback
import app.capture.CaptureConfig
import app.capture.CaptureConfigBuilder
import app.capture.CaptureRequestBuilder
import app.compat.SurfaceRelease
import app.focus.Request
import app.interop.Camera2Option
import prefs.AppPreferences
import app.session.SessionHelper
import app.session.SessionHolder
import app.surface.SurfaceAttacher
import app.surface.SurfaceRegistry
import app.sync.ReleaseCallback
import app.util.SurfaceTracker
import com.google.android.gms.tasks.TaskCompletionSource
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.pellalia.beta_jsc_lib.iap_new.enums.ProductType
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** Runs one of several deferred actions, selected by [opcode], on the given target and arguments. */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val opcode: Int
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> {
                val intent = arg1 as Intent
                val taskSource = arg2 as TaskCompletionSource<Void?>
                val handler = target as IntentHandler
                // The finally block sets the task result even when handle throws, so anything
                // waiting on the task still completes while the exception keeps propagating out of
                // run().
                try {
                    handler.handle(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }
            1 -> {
                val c = target as SurfaceAttacher
                val surface: AttachedSurfaceControl? =
                        (arg1 as SurfaceView).rootSurfaceControl
                // rootSurfaceControl is null while the view is not attached to a window; in that
                // case nothing is registered and the runnable in arg2 is not run.
                if (surface != null) {
                    c.registry = SurfaceRegistry.getInstance()
                    val raw = c.registry.add(surface,
                            ReleaseCallback(4))
                    // The value returned by add is tracked before the runnable in arg2 runs, and
                    // the surface is released with default flags only after that runnable returns.
                    SurfaceTracker.track(raw)
                    (arg2 as Runnable).run()
                    SurfaceRelease.release(surface, SurfaceFlags.defaults())
                }
            }
            2 -> {
                val cameraControl = target as CameraControl
                val listeners = cameraControl.listeners
                val callbacks = listeners.callbacks as HashSet<Any?>
                val callback = arg2 as CameraCallback
                // The callback goes into the set and is mapped to its executor in a separate map;
                // a callback added twice stays once in the set, while its executor entry is
                // replaced by the newer one.
                callbacks.add(callback)
                (listeners.executors as ArrayMap<Any?, Any?>).put(callback, arg1 as Executor)
            }
            3 -> {
                val c = target as FocusController
                val completer = arg1 as b_2
                val request = arg2 as Request
                // An inactive controller ends the request at once, with an
                // OperationCanceledException handed to the completer, before any regions are read.
                if (!c.active) {
                    completer.d(OperationCanceledException(
                            "Camera is not active."))
                    return
                }

                val ac = (c.cameraControl.sensor.cropRegion as EventStore).getCropRect()
                // When no aspect ratio is set, the crop rectangle's own shape is used, so a 4000
                // by 3000 crop gives Rational(4000, 3000).
                val rational = c.aspectRatio
                        ?: (c.cameraControl.sensor.cropRegion as EventStore).getCropRect().let {
                            Rational(it.width(), it.height())
                        }

                // Each region list is built from the request's points with the camera's maximum
                // region count for that kind, taken as 0 when the characteristic is missing, plus
                // the ratio, the crop rectangle and a per-list constant.
                val afList = c.buildRegions(request.afRegions,
                        (c.cameraControl.properties.getCharacteristic(
                                CameraCharacteristics
                                        .CONTROL_MAX_REGIONS_AF) as Int?) ?: 0,
                        rational, ac, 1)
                val aeList = c.buildRegions(request.aeRegions,
                        (c.cameraControl.properties.getCharacteristic(
                                CameraCharacteristics
                                        .CONTROL_MAX_REGIONS_AE) as Int?) ?: 0,
                        rational, ac, 2)
                val awbList = c.buildRegions(request.awbRegions,
                        (c.cameraControl.properties.getCharacteristic(
                                CameraCharacteristics
                                        .CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0,
                        rational, ac, 4)

                // The request is refused only when every list came back empty; one supported kind
                // of region is enough to continue.
                if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                    completer.d(IllegalArgumentException(
                            "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                } else {
                    (c.cameraControl.sessionCallback.resultListeners as HashSet<Any?>)
                            .remove(c.autoFocusCallback)
                    // A request that is already waiting receives an OperationCanceledException and
                    // is dropped, so the controller holds at most one completer at a time.
                    val pendingCompleter = c.pendingCompleter
                    if (pendingCompleter != null) {
                        pendingCompleter.d(OperationCanceledException(
                                "Cancelled by another startFocusAndMetering()"))
                        c.pendingCompleter = null
                    }
                    (c.cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(null)
                    val pendingAutoCancel = c.autoCancelFuture
                    if (pendingAutoCancel != null) {
                        pendingAutoCancel.cancel(true)
                        c.autoCancelFuture = null
                    }

                    c.pendingCompleter = completer

                    val afRects = (afList as List<MeteringRectangle>).toTypedArray()
                    val aeRects = (aeList as List<MeteringRectangle>).toTypedArray()
                    val awbRects = (awbList as List<MeteringRectangle>).toTypedArray()

                    val a4 = c.cameraControl
                    (a4.sessionCallback.resultListeners as HashSet<Any?>).remove(c.autoFocusCallback)
                    val autoCancelFuture = c.autoCancelFuture
                    if (autoCancelFuture != null) {
                        autoCancelFuture.cancel(true)
                        c.autoCancelFuture = null
                    }
                    // The timeout from an earlier request is cancelled before a new one is
                    // scheduled below.
                    val timeoutFuture = c.timeoutFuture
                    if (timeoutFuture != null) {
                        timeoutFuture.cancel(true)
                        c.timeoutFuture = null
                    }
                    c.afRects = afRects
                    c.aeRects = aeRects
                    c.awbRects = awbRects

                    val startTimeNanos: Long
                    // With AF rectangles present, afTriggered is set, and a repeating request
                    // carrying CONTROL_AF_TRIGGER and the AE mode from getAeMode(1) is submitted,
                    // but only if the controller is active. Without AF rectangles, only the flags
                    // change, with aeRegionsCleared set to true.
                    if (afRects.size > 0) {
                        c.afTriggered = true
                        c.aeRegionsCleared = false
                        c.awbRegionsCleared = false

                        startTimeNanos = a4.nowNanos()
                        if (c.active) {
                            val builder = CaptureConfigBuilder()
                            builder.captureOptions = c.pendingCaptureOptions
                            builder.repeating = true

                            val reqBuilder = CaptureRequestBuilder.create()
                            reqBuilder.set(Camera2Option.create(
                                    CaptureRequest.CONTROL_AF_TRIGGER), 1)

                            reqBuilder.set(Camera2Option.create(
                                    CaptureRequest.CONTROL_AE_MODE),
                                    a4.getAeMode(1))

                            val triggerConfig = CaptureConfig.create(reqBuilder)
                            builder.addOption(Camera2Option(triggerConfig, 1))
                            builder.addCallback(CaptureCallbackStub())
                            a4.submitRequests(Collections.singletonList(builder.build()))
                        }
                    } else {
                        c.afTriggered = false
                        c.aeRegionsCleared = true
                        c.awbRegionsCleared = false

                        startTimeNanos = a4.nowNanos()
                    }

                    c.focusStatus = 0

                    val isContinuousAf = a4.getAfMode(1) == 1

                    // The callback receives the controller, the result of comparing getAfMode(1)
                    // with 1, and the start time. It is kept on the controller so the next request
                    // can remove it from the result listeners.
                    val focusCallback = AutoFocusCallback(c, isContinuousAf, startTimeNanos)
                    c.autoFocusCallback = focusCallback
                    a4.addFocusCallback(focusCallback)

                    // Pre-increment gives both timers the new counter value: a counter at 4 yields
                    // id 5 for the fixed task and the optional task alike.
                    val capturedId = ++c.focusCounter

                    val scheduledExecutor = c.scheduler
                    val timeoutTask = FocusTimeoutTask(c, capturedId, 0)
                    // A timeout task built with 0 is scheduled 5000 ms out for every accepted
                    // request.
                    c.timeoutFuture = scheduledExecutor.schedule(
                            timeoutTask, 5000L, TimeUnit.MILLISECONDS)

                    val autoCancelMs = request.timeoutMillis
                    // The second task, built with 1, is scheduled only for a positive
                    // timeoutMillis. A value of 3000 schedules it after 3000 ms, while 0 or a
                    // negative value leaves autoCancelFuture null.
                    if (autoCancelMs > 0L) {
                        c.autoCancelFuture = scheduledExecutor.schedule(
                                FocusTimeoutTask(c, capturedId, 1),
                                autoCancelMs, TimeUnit.MILLISECONDS)
                    }
                }
            }
            4 -> {
                val holder = target as SessionHolder
                val session = holder.session
                val newSession = arg1 as CameraCaptureSession
                val surface = arg2 as Surface

                // Hands the holder's current session, the new session and the surface to
                // SessionHelper in that order.
                SessionHelper.dispatch(session, newSession, surface)
            }
            else -> {
                val task = target as PurchaseTask
                val connector = task.handler

                val type = arg1 as ProductType
                val products = arg2 as ArrayList<PurchasedProduct>

                val billingManager = connector.billingManager as BillingManager
                val context = connector.context as Context

                // Branches on the enum's position in its declaration, not its name, so reordering
                // the ProductType constants changes which branch runs.
                when (type.ordinal) {
                    // Each purchased product found in the first string-array resource stores true
                    // under is_purchase and posts its own Success event, so two matches post two
                    // events. Products that are not purchased or not listed change nothing.
                    0 -> products.map { purchased ->
                        Log.d(BillingConnector::class.java.simpleName, "onPurchasedProductsFetched= $purchased")
                        val skus = context.resources.getStringArray(2130903046)
                        if (skus.contains(purchased.product)) {
                            if (purchased.isPurchased) {
                                AppPreferences.put(purchased.isPurchased, "is_purchase")
                                billingManager.purchaseResult.post(
                                        ResultEventPurchase(purchased.product, StatePurchase.Success))
                            }
                        }
                    }
                    1 -> {
                        var productId = ""
                        var isPurchased = false
                        // Scans against the second string-array resource. When several purchased
                        // products match, only the last one's id is posted, and the flag is
                        // written even when none match.
                        products.map { purchased ->
                            Log.d(BillingConnector::class.java.simpleName, "onPurchasedProductsFetched= $purchased")
                            val skus = context.resources.getStringArray(2130903047)
                            if (skus.contains(purchased.product)) {
                                if (purchased.isPurchased) {
                                    productId = purchased.product
                                    isPurchased = true
                                }
                            }
                        }
                        // An empty or non-matching list stores false under is_purchase,
                        // overwriting any earlier true, and posts no event.
                        AppPreferences.put(isPurchased, "is_purchase")
                        if (isPurchased) {
                            billingManager.purchaseResult.post(
                                    ResultEventPurchase(productId, StatePurchase.Success))
                        }
                    }
                    2 -> {
                        var productId = ""
                        var isPurchased = false
                        // Follows the same rule as the previous branch, logging each product with
                        // a Restore:: marker.
                        products.map { purchased ->
                            Log.d(BillingConnector::class.java.simpleName, "onPurchasedProductsFetched= Restore:: $purchased")
                            val skus = context.resources.getStringArray(2130903047)
                            if (skus.contains(purchased.product)) {
                                if (purchased.isPurchased) {
                                    productId = purchased.product
                                    isPurchased = true
                                }
                            }
                        }
                        AppPreferences.put(isPurchased, "is_purchase")
                        if (isPurchased) {
                            billingManager.purchaseResult.post(
                                    ResultEventPurchase(productId, StatePurchase.Success))
                        }
                    }
                    else -> Log.d("BillingConnector", "None of the above ProductType match")
                }
            }
        }
    }
}

/*
 * Packs three untyped slots and an integer selector into one Runnable, so one class can carry many
 * different deferred callbacks through executors and handlers. The run method switches on kind and
 * hands off to one private routine per value. Each routine casts target, argument and extra to the
 * types it expects, so a slot holding the wrong type fails with a ClassCastException only when the
 * task runs, not when it is built. Kinds 0 through 28 each have their own routine, and any other
 * value, negative ones included, falls through to the queue-update routine. The secondary
 * constructor fixes kind at 17 for reporting encoder errors.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.Timebase
import androidx.camera.video.internal.encoder.EncodeException
import androidx.fragment.app.B0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.t0_2

import camerastate.EventListener
import camerastate.StateObserver
import camerastate.StateValue
import capture.DynamicRange
import capture.SurfaceRequest
import checks.BindingAdapters
import com.applovin.sdk.AppLovinPostbackListener
import com.connectsdk.service.webos.lgcast.common.connection.ConnectionManager
import com.connectsdk.service.webos.lgcast.common.connection.ConnectionManagerError
import com.connectsdk.service.webos.lgcast.remotecamera.service.CameraService
import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService
import com.google.android.gms.internal.ads.hB
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import configdata.ConfigContainer
import control.Controller
import control.Stream
import emoji.EmojiLoader
import emojiconfig.EmojiConfigFactory
import emojifont.ExecutorLoadCallback
import emojifont.FontMetadataLoader
import eventlog.AnalyticsConnector
import app.model2.NativeAdSink
import app.model2.ViewModelComponentBuilder
import http.CallCallback
import http.CallResponse
import http.CallbackCall
import inject.AnalyticsProvider
import listeners.SurfaceReadyListener
import loading.LoadCallback
import logging.Logger
import perf.SessionMetricsBuilder
import perfmetrics.CounterEntry
import perfmetrics.Metrics
import perfmetrics.NetworkEntry
import perfmetrics.TraceEntry
import personalization.RealAppUtils
import playback.QueueSource
import player.PlayerController
import player.TimelinePeriod
import playeranalytics.AnalyticsCollector
import playerimpl.PlayerImpl
import app.background.ComponentContainer
import preview.SurfaceViewImplementation
import surface.SurfaceListener
import tasks.CancelableTask
import textutil.JoinUtils
import app.utils.AppUtils
import videoencoder.BufferProviderImpl
import videoencoder.EncodeCallback
import videoencoder.ObserverDispatch
import app.youtube.YouTubeWebView
import workimpl.ExecutionListener
import workimpl.WorkProcessor
import workimpl.WorkerWrapper
import worklog.WorkLogger
import workspec.WorkSpecUtils

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred callbacks, chosen by [kind].
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {

    // Reports an encoder failure to the callback; the index is not used.
    constructor(
        encodeCallback: EncodeCallback?,
        index: Int,
        message: String?,
        cause: Throwable?,
    ) : this(encodeCallback, message, cause, 17)

    /**
     * Dispatch depends only on the kind fixed at construction, and every field is read-only, so
     * running the same instance twice repeats the same callback with the same slots.
     */
    override fun run() {
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            10 -> run10()
            11 -> run11()
            12 -> run12()
            13 -> run13()
            14 -> run14()
            15 -> run15()
            16 -> run16()
            17 -> run17()
            18 -> run18()
            19 -> run19()
            20 -> run20()
            21 -> run21()
            22 -> run22()
            23 -> run23()
            24 -> run24()
            25 -> run25()
            26 -> run26()
            27 -> run27()
            28 -> run28()
            else -> run29()
        }
    }

    /**
     * Forwards media load data to the listener in argument, taking the window index and period id
     * from the event listener in target.
     */
    private fun run0() {
        val mediaEventListener = target as MediaEventListener
        (argument as MediaSourceEventListener).onMediaLoadData(
            mediaEventListener.windowIndex,
            mediaEventListener.mediaPeriodId,
            extra as MediaLoadData?
        )
    }

    private fun run1() {
        SessionManager.c(
            target as SessionManager,
            argument as Context?,
            extra as PerfSession?
        )
    }

    /**
     * Builds a fresh metrics message holding only the counter entry and logs it through the
     * session builder with the process state from extra; run3 and run4 follow the same steps for
     * trace and network entries.
     */
    private fun run2() {
        val sessionMetricsBuilder = target as SessionMetricsBuilder
        val builder = Metrics.newBuilder()
        // copyOnWrite comes before the setter so that the setter writes into a message instance
        // owned by this builder rather than a shared default one.
        builder.copyOnWrite()
        Metrics.setCounterEntry(
            builder.instance as Metrics,
            argument as CounterEntry?
        )
        sessionMetricsBuilder.log(builder, extra as ApplicationProcessState?)
    }

    private fun run3() {
        val sessionMetricsBuilder = target as SessionMetricsBuilder
        val builder = Metrics.newBuilder()
        builder.copyOnWrite()
        Metrics.setTraceEntry(
            builder.instance as Metrics,
            argument as TraceEntry?
        )
        sessionMetricsBuilder.log(builder, extra as ApplicationProcessState?)
    }

    private fun run4() {
        val sessionMetricsBuilder = target as SessionMetricsBuilder
        val builder = Metrics.newBuilder()
        builder.copyOnWrite()
        Metrics.setNetworkEntry(
            builder.instance as Metrics,
            argument as NetworkEntry?
        )
        sessionMetricsBuilder.log(builder, extra as ApplicationProcessState?)
    }

    /**
     * Wraps the cancelable task and the completer from extra in a DispatchRunnable of kind 13 and
     * submits it to the executor in target, so the task body runs on that executor and not on the
     * calling thread.
     */
    private fun run5() {
        val runnable = argument as CancelableTask?
        val dispatchRunnable = DispatchRunnable(
            runnable,
            13,
            extra as androidx.concurrent.futures.b_2?
        )
        (target as androidx.camera.core.impl.utils.executor.b_2).execute(dispatchRunnable)
    }

    private fun run6() {
        val mutableLiveData = (target as NativeAdSink).primary as androidx.lifecycle.H_2
        val previous = argument as StateValue?
        if (previous != null) {
            mutableLiveData.k(previous)
        }
        mutableLiveData.g(extra as StateValue?)
    }

    /**
     * Builds a javascript: URL that calls the function named by argument with the list elements
     * joined by commas, then loads it in the web view. Example: name play and elements that render
     * as 1 and 2 give javascript:play(1,2).
     */
    private fun run7() {
        StringBuilder().append("javascript:")
            .append(argument as String?)
            .append("(")
            .append(
                JoinUtils.joinToString(extra as ArrayList<*>?, ",", null, null, null, 62)
            ).append(")")
            .let {
                (target as YouTubeWebView).loadUrl(it.toString())
            }
    }

    /**
     * Logs a personalization assignment for one config key only when all of these hold: an
     * analytics connector is available, the metadata and config JSON objects are both non-empty,
     * metadata has an object for the key, and that object carries a non-empty choiceId. Any failed
     * check returns silently.
     */
    private fun run8() {
        val realAppUtils = target as RealAppUtils
        val key = argument as String?
        val firebaseConfig = extra as ConfigContainer
        val holder = realAppUtils.analyticsHolder
        val googleAnalytics = (holder.primary as AnalyticsProvider).get() as AnalyticsConnector?
        if (googleAnalytics != null) {
            val metadata = firebaseConfig.personalizationMetadata
            if (metadata.length() >= 1) {
                val configValues = firebaseConfig.configs
                if (configValues.length() >= 1) {
                    val armMetadata = metadata.optJSONObject(key)
                    if (armMetadata != null) {
                        val choiceId = armMetadata.optString("choiceId")
                        if (!choiceId.isEmpty()) {
                            // Each choice is logged only once per key.
                            @Suppress("UNCHECKED_CAST")
                            val activeExperiments = holder.secondary as MutableMap<Any?, Any?>
                            // The compare and the store share the map's lock, so two tasks for the
                            // same key cannot both see the old choice and both log; the logging
                            // itself runs after the lock is released.
                            synchronized(activeExperiments) {
                                // Returns early when this key already recorded the same choiceId;
                                // a different choiceId replaces the stored one and is logged
                                // again.
                                if (choiceId == activeExperiments[key]) {
                                    return
                                }
                                activeExperiments[key] = choiceId
                            }
                            val bundle = Bundle()
                            bundle.putString("arm_key", key)
                            bundle.putString(
                                "arm_value",
                                configValues.optString(key)
                            )
                            bundle.putString(
                                "personalization_id",
                                armMetadata.optString("personalizationId")
                            )
                            // A missing armIndex is logged as -1.
                            bundle.putInt(
                                "arm_index",
                                armMetadata.optInt("armIndex", -1)
                            )
                            bundle.putString("group", armMetadata.optString("group"))
                            googleAnalytics.logEvent(
                                "fp",
                                "personalization_assignment",
                                bundle
                            )
                            // A second event carries only the choice id under _fpid and is sent
                            // after the assignment event.
                            val bundle2 = Bundle()
                            bundle2.putString("_fpid", choiceId)
                            googleAnalytics.logEvent("fp", "_fpc", bundle2)
                        }
                    }
                }
            }
        }
    }

    /**
     * The enabled flag is read at run time, not when the task is built; only the slot for the
     * branch taken has to hold a Runnable.
     */
    private fun run9() {
        val controller = target as Controller
        if (controller.enabled) {
            (argument as Runnable).run()
        } else {
            (extra as Runnable).run()
        }
    }

    private fun run10() {
        val dynamicRange = argument as DynamicRange?
        val completer = extra as androidx.concurrent.futures.b_2
        val controller = target as Controller

        // A RuntimeException from configure goes to d on the completer and b is skipped; an Error
        // is not caught and escapes run.
        try {
            controller.delegate.configure(dynamicRange)
            completer.b(null)
        } catch (e: RuntimeException) {
            completer.d(e)
        }
    }

    private fun run11() {
        (target as TaggedHolder).handleEntry(
            argument as Stream?,
            extra as Map.Entry<*, *>?
        )
    }

    /**
     * Cancellation is checked at delivery time, so a call canceled after its response arrived
     * reports an IOException with message Canceled instead of the response.
     */
    private fun run12() {
        val call = (target as ViewModelComponentBuilder).call as CallbackCall
        val isCanceled = call.delegate.isCanceled()
        val callback = argument as CallCallback
        if (isCanceled) {
            callback.onFailure(
                call,
                IOException("Canceled")
            )
        } else {
            callback.onResponse(
                call,
                extra as CallResponse?
            )
        }
    }

    /**
     * Passes the call and the throwable from extra to onFailure as they are, even when either is
     * null.
     */
    private fun run13() {
        (target as ViewModelComponentBuilder).call.let {
            val call = it as CallbackCall?

            (argument as CallCallback).onFailure(
                call,
                extra as Throwable?
            )
        }
    }

    private fun run14() {
        val output = target as androidx.camera.video.d_2
        // An earlier request that has not completed is canceled before it is replaced.
        if (output.m != null && !output.m!!.isCompleted()) {
            output.m!!.cancel()
        }
        val request = argument as SurfaceRequest?
        output.m = request
        val timebase = extra as Timebase?
        output.n = timebase
        output.g(
            request,
            timebase
        )
    }

    /**
     * The main-thread check comes before the flag and list updates.
     */
    private fun run15() {
        BindingAdapters.checkState(
            "Surface update cancellation should only occur on main thread.",
            AppUtils.isMainThread()
        )
        (target as AtomicBoolean).set(true)
        val surfaceListener = extra as SurfaceListener?
        (argument as EventListener).let {
            // Removing the listener from both the parent's list and the pending list drops it
            // whether or not it had been registered yet.
            it.parent.listeners.remove(surfaceListener)
            it.pendingListeners.remove(surfaceListener)
        }
    }

    private fun run16() {
        val emojiLoader = target as EmojiLoader
        val loadCallback = argument as LoadCallback
        val executor = extra as ThreadPoolExecutor?
        try {
            // A null config means no font provider is available; it is turned into a
            // RuntimeException so it takes the same catch path as load failures.
            val config = EmojiConfigFactory.create(emojiLoader.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val metadataLoader = config.loader as FontMetadataLoader
            // The executor is set while holding the loader's lock, so it cannot change while other
            // code holding that lock reads it.
            synchronized(metadataLoader.lock) {
                metadataLoader.executor = executor
            }
            config.loader.load(
                ExecutorLoadCallback(
                    loadCallback,
                    executor
                )
            )
        } catch (throwable: Throwable) {
            // For any throwable from config lookup or load, the callback is told first and the
            // executor is shut down afterwards.
            loadCallback.onFailed(throwable)
            executor!!.shutdown()
        }
    }

    /**
     * Wraps the message and cause in an EncodeException and reports it to the callback; the
     * four-argument constructor selects this routine.
     */
    private fun run17() {
        (target as EncodeCallback).onEncodeError(
            EncodeException(
                argument as String?,
                extra as Throwable?
            )
        )
    }

    private fun run18() {
        val bufferProvider = target as BufferProviderImpl
        val observer = argument as StateObserver
        val executor = extra as Executor
        // The observer is registered before the current state is sent, so it is both kept in the
        // map and handed the state held at this moment, as an ObserverDispatch of kind 5 run on
        // the observer's own executor.
        bufferProvider.observers.put(observer, executor)
        bufferProvider.state.let {
            executor.execute(
                ObserverDispatch(
                    observer,
                    5,
                    it
                )
            )
        }
    }

    private fun run19() {
        val viewGroup = target as ViewGroup
        val effect = extra as androidx.fragment.app.d_2
        viewGroup.endViewTransition(argument as View?)
        effect.c.a.c(effect)
    }

    private fun run20() {
        val transitionEffect = extra as androidx.fragment.app.m_2
        val inFragment: Fragment = (target as B0_2).c
        val outFragment: Fragment = (argument as B0_2).c
        val transitionImpl: t0_2? = androidx.fragment.app.o0_2.a
        // The o flag on the effect selects which fragment is asked: the outgoing fragment from
        // argument when set, otherwise the incoming one from target.
        if (transitionEffect.o) {
            outFragment.getEnterTransitionCallback()
        } else {
            inFragment.getEnterTransitionCallback()
        }
    }

    private fun run21() {
        val surfaceViewImplementation = target as SurfaceViewImplementation
        // surfaceCallback must already be set when this runs; the non-null assertion throws
        // otherwise.
        val callback = surfaceViewImplementation.surfaceCallback!!
        callback.prepare()
        val request = argument as SurfaceRequest
        // A cancellation requested before this request arrived is consumed here. The flag is
        // cleared, the new request is canceled, its completer gets b with null, and nothing is
        // stored.
        if (callback.pendingCancel) {
            callback.pendingCancel = false
            request.cancel()
            request.completer.b(null)
            return
        }
        callback.surfaceRequest = request
        callback.readyListener = extra as SurfaceReadyListener?
        callback.resolution = request.resolution
        // Resetting surfaceProvided before tryToComplete keeps the flag from the earlier request
        // from carrying over to the new one.
        callback.surfaceProvided = false
        if (callback.tryToComplete()) {
            return
        }
        // When tryToComplete fails, the holder is resized to the requested resolution and the
        // request waits for a new surface.
        Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
        callback.owner.surfaceView.holder.setFixedSize(
            callback.resolution.width,
            callback.resolution.height
        )
    }

    private fun run22() {
        com.applovin.impl.adview.a.n(
            target as com.applovin.impl.adview.a,
            argument as String?,
            extra as String?
        )
    }

    private fun run23() {
        com.applovin.impl.sdk.network.b_2.f(
            target as com.applovin.impl.sdk.network.b_2,
            argument as com.applovin.impl.sdk.network.d_2?,
            extra as AppLovinPostbackListener?
        )
    }

    /**
     * Both connection-manager routines only forward their slots to static helpers on the manager,
     * passing the manager itself as the first argument.
     */
    private fun run24() {
        ConnectionManager.k(
            target as ConnectionManager,
            argument as JSONObject?,
            extra as JSONObject?
        )
    }

    private fun run25() {
        ConnectionManager.i(
            target as ConnectionManager,
            argument as ConnectionManagerError?,
            extra as String?
        )
    }

    /**
     * The camera and mirroring routines forward a string and an Intent, in the order they are
     * stored, to static helpers on their service.
     */
    private fun run26() {
        CameraService.a(
            target as CameraService,
            argument as String?,
            extra as Intent?
        )
    }

    private fun run27() {
        MirroringService.b(
            target as MirroringService,
            argument as String?,
            extra as Intent?
        )
    }

    private fun run28() {
        // Reschedules unless the future reports otherwise.
        var reschedule = true
        val processor = target as WorkProcessor
        val future = argument as androidx.work.impl.utils.futures.b_2
        val workerWrapper = extra as WorkerWrapper
        try {
            // future.get blocks this thread until the work result is ready. On interruption or
            // execution failure, reschedule keeps its initial value of true.
            reschedule = future.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
        synchronized(processor.lock) {
            val id = WorkSpecUtils.generationalId(workerWrapper.workSpec)
            val workSpecId = id.workSpecId
            // The wrapper is removed only if it is still the one registered for this id, so a
            // newer wrapper for the same work spec stays in place.
            if (processor.getWorkerWrapper(workSpecId) === workerWrapper) {
                processor.removeWorkerWrapper(workSpecId)
            }
            WorkLogger.get().debug(
                WorkProcessor.TAG,
                WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
            )
            // Listeners are called while the processor lock is held, in list order, and each gets
            // the generational id and the reschedule flag.
            @Suppress("UNCHECKED_CAST")
            for (listener in processor.executionListeners as ArrayList<ExecutionListener>) {
                listener.onExecuted(
                    id,
                    reschedule
                )
            }
        }
    }

    /**
     * Handles every kind outside 0 through 28. Replaces the tracker's period queue with a copy of
     * the source's queue. When that queue is non-empty, its first item becomes the playing period
     * and extra becomes the reading period; an empty queue leaves both unchanged.
     */
    private fun run29() {
        val source = target as hB
        val list = (argument as QueueSource).getQueue() as ImmutableList<*>
        val collector = source.j as AnalyticsCollector
        val playerController = collector.player as PlayerController
        collector.queueTracker.let {
            val componentContainer = it as ComponentContainer
            componentContainer.mediaPeriodQueue = ImmutableList.v(list)
            if (!list.isEmpty()) {
                componentContainer.playingPeriod =
                    list[0] as MediaPeriodId?
                componentContainer.readingPeriod =
                    extra as MediaPeriodId
            }

            // currentPeriod is recomputed only when unset, from the player, the new queue, the
            // playing period and the stored period; an existing value is kept even though the
            // queue changed.
            if (componentContainer.currentPeriod == null) {
                componentContainer.currentPeriod = ComponentContainer.findCurrentPeriod(
                    playerController,
                    componentContainer.mediaPeriodQueue as ImmutableList<*>?,
                    componentContainer.playingPeriod as MediaPeriodId?,
                    componentContainer.period as TimelinePeriod?
                )
            }

            // A fresh player snapshot is applied last, after the queue and periods have been
            // updated.
            componentContainer.applySnapshot((playerController as PlayerImpl).snapshot())
        }
    }
}

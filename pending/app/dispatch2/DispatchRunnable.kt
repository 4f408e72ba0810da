/*
 * Wraps a target, an integer opcode and a payload into a Runnable, so that one of many small
 * actions can be posted to an executor or handler and run later. run() picks a branch by opcode
 * and casts target and payload to the types that branch expects. A caller must therefore pair each
 * opcode with matching argument types, or the cast throws ClassCastException when the task runs.
 * The class holds no state beyond its three constructor values. Any opcode other than 0 to 28
 * falls to the last branch, which finishes a scheduled job.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.video.Recorder
import androidx.camera.video.VideoOutput
import app.callbacks.OutputCallback
import app.cameracore.CaptureItem
import app.cameracore.ClosableItem
import app.cameracore.SurfaceOutputEvent
import app.cameracore.SurfaceRequest
import app.cameracore.SurfaceRequestHandler
import app.cameraimpl.BaseSessionBuilder
import app.cameraimpl.Lifecycle
import app.cameraimpl.Receiver
import app.cameraimpl.SessionBuilder
import app.cameraimpl.StateObserverWrapper
import app.cameraimpl.StateValue
import app.cameraimpl.ValueObserver
import app.cameraimpl.ValueSource
import app.capture.PendingCapture
import app.crash.ReportQueue
import app.extractor.SeekInfo
import app.extractor.UnseekableInfo
import app.futures.CancelableTask
import app.log.Logger
import app.media.common.VideoSize
import app.media.util.PlatformInfo
import app.model2.NativeAdSink
import app.pairs.PairConsumer
import app.pairs.ValuePair
import app.player.api.PlayerController
import app.player.impl.AnalyticsEvent
import app.player.impl.VideoSizeChangedEvent
import app.player.listener.AbstractYouTubePlayerListener
import app.processing.Closer
import app.processing.Controller
import app.processing.GlRenderer
import app.processing.SurfaceReleaseListener
import app.processing.Updater
import app.results.ResultHandler
import app.surface.SurfaceOwner
import app.transport.TransportContext
import app.transport.TransportRuntime
import app.upload.UploadRequest
import app.util.EventConsumer
import app.videocapture.EncoderTask
import app.videocapture.SessionCallback
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.DA
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small deferred callbacks, chosen by [opcode],
 * on [target] with [payload].
 */
class DispatchRunnable(
  val target: Any?,
  val opcode: Int,
  val payload: Any?,
) : Runnable {
  override fun run() {
    when (opcode) {
      // Applies a freshly obtained seek info; when icy headers are present, the source is stored
      // as unseekable whatever the payload says.
      0 -> {
        target as ToolbarHandler
        payload as SeekInfo
        // The replacement UnseekableInfo is built with the same sentinel value that the duration
        // check two lines down compares against.
        target.seekMap = if (target.icyHeaders != null) UnseekableInfo(-9223372036854775807L) else payload
        target.durationUs = payload.durationUs
        // Duration counts as unknown only when no length is known and the payload reports the
        // sentinel. For example, hasLength false with the sentinel duration gives true, while any
        // other duration gives false.
        target.unknownDuration = !target.hasLength && payload.durationUs == -9223372036854775807L
        target.dataType = if (target.unknownDuration) 7 else 1
        // The listener is called directly only once the target is prepared; before that,
        // finishPrepare is called instead.
        if (target.prepared) {
          target.listener.onSourceInfoRefreshed(target.durationUs, payload.isSeekable, target.unknownDuration)
        } else {
          target.finishPrepare()
        }
      }
      1 -> {
        target as com.google.firebase.crashlytics.internal.common.a
        target.c(payload as String, false)
      }
      // Branches 2 and 4 differ only in the type the target is cast to before being handed to the
      // receiver.
      2 -> {
        target as PendingCapture
        (payload as Receiver).receive(target)
      }
      // The payload is optional: a null payload releases only the target, and a non-null one is
      // released after it.
      3 -> {
        (target as ClosableItem).release()
        (payload as ClosableItem?)?.release()
      }
      4 -> {
        target as CaptureItem
        (payload as Receiver).receive(target)
      }
      5 -> {
        (target as SurfaceRequestHandler).handle(payload as SurfaceRequest)
      }
      6 -> {
        target as UploadRequest
        (target.handler as ResultHandler).onResult(target.key as String, payload as List<*>)
      }
      // Splits the pair so the consumer receives its two halves as separate arguments.
      7 -> {
        target as PairConsumer
        payload as ValuePair
        target.accept(payload.first, payload.second)
      }
      // Branches 8 to 10 fan one player event out to every registered listener, passing the host
      // instance along with the event value.
      8 -> {
        target as PlayerController
        val videoId = payload as String
        val host = target.playerHost
        host.listeners.forEach { it: AbstractYouTubePlayerListener ->
          it.onVideoId(host.instance, videoId)
        }
      }
      9 -> {
        target as PlayerController
        val error = payload as PlayerError
        val host = target.playerHost
        host.listeners.forEach { it: AbstractYouTubePlayerListener ->
          it.onError(host.instance, error)
        }
      }
      10 -> {
        target as PlayerController
        val state = payload as PlayerState
        val host = target.playerHost
        host.listeners.forEach { it: AbstractYouTubePlayerListener ->
          it.onStateChange(host.instance, state)
        }
      }
      // Reads the source's current value and reports it; ExecutionException and
      // InterruptedException go to onError, while any other exception escapes run().
      11 -> {
        payload as ValueObserver
        target as ValueSource
        try {
          payload.onNewData(target.holder.value)
        } catch (e: ExecutionException) {
          payload.onError(e)
        } catch (e: InterruptedException) {
          payload.onError(e)
        }
      }
      // get() blocks until the termination future completes. On success, the live surface count
      // drops by one and is logged with the total. On failure, the stack trace from the payload is
      // logged and an IllegalArgumentException wrapping the cause is thrown.
      12 -> {
        target as Lifecycle
        payload as String // stack trace captured when the surface was created
        try {
          target.terminationFuture.get()
          target.logSurfaceCounts(Lifecycle.liveCount.decrementAndGet(), Lifecycle.totalCount.get(), "Surface terminated")
        } catch (e: Exception) {
          Logger.error("DeferrableSurface", "Unexpected surface termination for $target\nStack Trace:\n$payload")
          // closed and useCount are read for the message while the target's lock is held.
          synchronized(target.lock) {
            throw IllegalArgumentException(java.lang.String.format(
                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", target, target.closed,
                target.useCount), e)
          }
        }
      }
      // If the task has already finished, nothing happens; otherwise a TimeoutException is handed
      // to the payload and the task is cancelled.
      13 -> {
        target as CancelableTask
        if (!target.isDone) {
          payload as androidx.concurrent.futures.b_2<*>
          payload.d(
            TimeoutException("Cannot complete surfaceList within 5000")
          )
          target.cancel(true)
        }
      }
      14 -> {
        target as NativeAdSink
        (target.liveData as androidx.lifecycle.H_2<*>).k(payload as StateObserverWrapper)
      }
      // If the live data holds no value yet, the payload receives an IllegalStateException;
      // otherwise it receives the state held in that value.
      15 -> {
        target as NativeAdSink
        val result = (target.liveData as androidx.lifecycle.H_2<*>).d() as StateValue?
        @Suppress("UNCHECKED_CAST")
        payload as androidx.concurrent.futures.b_2<Any?>
        if (result == null) {
          payload.d(IllegalStateException("Observable has not yet been initialized with a value."))
        } else {
          payload.b(result.state)
        }
      }
      16 -> {
        target as StateObserverWrapper
        // The active flag is checked when the task runs, not when it was posted, so an observer
        // deactivated in between gets no callback.
        if (target.active.get()) {
          target.observer.onStateChanged((payload as StateValue).state)
        }
      }
      17 -> {
        target as VideoEventDispatcher
        PlatformInfo.level
        val player = target.componentListener.player
        // The size is stored on the player before listeners are told, so a listener that reads
        // player.videoSize already sees the new value.
        player.videoSize = payload as VideoSize
        val event = VideoSizeChangedEvent(payload)
        player.listeners.sendEvent(25, event)
      }
      18 -> {
        target as VideoEventDispatcher
        payload as DA
        // Entering and leaving the payload's monitor makes this thread wait until any other holder
        // of that lock has released it before the event is sent.
        synchronized(payload) {
          // only acquires and releases the monitor
        }
        val listener = target.componentListener
        PlatformInfo.level
        val collector = listener.player.analyticsCollector
        // One event time is generated for the period currently being read, and the same object
        // goes into both the send call and the event.
        val eventTime = collector.generateEventTime(collector.periodQueue.readingPeriod as MediaPeriodKey)
        collector.sendEvent(eventTime, 1020, AnalyticsEvent(eventTime, payload, 3))
      }
      // Swaps in a surface built from the new texture. The owner's fields are updated and every
      // listener's player is switched to the new surface before the previous texture and surface
      // are released.
      19 -> {
        target as SurfaceOwner
        val oldSurfaceTexture = target.surfaceTexture
        val oldSurface = target.surface
        payload as SurfaceTexture
        val newSurface = Surface(payload)
        target.surfaceTexture = payload
        target.surface = newSurface
        target.listeners.forEach {
          it.player.setVideoSurface(newSurface)
        }
        // Both old values are null when no surface was set before, hence the safe calls.
        oldSurfaceTexture?.release()
        oldSurface?.release()
      }
      20 -> {
        target as ReportQueue
        // Requests an upload at highest priority for the transport's context; any exception is
        // caught here, and the latch is counted down either way, so a waiting thread is released.
        try {
          val context: TransportContext = target.transport.context as TransportContext
          (context.withPriority(Priority.HIGHEST) to 1).let {
            TransportRuntime.getInstance().uploader.upload(it.first, it.second)
          }
        } catch (e: Exception) {
        }
        (payload as CountDownLatch).countDown()
      }
      21 -> {
        target as Controller
        payload as Closer
        val executor = target.executor
        val callback = OutputCallback(target, 1, payload)
        // Executor and callback are set under the closer's lock, and closeRequested is read in the
        // same block; if a close was already requested, requestClose runs right away with the
        // callback in place.
        val closeRequested = synchronized(payload.lock) {
          payload.callbackExecutor = executor
          payload.callback = callback
          payload.closeRequested
        }
        if (closeRequested) {
          payload.requestClose()
        }
        val surface = payload.surface
        val renderer = target.renderer
        // Both renderer checks run before the renderer's surface map is touched.
        renderer.checkInitialized(true)
        renderer.checkGlThread()
        val surfaceMap = renderer.surfaceMap
        // A surface already in the map keeps its entry; a new one starts as NO_SURFACE. The closer
        // is then recorded against its surface in outputSurfaces.
        if (!surfaceMap.containsKey(surface)) {
          surfaceMap.put(surface, GlRenderer.NO_SURFACE)
        }
        target.outputSurfaces.put(payload, surface)
      }
      22 -> {
        target as Controller
        // Counts one more input, then builds a SurfaceTexture on the renderer's texture sized to
        // the request's resolution. It wraps the texture in a Surface and hands both to the
        // request, with a release listener that keeps both.
        target.inputCount++
        val renderer = target.renderer
        renderer.checkInitialized(true)
        renderer.checkGlThread()
        val surfaceTexture = SurfaceTexture(renderer.textureName)
        payload as SurfaceRequest
        val size = payload.resolution
        surfaceTexture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(surfaceTexture)
        payload.provideSurface(surface, target.executor, SurfaceReleaseListener(target, surfaceTexture, surface))
        // The controller itself receives frame-available callbacks, which are delivered on its
        // handler.
        surfaceTexture.setOnFrameAvailableListener(target, target.handler)
      }
      23 -> {
        target as Closer
        @Suppress("UNCHECKED_CAST")
        ((payload as AtomicReference<*>).get() as EventConsumer<SurfaceOutputEvent>).accept(SurfaceOutputEvent(target))
      }
      24 -> {
        target as Recorder
        val state = target.w
        payload as VideoOutput.SourceState
        // The new state is stored first and acted on only if it differs. For example, going from
        // ACTIVE_NON_STREAMING to INACTIVE logs the change and calls m when p is null; repeating a
        // state only logs.
        target.w = payload
        if (state != payload) {
          Logger.debug("Recorder", "Video source has transitioned to state: $payload")
          if (payload == VideoOutput.SourceState.INACTIVE) {
            if (target.p == null) {
              target.m()
            }
          } else if (payload == VideoOutput.SourceState.ACTIVE_NON_STREAMING) {
            target.x?.let {
              // r is passed to k only when cancelling x succeeds.
              if (it.cancel(false)) {
                target.r?.let(Recorder::k)
              }
            }
          }
        } else {
          Logger.debug("Recorder", "Video source transitions to the same state: $payload")
        }
      }
      25 -> {
        (target as Recorder).c.execute(EncoderTask(payload as androidx.camera.video.internal.encoder.e_2, 0))
      }
      26 -> {
        target as androidx.camera.video.e_2
        val surface = target.m
        // Identity check: G runs only if the payload is the very object stored in m, not merely an
        // equal one.
        if ((payload as Updater) === surface) {
          target.G()
        }
      }
      27 -> {
        target as SessionCallback
        val builder: BaseSessionBuilder = payload as SessionBuilder
        // Detaches the callback from both lists the builder keeps: the capture config callbacks
        // and the session callbacks.
        builder.captureConfig.callbacks.remove(target)
        builder.sessionCallbacks.remove(target)
      }
      28 -> {
        target as androidx.camera.video.g_2
        target.h.output.setSurface(payload as Surface)
      }
      else -> {
        JobInfoSchedulerService.b
        (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
      }
    }
  }
}

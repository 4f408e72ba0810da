/*
 * Runs one of many small deferred actions on a target object, picked by the integer kind fixed at
 * construction, so one Runnable type can be posted to executors, handlers or schedulers for
 * unrelated jobs. run switches on kind, casts target to the type that branch expects and acts on
 * it, so a target and kind that do not match fail with a ClassCastException only when run
 * executes. Most branches are a single call. A few hold more logic: scrolling a view clear of the
 * navigation bar, releasing a reference count, tearing down a video surface and loading emoji font
 * metadata. Two private helpers clear a camera session and flush changed attributes to an
 * uploader.
 */
package app.dispatch

import app.attributes.AttributeMap
import app.attributes.AttributeStore
import app.attributes.AttributeUploader
import app.binding.BindingState
import app.camera.CameraSession
import app.camera.Starter
import app.command.Command
import app.context.ContextServices
import app.disposable.Disposable
import app.dispatch2.Task2
import app.emoji.FontLoader
import app.files.FontFiles
import app.tagged.TaggedHolder
import app.layout.ConstraintParams
import app.lifecycle.Lifecycle
import app.listener.Listener
import app.messaging.MessageHandler
import app.metadata.MetadataReader
import app.model2.MetadataRepo
import app.popup.PopupDelegate
import app.popup.Refreshable
import app.refcount.RefCounter
import app.scheduling.Scheduler
import app.sheet.SheetPending
import app.stream.Closer
import app.stream.Controller
import app.stream.Stream
import app.stream.Updater
import app.surface.SurfaceOwner
import app.tasks.CancelableTask
import app.transport.BindingHolder
import app.transport.Releaser
import app.transport.TransportHolder
import app.typeface.TypefaceFactory
import app.upload.UploadRequest
import app.utils.AppUtils
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap1Activity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.activity.iap.IapActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import androidx.camera.core.processing.SurfaceProcessorNode
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Pairs the object to act on with the branch code that says how to treat it; both are fixed once
 * constructed, so the same instance repeats the same action each time it runs.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as View
                // The !! turns a missing InputMethodManager into a NullPointerException instead of
                // skipping the keyboard request.
                ContextServices.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val activity = target as Iap1Activity
                val buttonParams = activity.requireBinding().priceText.layoutParams as ConstraintParams
                // The margin is changed in place on the shared layout params, so each run adds the
                // navigation bar height on top of what is already there.
                buttonParams.bottomMargin += activity.getNavigationBarHeight()
                // A negative offset means the price view extends past the scroll view's bottom.
                // For example, a scroll bottom of 800 and a price bottom of 900 give -100; with a
                // margin of 16 + 48 = 64 the scroll goes to 164.
                val endOffset = activity.requireBinding().contentScroll.bottom - activity.requireBinding().priceText.bottom
                if (endOffset < 0) {
                    activity.requireBinding().contentScroll.smoothScrollTo(0, Math.abs(endOffset) + buttonParams.bottomMargin)
                } else {
                    activity.requireBinding().contentScroll.smoothScrollTo(0, buttonParams.bottomMargin)
                }
            }
            2 -> {
                val activity = target as Iap2Activity
                val buttonParams = activity.requireBinding().separator5.layoutParams as ConstraintParams
                buttonParams.bottomMargin += activity.getNavigationBarHeight()
                // Same calculation as kind 1, measured against separator5 and scrollView instead.
                val endOffset = activity.requireBinding().scrollView.bottom - activity.requireBinding().separator5.bottom
                if (endOffset < 0) {
                    activity.requireBinding().scrollView.smoothScrollTo(0, Math.abs(endOffset) + buttonParams.bottomMargin)
                } else {
                    activity.requireBinding().scrollView.smoothScrollTo(0, buttonParams.bottomMargin)
                }
            }
            3 -> {
                val activity = target as IapActivity
                val buttonParams = activity.requireBinding().pricePrimaryText.layoutParams as ConstraintParams
                buttonParams.bottomMargin += activity.getNavigationBarHeight()
                // Same calculation as kind 1, measured against pricePrimaryText and
                // scrollContainer.
                val endOffset = activity.requireBinding().scrollContainer.bottom - activity.requireBinding().pricePrimaryText.bottom
                if (endOffset < 0) {
                    activity.requireBinding().scrollContainer.smoothScrollTo(0, Math.abs(endOffset) + buttonParams.bottomMargin)
                } else {
                    activity.requireBinding().scrollContainer.smoothScrollTo(0, buttonParams.bottomMargin)
                }
            }
            4 -> {
                clearSession()
            }
            5 -> {
                val recorder = target as androidx.camera.core.c_2
                recorder.o()
            }
            6 -> {
                val d = target as Disposable
                d.dispose()
            }
            7 -> {
                flushAttributes()
            }
            8 -> {
                val delegate = target as androidx.camera.camera2.internal.e_2
                delegate.a()
            }
            9 -> {
                val delegate = target as androidx.camera.camera2.internal.d_2
                delegate.a()
            }
            10 -> {
                val task = target as CancelableTask
                task.cancel(true)
            }
            11 -> {
                val counter = target as RefCounter
                // Decrement first, then check. Going from 1 to 0 releases exactly once, while a
                // further run from 0 to -1 throws with the count as its message instead of
                // releasing again.
                counter.count = counter.count - 1
                if (counter.count <= 0) {
                    if (counter.count < 0) {
                        throw IllegalStateException(counter.count.toString())
                    } else {
                        counter.releaser.release()
                    }
                }
            }
            12 -> {
                val view = target as TransportHolder
                val binding = view.imageBinding
                if (binding != null) {
                    val state = binding.c as BindingState
                    // binding.z() is called only when the state is neither attached nor pending.
                    // The holder's binding field is cleared either way.
                    if (!(state.attached || state.pending)) {
                        binding.z()
                    }
                }
                view.binding = null
            }
            13 -> {
                val release = target as Releaser
                release.release()
            }
            14 -> {
                val holder = target as BindingHolder
                // Does not act directly: it posts a Command with kind 17 back onto the
                // dispatcher's own executor.
                holder.dispatcher.executor.post(Command(holder.dispatcher, 17))
            }
            15 -> {
                val owner = target as SurfaceOwner
                val surface = owner.surface
                if (surface != null){
                    // Listeners are told to drop the video surface before it is released below.
                    // Iterating the CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not break the loop.
                    for (listener in owner.listeners as CopyOnWriteArrayList<Listener>) {
                        listener.owner.setVideoSurface(null)
                    }
                }
                if (owner.surfaceTexture != null) owner.surfaceTexture!!.release()
                if (surface != null) surface.release()
                // Both fields are nulled after release, so a second run finds nothing and releases
                // nothing twice.
                owner.surfaceTexture = null
                owner.surface = null
            }
            16 -> {
                val host = target as SheetPending
                // The pending flag is cleared before the state is reapplied, so applyState can
                // mark a new pending step if it needs one.
                host.pending = false
                val behavior = host.behavior as SideSheetBehavior<*>
                val viewDragHelper = behavior.i
                // While the drag helper is still settling, the host's state is applied again.
                // Otherwise behavior.w is called only when behavior.h equals 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    host.applyState(host.state)
                } else if (behavior.h == 2) {
                    behavior.w(host.state)
                }
            }
            17 -> {
                val presenter = target as PopupDelegate
                presenter.updatePopup(true)
            }
            18 -> {
                val presenter = target as Refreshable
                // The current popup visibility is both passed to update and saved, so the next run
                // can compare against what was seen this time.
                val a11y = presenter.anchor.isPopupShowing()
                presenter.update(a11y)
                presenter.popupWasShowing = a11y
            }
            19 -> {
                val layout = target as TextInputLayout
                layout.f.requestLayout()
            }
            20 -> {
                val iterator = target as Closer
                iterator.close()
            }
            21 -> {
                val presenter = target as Controller
                // The flag is set before refresh so that refresh already sees the cancellation.
                presenter.cancelled = true
                presenter.refresh()
            }
            22 -> {
                val starter = target as Starter
                starter.start()
            }
            23 -> {
                val presenter = target as Updater
                presenter.update()
            }
            24 -> {
                val activity = target as Lifecycle
                activity.onDestroy()
            }
            25 -> {
                val manager = target as TaggedHolder
                // A null node output means there are no streams to close.
                val map = manager.third as SurfaceProcessorNode.Out?
                if (map != null) {
                    for (route in map.values as Collection<Stream>) {
                        // The main-thread check runs once per stream before each cancel. Marking
                        // closed after cancel keeps streams with no cancel effect flagged as well.
                        AppUtils.checkMainThread()
                        route.cancel()
                        route.closed = true
                    }
                }
            }
            26 -> {
                val recorder = target as androidx.camera.video.e_2
                recorder.o()
            }
            27 -> {
                val source = target as androidx.camera.video.g_2
                source.k.b(null)
            }
            28 -> {
                val presenter = target as MessageHandler
                (presenter.scheduler as Scheduler).schedule(Task2(presenter, 27))
            }
            else -> {
                // The else branch catches every other kind, including negative ones. With no
                // callback registered, the load is skipped, so nothing fetches fonts without a
                // receiver.
                val loader = target as FontLoader
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val result = loader.fetchFonts()
                    val code = result.resultCode
                    if (code == 2) {
                        synchronized(loader.lock) {
                        }
                    }
                    // Any non-zero result code throws here and lands in the outer catch, which
                    // reports it through onFailed.
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    }
                    var typefaceObj: MetadataRepo
                    try {
                        // Each Trace.beginSection is paired with an endSection in a finally block,
                        // so the nested sections stay balanced even when building the typeface or
                        // reading metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFontResults(loader.context, arrayOf(result), 0)
                        val buffer = FontFiles.mapFile(loader.context, result.path)
                        // A missing typeface or an unreadable font file both end in the same
                        // failure path.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            typefaceObj = MetadataRepo(typeface, MetadataReader.load(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read and invoked under the lock, the same lock the early
                    // check used, so it is read only while no other thread holds that lock.
                    synchronized(loader.lock) {
                        val callback = loader.callback
                        callback?.onLoaded(typefaceObj)
                    }
                    // finish runs after onLoaded on success and after onFailed on failure, so both
                    // outcomes end the load the same way.
                    loader.finish()
                } catch (throwable: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(throwable)
                    }
                    loader.finish()
                }
            }
        }
    }

    /**
     * Runs entirely under the session lock, so clearing the starter and taking the pending
     * callback happen as one step for any thread using that lock.
     */
    private fun clearSession() {
        val session = target as CameraSession
        synchronized(session.lock) {
            session.starter = null

            val callback = session.pendingCallback
            if (callback != null) {
                // The field is cleared before dispatching, so a second run finds no callback and
                // does not deliver it twice.
                session.pendingCallback = null
                session.dispatchCallback(callback)
            }
        }
    }

    /**
     * Uploads only if the attributes are marked as changed. The map is copied under its own lock,
     * and the upload runs outside both locks.
     */
    private fun flushAttributes() {
        val store = target as AttributeStore
        var toSend: Map<String, Any?>? = null

        (store.pendingRef as AtomicReference<Any?>).set(null)

        synchronized(store) {
            // The mark works as a dirty flag. Unmarked attributes leave toSend null, and the
            // upload below is skipped.
            if ((store.attributes as AtomicMarkableReference<AttributeMap>).isMarked()) {
                val map = (store.attributes as AtomicMarkableReference<AttributeMap>).reference
                synchronized(map) {
                    // The copy is wrapped read-only, so later edits to map.values do not change
                    // what is sent.
                    toSend = Collections.unmodifiableMap(HashMap(map.values))
                }
                (store.attributes as AtomicMarkableReference<AttributeMap>).set(
                    (store.attributes as AtomicMarkableReference<AttributeMap>).reference, false
                )
            }
        }

        // For example, a marked map holding two entries is copied, unmarked and sent once. Running
        // again before any new change sends nothing.
        toSend?.let { data ->
            val req = store.uploadRequest as UploadRequest
            (req.uploader as AttributeUploader).upload(req.key as String, data, store.sessionKey)
        }
    }
}

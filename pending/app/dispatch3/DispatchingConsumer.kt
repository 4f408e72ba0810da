/*
 * Hands each accepted value to one of six behaviours, chosen by the kind fixed at construction.
 * Each branch casts both value and owner to its own types, so owner must match kind. Kind 0 closes
 * out a surface for a video encoder session. Kind 2 logs and then notifies a release listener.
 * Kind 3 passes the result to a completer. The remaining kinds forward an ad object along with
 * owner.
 */
package app.dispatch3

import callbacks.Consumer
import camera.SurfaceResult
import com.applovin.impl.tl
import listeners.SurfaceReleaseListener
import logging.Logger

// One consumer class for several call sites; [kind] picks the behaviour.
class DispatchingConsumer(
    val owner: Any?,
    val kind: Int,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as SurfaceResult
                val session = owner as androidx.camera.video.g_2
                Logger.log("VideoEncoderSession", "Surface can be closed: " + event.surface.hashCode())

                // This is an identity check: a surface the session no longer holds is released at
                // once, and the session is not touched.
                if (session.e !== event.surface) {
                    event.surface.release()
                    return
                }
                // The field is cleared first, so a second result for the same surface takes the
                // release path above.
                session.e = null
                session.m.b(session.d)
                session.a()
            }
            1 -> {
                val info = value as androidx.window.layout.t_2
                val channel = owner as kotlinx.coroutines.channels.a<androidx.window.layout.t_2>
                channel.i(info)
            }
            2 -> {
                val event = value as SurfaceResult
                Logger.log("SurfaceViewImpl", "Safe to release surface.")
                // This is a safe cast: with a null owner, or any owner that is not a
                // SurfaceReleaseListener, the branch only logs.
                val callback = owner as? SurfaceReleaseListener
                if (callback != null) {
                    callback.onSafeToRelease()
                }
            }
            3 -> {
                val events = value as SurfaceResult
                val completer = owner as androidx.concurrent.futures.b_2
                completer.b(events)
            }
            4 -> {
                val ad = value as tl
                com.applovin.impl.sdk.ad.a.k1(owner as com.applovin.impl.sdk.ad.a, ad)
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so owner must be a String.
                val ad = value as tl
                com.applovin.impl.sdk.ad.b_2.U(owner as String, ad)
            }
        }
    }
}

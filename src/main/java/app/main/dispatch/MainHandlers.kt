package app.main.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A dispatcher for the main looper is built here; the result is not kept.
        runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    // Uses Handler.createAsync on API 28+, otherwise the (Looper, Callback, boolean) constructor
    // with true; falls back to a plain Handler when that constructor is missing.
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // The reflective lookup has no fallback, so a missing method throws.
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Messages sent through this Handler are not asynchronous.
            return Handler(looper)
        }
        // A null callback leaves handling to the messages themselves; true makes them
        // asynchronous, so sync barriers do not hold them back.
        return constructor.newInstance(looper, null, true)
    }
}

package app.dispatch4

import android.os.SystemClock
import android.view.View

// Ignores clicks that come within one second of the last handled one.
class DebouncedClickListener(
    val action: (View) -> Unit
) : View.OnClickListener {

    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Strictly greater, so a click exactly 1000 ms after the last handled one is still
        // ignored.
        if (now - lastClickTime > 1000L) {
            lastClickTime = now
            action(v)
        }
    }
}

package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback that a binding sets on a row or button: the given views are dimmed while a
 * finger is down. The touch is not consumed, so the row still gets its click.
 */
open class ItemPressTouchListener(
    private vararg val views: View
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val alpha = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
            else -> return false
        }
        views.forEach { it.alpha = alpha }
        return false
    }

    companion object {
        /** Alpha of a pressed icon or label (102 of 255). */
        const val PRESSED_ALPHA = 102 / 255f
    }
}

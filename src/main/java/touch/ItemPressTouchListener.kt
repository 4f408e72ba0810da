package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback that a media row's binding sets on the row: its four views are dimmed while a
 * finger is down. The touch is not consumed, so the row still gets its click.
 */
class ItemPressTouchListener(
    private vararg val views: View
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val alpha = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> 102 / 255f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
            else -> return false
        }
        views.forEach { it.alpha = alpha }
        return false
    }
}

package devicemap

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback that a binding sets on a row: [icon] and [label] are dimmed while a finger is
 * down, whatever the [mode]. The touch is not consumed, so the row still gets its click.
 */
class BrandTouchListener(
    private val icon: View,
    private val label: View,
    private val mode: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val alpha = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
            else -> return false
        }
        icon.alpha = alpha
        label.alpha = alpha
        return false
    }
}

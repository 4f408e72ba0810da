package devicemap

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback that a list row's binding sets on the row: its icon and two labels are dimmed
 * while a finger is down, whatever the [mode]. The touch is not consumed, so the row still gets
 * its click.
 */
class ItemTouchListener(
    private val icon: View,
    private val first: View,
    private val second: View,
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
        first.alpha = alpha
        second.alpha = alpha
        return false
    }
}

/** Alpha of a pressed icon or label, as in adapters.BindingAdapters. */
internal const val PRESSED_ALPHA = 102 / 255f

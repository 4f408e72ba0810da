package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback that a binding sets on a button: [icon] and [label] are dimmed while a finger is
 * down, whatever the [mode]. The touch is not consumed, so the button still gets its click.
 */
class PressTouchListener(
    private val mode: Int,
    private val icon: View,
    private val label: View
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val alpha = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> 102 / 255f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
            else -> return false
        }
        icon.alpha = alpha
        label.alpha = alpha
        return false
    }
}

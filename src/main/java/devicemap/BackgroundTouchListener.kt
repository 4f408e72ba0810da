package devicemap

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback that a binding sets on a view. Mode 1: the view's background is [pressed] while
 * a finger is down and [normal] after. Mode 0: [pressed] and [normal] are two views drawn over
 * each other; the first shows while a finger is down, the second otherwise. The touch is not
 * consumed, so the view still gets its click.
 */
class BackgroundTouchListener(
    private val pressed: Any?,
    private val mode: Int,
    private val normal: Any?
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val down = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
            else -> return false
        }
        if (mode == 1) {
            view.background = (if (down) pressed else normal) as Drawable?
        } else {
            (pressed as View?)?.visibility = if (down) View.VISIBLE else View.INVISIBLE
            (normal as View?)?.visibility = if (down) View.INVISIBLE else View.VISIBLE
        }
        return false
    }
}

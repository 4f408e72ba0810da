package ui.swipe

import android.view.MotionEvent
import android.view.View

/**
 * The touch listener of the views that must not react to the user (the touch blocker over the
 * IPTV progress, the cast seek bar): it takes every touch. It holds no screen, so index only
 * tells the uses apart.
 */
class SwipeTouchListener(private val index: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

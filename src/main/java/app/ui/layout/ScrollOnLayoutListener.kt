/*
 * A global-layout listener whose behaviour is set by the constructor used. One mode removes a
 * given draw listener from the view's tree on the next layout. The other posts a fullScroll on a
 * ScrollView after each layout in which the view is visible.
 */
package app.ui.layout

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView

class ScrollOnLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    private val target: Any
    private val view: View

    // 0: detaches the draw listener, 1: posts to the scroll view while the view is visible
    private val mode: Int

    /**
     * In both modes this listener itself stays registered; in this mode only the draw listener is
     * removed.
     */
    constructor(callback: ViewTreeObserver.OnDrawListener, view: View) {
        this.mode = 0
        this.target = callback
        this.view = view
    }

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val callback = target as ViewTreeObserver.OnDrawListener
                view.viewTreeObserver.removeOnDrawListener(callback)
            }
            else -> {
                val scrollView = target as ScrollView
                if (view.visibility == View.VISIBLE) {
                    // Posting runs the scroll later on the UI thread rather than inside the layout
                    // callback.
                    scrollView.post { scrollView.fullScroll(130) }
                }
            }
        }
    }

    constructor(view: View, scrollView: ScrollView) {
        mode = 1
        this.view = view
        this.target = scrollView
    }
}

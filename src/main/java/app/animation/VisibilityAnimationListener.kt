package app.animation

import android.view.View
import android.view.animation.Animation

/**
 * Listens to the show-and-fade animation of a hint view (the "no Wi-Fi" banners). Kind 2, the
 * only one its callers use, hides the view again once the animation has run.
 */
class VisibilityAnimationListener(private val view: View, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (kind == 2) {
            view.visibility = View.GONE
        }
    }
}

/*
 * Handles a touch-down on the touch pad: it counts the touch and sends a zero move to the TV. It
 * stores the press position in both saveCoords and directoryCoords, then swaps the hint text and
 * icon for the Lottie animation.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgTouchPadFragment

class TouchPadDownAction(
    private val fragment: LgTouchPadFragment,
    private val event: MotionEvent,
    private val tvTouchPad: TextView?,
    private val icTouchPad: ImageView?,
    private val lottieTouchPad: LottieAnimationView?
) : () -> Unit {

    override fun invoke() {
        fragment.touchCount++
        //send down
        fragment.sendMove(0, 0)

        fragment.saveCoords.x = event.x
        fragment.saveCoords.y = event.y

        fragment.directoryCoords.x = event.x
        fragment.directoryCoords.y = event.y

        Log.e("LgTouchPadFragment", "ACTION_DOWN")

        // Hiệu ứng
        tvTouchPad?.visibility = View.INVISIBLE
        // Each view is nullable and is left untouched when absent.
        icTouchPad?.visibility = View.INVISIBLE
        lottieTouchPad?.visibility = View.VISIBLE
    }
}

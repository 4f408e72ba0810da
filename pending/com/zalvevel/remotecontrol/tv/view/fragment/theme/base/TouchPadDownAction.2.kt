/*
 * Handles a touch-pad press for the Roku theme: it vibrates, sets the fragment's touchState to 1,
 * shows only the Lottie animation (4 is View.INVISIBLE, 0 is View.VISIBLE) and records where the
 * press began.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.TouchPadFragment

internal class TouchPadDownActionRoku(
    private val fragment: TouchPadFragment,
    private val textView: TextView?,
    private val animationView: LottieAnimationView?,
    private val imageView: AppCompatImageView?,
    private val event: MotionEvent
) : Function0<Unit> {
    override fun invoke() {
        fragment.vibrate()
        fragment.touchState = 1
        textView?.visibility = 4
        animationView?.visibility = 0
        imageView?.visibility = 4
        // Raw coordinates are screen-absolute, not relative to the view.
        fragment.firstCoords.x = event.rawX
        fragment.firstCoords.y = event.rawY
    }
}

/*
 * Records where a touch-pad press began and switches the pad's indicator views: the two oval views
 * are hidden and the location view is shown.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding

internal class TouchPadTouchAction(
    private val fragment: BaseControlAndroidFragment<out ViewDataBinding>,
    private val event: MotionEvent,
    private val ivOval: View?,
    private val ivOvalTouch: View?,
    private val ivLocation: View?
) : () -> Unit {
    override fun invoke() {
        // rawX and rawY are screen coordinates, not coordinates within the view; reading value
        // creates the Coord on first use.
        fragment.firstCoords.value.x = event.rawX
        fragment.firstCoords.value.y = event.rawY
        // Null views are skipped.
        ivOval?.visibility = View.INVISIBLE
        ivOvalTouch?.visibility = View.INVISIBLE
        ivLocation?.visibility = View.VISIBLE
    }
}

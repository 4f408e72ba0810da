/*
 * Handles a touch-down on the touch pad. It copies the event's raw screen coordinates into the
 * fragment's shared firstCoords, then hides the cursor and hint views and shows the pad view. Any
 * view passed as null is skipped.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.view.MotionEvent
import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.TouchPadVidaaFragment

internal class TouchPadDownActionVidaa(
    private val fragment: TouchPadVidaaFragment,
    private val event: MotionEvent,
    private val cursorView: View?, private val hintView: View?, private val padView: View?
) :
    () -> Unit {
    override fun invoke() {
        fragment.firstCoords.value.x = this.event.rawX
        fragment.firstCoords.value.y = this.event.rawY
        cursorView?.visibility = View.INVISIBLE
        hintView?.visibility = View.INVISIBLE
        padView?.visibility = View.VISIBLE
    }
}

/*
 * Touch-down handler for the touch pad: it stores the finger position and swaps which overlay
 * views are visible.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.view.MotionEvent
import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.TouchPadVizioFragment
import kotlin.jvm.functions.Function0

internal class BaseControlVizioFragmentTouchPadTouch(private val fragment: TouchPadVizioFragment, private val event: MotionEvent, private val firstView: View?, private val secondView: View?, private val thirdView: View?) : Function0<Unit> {
    override fun invoke() {
        // rawX and rawY are screen coordinates, not relative to the touched view, and they go into
        // the fragment's shared firstCoords.
        fragment.firstCoords.apply {
            x = event.rawX
            y = event.rawY
        }
        // Null views are skipped by the safe calls; INVISIBLE hides the first two but keeps their
        // layout space.
        firstView?.visibility = View.INVISIBLE
        secondView?.visibility = View.INVISIBLE
        thirdView?.visibility = View.VISIBLE
    }

}

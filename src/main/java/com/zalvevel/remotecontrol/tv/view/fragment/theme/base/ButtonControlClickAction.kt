/*
 * Maps a tap on a direction-pad region to the matching LG button name and sends it through the
 * fragment's sendKeyButton, with silent false and dual true; any other event does nothing.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment

class ButtonControlClickAction(
    private val it: ControlEvent,
    private val fragment: LgBigButtonFragment
) : () -> Unit {

    override fun invoke() {
        when (it) {
            ControlEvent.CENTER -> fragment.sendKeyButton("ENTER", false, true)
            ControlEvent.LEFT -> fragment.sendKeyButton("LEFT", false, true)
            ControlEvent.TOP -> fragment.sendKeyButton("UP", false, true)
            ControlEvent.RIGHT -> fragment.sendKeyButton("RIGHT", false, true)
            ControlEvent.BOTTOM -> fragment.sendKeyButton("DOWN", false, true)
            else -> {}
        }

    }
}

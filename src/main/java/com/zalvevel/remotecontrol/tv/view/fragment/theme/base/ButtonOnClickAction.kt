/*
 * Maps a ControlSamSung tap to a single Roku key: the center sends Select and the four edges send
 * the matching direction. Each goes through sendKey with isLongKeyEvent false and isSwitch true.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment

internal class ButtonOnClickAction(
    private val event: ControlSamSung.ControlEvent,
    private val fragment: NavControlFragment
) : Function0<Unit> {
    override fun invoke() {
        // Any other event value sends nothing.
        when (event) {
            ControlSamSung.ControlEvent.CENTER -> 
                fragment.sendKey(KeyCodeRoku.Select, false, true)
            ControlSamSung.ControlEvent.BOTTOM -> 
                fragment.sendKey(KeyCodeRoku.Down, false, true)
            ControlSamSung.ControlEvent.RIGHT -> 
                fragment.sendKey(KeyCodeRoku.Right, false, true)
            ControlSamSung.ControlEvent.LEFT -> 
                fragment.sendKey(KeyCodeRoku.Left, false, true)
            ControlSamSung.ControlEvent.TOP -> 
                fragment.sendKey(KeyCodeRoku.Up, false, true)
            else -> Unit
        }
    }
}

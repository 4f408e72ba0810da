/*
 * Click handler for the five-way circle pad on ControlVizioFragment, mapping each ControlEvent to
 * its Vizio key.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.ControlVizioFragment

internal class BaseControlVizioFragmentAddCircleButtonOnClick(private val event: ControlEvent, private val fragment: ControlVizioFragment) : Function0<Unit> {
    override fun invoke() {
        // Every direction, including CENTER as OK, goes through sendKey with vibration off and
        // isLongPress set to true.
        when(event) {
            ControlEvent.CENTER -> fragment.sendKey(KeyCodeVizio.OK, false, true)
            ControlEvent.LEFT -> fragment.sendKey(KeyCodeVizio.LEFT, false, true)
            ControlEvent.TOP -> fragment.sendKey(KeyCodeVizio.UP, false, true)
            ControlEvent.RIGHT -> fragment.sendKey(KeyCodeVizio.RIGHT, false, true)
            ControlEvent.BOTTOM -> fragment.sendKey(KeyCodeVizio.DOWN, false, true)
        }
    }

}

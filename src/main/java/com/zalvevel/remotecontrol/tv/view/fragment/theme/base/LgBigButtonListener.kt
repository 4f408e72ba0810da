/*
 * Routes big-button taps and long presses on the LG layout to the fragment. Each event is wrapped
 * in a new ButtonControlClickAction or ButtonControlLongClickAction and passed to
 * checkCurrentDeviceAndRun. The listener keeps no state between the down call and the up call.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.customview.ControlEventListener
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment

class LgBigButtonListener(val fragment: LgBigButtonFragment) : ControlEventListener {
    override fun onClick(event: ControlSamSung.ControlEvent) {
        fragment.checkCurrentDeviceAndRun(ButtonControlClickAction(event, fragment))
    }

    override fun onLongClick(
        event: ControlSamSung.ControlEvent,
        isDown: Boolean
    ) {
        fragment.checkCurrentDeviceAndRun(ButtonControlLongClickAction(isDown, fragment, event))
    }
}

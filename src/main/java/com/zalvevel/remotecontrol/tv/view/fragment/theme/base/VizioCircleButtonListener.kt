/*
 * Forwards Vizio circle-pad taps and long presses to runIfDeviceConnected. Each event is wrapped
 * in a new action object, and a long press also carries its down or up flag. The listener itself
 * keeps no state.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.customview.ControlEventListener
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.ControlVizioFragment

class VizioCircleButtonListener(val fragment: ControlVizioFragment) :
    ControlEventListener {
    override fun onClick(event: ControlSamSung.ControlEvent) {
        fragment.runIfDeviceConnected(BaseControlVizioFragmentAddCircleButtonOnClick(event, fragment))
    }

    override fun onLongClick(
        event: ControlSamSung.ControlEvent,
        isDown: Boolean
    ) {
        fragment.runIfDeviceConnected(BaseControlVizioFragmentAddCircleButtonOnLongClick(isDown, fragment, event))
    }
}

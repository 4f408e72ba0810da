/*
 * Forwards circle-pad taps and long presses to the fragment. Each event becomes a new
 * CircleButtonClickAction or CircleButtonLongPressAction that is handed to runWhenDeviceReady, so
 * the listener keeps no state and sends nothing itself.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.customview.ControlEventListener
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung

class AndroidCircleButtonListener(val fragment: BaseControlAndroidFragment<*>) :
    ControlEventListener {
    override fun onClick(event: ControlSamSung.ControlEvent) {
        fragment.runWhenDeviceReady(CircleButtonClickAction(event, fragment))
    }

    override fun onLongClick(
        event: ControlSamSung.ControlEvent,
        isDown: Boolean
    ) {
        fragment.runWhenDeviceReady(CircleButtonLongPressAction(isDown, fragment, event))
    }
}

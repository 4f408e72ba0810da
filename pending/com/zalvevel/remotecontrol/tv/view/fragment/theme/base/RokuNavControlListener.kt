package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import Pc.o0_2
import com.zalvevel.remotecontrol.tv.view.customview.ControlEventListener
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment

class RokuNavControlListener(val fragment: NavControlFragment) : ControlEventListener {
    // Long-press state, handed to the long-click action
    var pressed = false
    /**
     * pressed and job belong to this listener, not the fragment. The whole listener is handed to
     * the long-click action.
     */
    var job: o0_2? = null
    override fun onClick(event: ControlSamSung.ControlEvent) {
        fragment.ensureDeviceThen(rokuButtonClickAction(event, fragment))
    }

    override fun onLongClick(
        event: ControlSamSung.ControlEvent,
        isDown: Boolean
    ) {
        // Passing this lets the long-click action read and change pressed and job between the down
        // and up calls.
        fragment.ensureDeviceThen(rokuButtonLongClickAction(isDown, this, fragment, event))
    }
}

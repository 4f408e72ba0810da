/*
 * Forwards Vidaa circle-pad taps and long presses to runOnCurrentDevice as new action objects.
 * CircleButtonClickAction resolves to the class imported from the vidaa package, while
 * CircleButtonLongClickAction comes from this package.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.view.customview.ControlEventListener
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.CircleButtonClickAction
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.ControlVidaaFragment

class VidaaCircleButtonListener(val fragment: ControlVidaaFragment) :
    ControlEventListener {
    override fun onClick(event: ControlSamSung.ControlEvent) {
        fragment.runOnCurrentDevice(CircleButtonClickAction(event, fragment))
    }

    override fun onLongClick(
        event: ControlSamSung.ControlEvent,
        isDown: Boolean
    ) {
        // The down or up flag is passed through unchanged, so the action has to handle both halves
        // of the press.
        fragment.runOnCurrentDevice(CircleButtonLongClickAction(isDown, fragment, event))
    }
}

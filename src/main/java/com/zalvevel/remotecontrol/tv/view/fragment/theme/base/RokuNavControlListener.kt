/*
 * Sends Roku navigation-pad taps and long presses through ensureDeviceThen as new action objects.
 * The long-click action receives this listener itself, so the listener's pressed flag and job
 * carry over between the separate down and up calls.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import kotlinx.coroutines.Job
import com.zalvevel.remotecontrol.tv.view.customview.ControlEventListener
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment

class RokuNavControlListener(val fragment: NavControlFragment) : ControlEventListener {
    // Long-press state, handed to the long-click action
    var pressed = false
    /**
     * Each down or up call builds a new action, so the coroutine handle has to live here for the
     * up call to reach it.
     */
    var job: Job? = null
    override fun onClick(event: ControlSamSung.ControlEvent) {
        fragment.ensureDeviceThen(ButtonOnClickAction(event, fragment))
    }

    override fun onLongClick(
        event: ControlSamSung.ControlEvent,
        isDown: Boolean
    ) {
        fragment.ensureDeviceThen(ButtonOnLongClickAction(isDown, this, fragment, event))
    }
}

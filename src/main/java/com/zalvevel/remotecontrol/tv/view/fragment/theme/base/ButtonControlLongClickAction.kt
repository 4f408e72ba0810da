/*
 * Starts or stops repeating a direction key while a button is held. On press, it sets the
 * fragment's isHolding and stores a new coroutine in its job. That coroutine waits 500 ms, then
 * sends the key every 300 ms until isHolding is cleared or the job is cancelled. On release, it
 * clears isHolding and cancels the job.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ButtonControlLongClickAction(
    private val pressed: Boolean,
    private val fragment: LgBigButtonFragment,
    private val it: ControlEvent
) : () -> Unit {

    override fun invoke() {
        if (pressed) {
            fragment.isHolding = true
            fragment.job = fragment.lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                // Repeat the key while the button is held
                while (fragment.isHolding && !fragment.job!!.isCancelled) {
                    // Only the four directions repeat; CENTER and other events loop without
                    // sending until the hold ends.
                    when (it) {
                        ControlEvent.LEFT -> fragment.sendKeyButton("LEFT", false, true)
                        ControlEvent.TOP -> fragment.sendKeyButton("UP", false, true)
                        ControlEvent.RIGHT -> fragment.sendKeyButton("RIGHT", false, true)
                        ControlEvent.BOTTOM -> fragment.sendKeyButton("DOWN", false, true)
                        else -> {}
                    }
                    delay(300)
                }
            }
        } else {
            fragment.isHolding = false
            fragment.job?.cancel()
        }

    }
}

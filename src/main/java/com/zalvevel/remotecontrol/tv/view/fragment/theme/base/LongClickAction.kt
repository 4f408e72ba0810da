/*
 * Repeats a callback while a button is held. A press sets the fragment's isLongPressing and stores
 * a new IO job in jobLongClick, and that job waits 500 ms and then runs callback every 300 ms. A
 * release clears the flag and cancels the job.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LongClickAction(
    private val pressed: Boolean,
    private val fragment: BaseControlRokuFragment<*>,
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (pressed) {
            fragment.isLongPressing = true
            fragment.jobLongClick = fragment.lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                while (fragment.isLongPressing && fragment.jobLongClick?.isCancelled == false) {
                    callback()
                    delay(300)
                }
            }
        } else {
            fragment.isLongPressing = false
            fragment.jobLongClick?.cancel()
        }
    }
}

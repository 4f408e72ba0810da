/*
 * Starts or stops key repetition for a long press on the circular pad, sharing isLongPressing and
 * longPressJob with the ControlVidaaFragment. On press it sets the flag and launches an IO
 * coroutine that repeats the key for that direction. On release it clears the flag and cancels the
 * stored job.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.ControlVidaaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CircleButtonLongClickAction(
    private val isPressed: Boolean,
    private val fragment: ControlVidaaFragment,
    private val event: ControlEvent
) :
    () -> Unit {
    override fun invoke() {
        if (this.isPressed) {
            this.fragment.isLongPressing = true
            // Repeats the key while the button stays pressed
            val job = this.fragment.lifecycleScope.launch(Dispatchers.IO) {
                // The first repeat comes 500 ms after the press, then one follows every 300 ms.
                delay(500)
                while (this@CircleButtonLongClickAction.fragment.isLongPressing) {
                    when (event) {
                        ControlEvent.LEFT -> this@CircleButtonLongClickAction.fragment.sendKey(KeyCodeVidaa.KEY_LEFT, false, true)
                        ControlEvent.RIGHT -> this@CircleButtonLongClickAction.fragment.sendKey(KeyCodeVidaa.KEY_RIGHT, false, true)
                        // CENTER leaves the loop at once, so OK is never repeated.
                        ControlEvent.CENTER -> {
                            break
                        }
                        ControlEvent.TOP -> this@CircleButtonLongClickAction.fragment.sendKey(KeyCodeVidaa.KEY_UP, false, true)
                        ControlEvent.BOTTOM -> this@CircleButtonLongClickAction.fragment.sendKey(KeyCodeVidaa.KEY_DOWN, false, true)
                        else -> {}
                    }
                    delay(300)
                }
            }
            this.fragment.longPressJob = job
            return
        }
        // Clearing the flag ends the loop at its next check, and cancel also stops it in the
        // middle of a delay.
        this.fragment.isLongPressing = false
        this.fragment.longPressJob?.cancel()
    }
}

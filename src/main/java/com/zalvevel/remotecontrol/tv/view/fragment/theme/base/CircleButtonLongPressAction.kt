/*
 * Runs the press-and-hold repeat for circle-pad directions. A press stores a coroutine job and
 * sets the flag on the fragment, and a release clears both. The loop therefore depends on the
 * release instance reaching those same fragment fields.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CircleButtonLongPressAction(
    private val pressed: Boolean,
    private val fragment: BaseControlAndroidFragment<out ViewDataBinding>,
    private val event: ControlEvent
) : () -> Unit {
    override fun invoke() {
        if (pressed) {
            fragment.longPressActive = true
            // Stored on the fragment so that the release branch and onPause can cancel it.
            fragment.longPressJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
                // First repeat comes 500 ms after the press, then one every 300 ms. Holding TOP
                // for about 1.2 s sends at roughly 500, 800 and 1100 ms, so three keys.
                delay(500)
                while (fragment.longPressActive) {
                    when (event) {
                        // CENTER never repeats: the loop exits on its first pass after the initial
                        // delay.
                        ControlEvent.CENTER -> break
                        ControlEvent.TOP -> fragment.sendKey(
                            RemoteKeyCode.KEYCODE_DPAD_UP,
                            repeat = false,
                            longPress = true
                        )

                        ControlEvent.RIGHT -> fragment.sendKey(
                            RemoteKeyCode.KEYCODE_DPAD_RIGHT,
                            repeat = false,
                            longPress = true
                        )

                        ControlEvent.BOTTOM -> fragment.sendKey(
                            RemoteKeyCode.KEYCODE_DPAD_DOWN,
                            repeat = false,
                            longPress = true
                        )

                        ControlEvent.LEFT -> fragment.sendKey(
                            RemoteKeyCode.KEYCODE_DPAD_LEFT,
                            repeat = false,
                            longPress = true
                        )

                        else -> {}
                    }
                    // sendKey launches its own coroutine, so this delay alone sets the spacing
                    // between repeats.
                    delay(300)
                }
            }
        } else {
            // Clearing the flag ends the loop at its next check, and cancel stops it at once if it
            // is inside a delay.
            fragment.longPressActive = false
            fragment.longPressJob?.cancel()
        }
    }
}

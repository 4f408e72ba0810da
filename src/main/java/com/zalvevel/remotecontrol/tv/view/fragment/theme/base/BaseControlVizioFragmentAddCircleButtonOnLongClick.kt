/*
 * Long-press handler for the circle pad: a press starts a repeating key coroutine and a release
 * stops it through the fragment's shared longPressActive flag and longPressJob.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.ControlVizioFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BaseControlVizioFragmentAddCircleButtonOnLongClick(private val pressed: Boolean, private val fragment: ControlVizioFragment, private val event: ControlEvent) : Function0<Unit> {
    override fun invoke() {
        if(pressed) {
            fragment.longPressActive = true
            // On Dispatchers.Default, after 500 ms the direction key is sent every 300 ms while
            // the flag stays true; holding for 1.2 s sends keys at about 500, 800 and 1100 ms, and
            // releasing before 500 ms sends none.
            fragment.longPressJob = fragment.lifecycleScope.launch(Dispatchers.Default) {
                delay(500)
                while (fragment.longPressActive) {
                    when(event) {
                        // CENTER leaves the loop at once, so holding the centre never repeats OK.
                        ControlEvent.CENTER -> break
                        ControlEvent.LEFT -> fragment.sendKey(KeyCodeVizio.LEFT, false, true)
                        ControlEvent.TOP -> fragment.sendKey(KeyCodeVizio.UP, false, true)
                        ControlEvent.RIGHT -> fragment.sendKey(KeyCodeVizio.RIGHT, false, true)
                        ControlEvent.BOTTOM -> fragment.sendKey(KeyCodeVizio.DOWN, false, true)
                    }
                    delay(300)
                }
            }
        } else{
            // Clearing the flag ends the loop at its next check, and cancel interrupts a pending
            // delay sooner.
            fragment.longPressActive = false
            fragment.longPressJob?.cancel()
        }
    }

}

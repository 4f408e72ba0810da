/*
 * Starts or stops key repeat for a held d-pad edge. A press marks the listener as pressed and
 * launches an IO job, stored on the listener, that ends at once unless the is_purchase preference
 * is true (default false). Otherwise the job waits 500 ms and then sends the direction every 300
 * ms while the press lasts. A release clears pressed and cancels the job.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.lifecycle.lifecycleScope
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ButtonOnLongClickAction(
    private val pressed: Boolean,
    private val listener: RokuNavControlListener,
    private val fragment: NavControlFragment,
    private val event: ControlSamSung.ControlEvent
) : Function0<Unit> {
    override fun invoke() {
        if (pressed) {
            listener.pressed = true
            listener.job = fragment.lifecycleScope.launch(Dispatchers.IO) {
                val isPurchase: Boolean = AppPreferences.get(false, "is_purchase")
                if (!isPurchase) return@launch
                delay(500)
                // Repeat the key while the button stays pressed
                while (listener.pressed) {
                    if (!isActive) break
                    when (event) {
                        ControlSamSung.ControlEvent.BOTTOM -> 
                            fragment.sendKey(KeyCodeRoku.Down, true)
                        ControlSamSung.ControlEvent.RIGHT -> 
                            fragment.sendKey(KeyCodeRoku.Right, true)
                        ControlSamSung.ControlEvent.LEFT -> 
                            fragment.sendKey(KeyCodeRoku.Left, true)
                        ControlSamSung.ControlEvent.TOP -> 
                            fragment.sendKey(KeyCodeRoku.Up, true)
                        else -> Unit
                    }
                    delay(300)
                }
            }
        } else {
            listener.pressed = false
            listener.job?.cancel()
        }
    }
}

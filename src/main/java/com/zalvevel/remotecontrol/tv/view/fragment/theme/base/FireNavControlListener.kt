/*
 * Maps circle-pad events to Fire TV key sends and turns a long press into a repeating key loop. A
 * tap calls sendKey on the fragment directly. A long press uses two fields on the fragment,
 * isPressing and job: the down call sets them and the up call clears them, so the repeat stops
 * only when a release follows a down.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.view.customview.ControlEventListener
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.NavControlFireFragment
import kotlinx.coroutines.launch

class FireNavControlListener(val fragment: NavControlFireFragment) :
    ControlEventListener {
    override fun onClick(event: ControlSamSung.ControlEvent) {
        // Only CENTER and the four directions send a key. Any other event falls into the empty
        // else and is dropped.
        when (event) {
            ControlSamSung.ControlEvent.CENTER -> {
                fragment.sendKey(KeyCodeFire.select, false, true)
            }

            ControlSamSung.ControlEvent.TOP -> {
                fragment.sendKey(KeyCodeFire.dpad_up, false, true)
            }

            ControlSamSung.ControlEvent.LEFT -> {
                fragment.sendKey(KeyCodeFire.dpad_left, false, true)
            }

            ControlSamSung.ControlEvent.BOTTOM -> {
                fragment.sendKey(KeyCodeFire.dpad_down, false, true)
            }

            ControlSamSung.ControlEvent.RIGHT -> {
                fragment.sendKey(KeyCodeFire.dpad_right, false, true)
            }

            else -> {}
        }
    }

    override fun onLongClick(
        event: ControlSamSung.ControlEvent,
        isDown: Boolean
    ) {
        if (isDown) {
            fragment.isPressing = true
            // The repeat runs on the IO dispatcher inside the fragment's lifecycleScope, so it
            // also ends when that lifecycle is destroyed.
            fragment.job = fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.repeatNavKey(event)
            }
        } else {
            fragment.isPressing = false
            // If no job was stored, the null-safe call does nothing.
            fragment.job?.cancel()
        }
    }

}

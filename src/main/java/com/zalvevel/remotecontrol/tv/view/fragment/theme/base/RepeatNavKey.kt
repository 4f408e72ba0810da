/*
 * Extension on NavControlFireFragment that, after an initial wait, keeps resending one direction
 * key chosen by a ControlEvent at fixed intervals. It continues while the loop's isPressing and
 * job checks allow.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.NavControlFireFragment
import kotlinx.coroutines.delay

// Repeats the held direction key while the button stays pressed
suspend fun NavControlFireFragment.repeatNavKey(
    event: ControlEvent
) {
    delay(500)
    // Each pass goes through sendKey with isPress false and longClick true, so every repeat passes
    // the device check. An unmapped event sends nothing, but the loop keeps waiting.
    while ( isPressing && !job.isActive) {
        when (event) {
            ControlEvent.TOP -> sendKey(
                keyCodeFire = KeyCodeFire.dpad_up,
                isPress = false,
                longClick = true
            )

            ControlEvent.RIGHT -> sendKey(
                keyCodeFire = KeyCodeFire.dpad_right,
                isPress = false,
                longClick = true
            )

            ControlEvent.LEFT -> sendKey(
                keyCodeFire = KeyCodeFire.dpad_left,
                isPress = false,
                longClick = true
            )

            ControlEvent.BOTTOM -> sendKey(
                keyCodeFire = KeyCodeFire.dpad_down,
                isPress = false,
                longClick = true
            )

            else -> {}
        }
        // With the 500 ms start, repeats are queued at about 500, 800 and 1100 ms. sendKey only
        // launches a coroutine, so the send time adds little to this spacing.
        delay(300)
    }
}

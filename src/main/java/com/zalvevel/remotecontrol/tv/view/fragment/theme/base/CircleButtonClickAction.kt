/*
 * Maps one circle-pad ControlEvent to its D-pad key code and sends it once through the fragment's
 * sendKey, with repeat false and longPress true. Instances are passed as plain functions, since
 * the class implements () -> Unit.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import androidx.databinding.ViewDataBinding
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent

internal class CircleButtonClickAction(
    private val event: ControlEvent,
    private val fragment: BaseControlAndroidFragment<out ViewDataBinding>
) : () -> Unit {
    override fun invoke() {
        // TOP, RIGHT, BOTTOM, LEFT and CENTER each send one key; any other event sends nothing.
        when (event) {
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

            ControlEvent.CENTER -> fragment.sendKey(
                RemoteKeyCode.KEYCODE_DPAD_CENTER,
                repeat = false,
                longPress = true
            )

            else -> {}
        }
    }
}

/*
 * Maps a tap on the circular direction pad to a single key send. Each direction event gives its
 * arrow key and CENTER gives OK, all sent through the fragment's sendKey with no delay and
 * isLongPress true. Any other event does nothing.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung.ControlEvent

internal class CircleButtonClickAction(private val event: ControlEvent, fragment: ControlVidaaFragment) :
    () -> Unit
{
    private val fragment = fragment

    override fun invoke() {
        when (event) {
            ControlEvent.LEFT -> this.fragment.sendKey(KeyCodeVidaa.KEY_LEFT, false, true)
            ControlEvent.RIGHT -> this.fragment.sendKey(KeyCodeVidaa.KEY_RIGHT, false, true)
            ControlEvent.CENTER -> this.fragment.sendKey(KeyCodeVidaa.KEY_OK, false, true)
            ControlEvent.TOP -> this.fragment.sendKey(KeyCodeVidaa.KEY_UP, false, true)
            ControlEvent.BOTTOM -> this.fragment.sendKey(KeyCodeVidaa.KEY_DOWN, false, true)
            else -> {}
        }
    }
}

package brinolin

import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment

/**
 * Channel rocker of the Android TV (and Sony) remote: the top half goes a channel up, the bottom
 * half a channel down. The key goes out like Home and Back (no repeat, counted against the free uses).
 */
class ChannelAdListener(private val fragment: BaseControlAndroidFragment<*>) : EllipseButtonListener {
    override fun onStatusChanged(status: EllipseButton.Status) {
        val keyCode = if (status == EllipseButton.Status.TOP) RemoteKeyCode.KEYCODE_CHANNEL_UP
        else RemoteKeyCode.KEYCODE_CHANNEL_DOWN
        fragment.sendKey(keyCode, repeat = false, longPress = true)
    }
}

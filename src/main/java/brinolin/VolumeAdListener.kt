package brinolin

import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment

/**
 * Volume rocker of the Android TV (and Sony) remote: the top half raises the volume, the bottom
 * half lowers it. The key goes out like Home and Back (no repeat, counted against the free uses).
 */
class VolumeAdListener(private val fragment: BaseControlAndroidFragment<*>) : EllipseButtonListener {
    override fun onStatusChanged(status: EllipseButton.Status) {
        val keyCode = if (status == EllipseButton.Status.TOP) RemoteKeyCode.KEYCODE_VOLUME_UP
        else RemoteKeyCode.KEYCODE_VOLUME_DOWN
        fragment.sendKey(keyCode, repeat = false, longPress = true)
    }
}

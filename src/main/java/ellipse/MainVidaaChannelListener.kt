package ellipse

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.MainVidaaFragment

/** The Vidaa channel rocker: the top half sends channel up, the bottom half channel down, as the main screen's keys are sent. */
class MainVidaaChannelListener(private val fragment: MainVidaaFragment) : EllipseButtonListener {
    override fun onStatusChanged(status: EllipseButton.Status) {
        when (status) {
            EllipseButton.Status.TOP -> fragment.sendKey(KeyCodeVidaa.KEY_CHANNELUP, true, false)
            EllipseButton.Status.BOTTOM -> fragment.sendKey(KeyCodeVidaa.KEY_CHANNELDOWN, true, false)
        }
    }
}

package controls

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.MainVizioFragment

/** The Vizio channel rocker: the top half sends channel up, the bottom half channel down. */
class ChannelListener(private val fragment: MainVizioFragment) : EllipseButtonListener {
    override fun onStatusChanged(status: EllipseButton.Status) {
        when (status) {
            EllipseButton.Status.TOP -> fragment.sendKey(KeyCodeVizio.CHANNEL_UP)
            EllipseButton.Status.BOTTOM -> fragment.sendKey(KeyCodeVizio.CHANNEL_DOWN)
        }
    }
}

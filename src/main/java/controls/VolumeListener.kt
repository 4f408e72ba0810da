package controls

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.MainVizioFragment

/** The Vizio volume rocker: the top half sends volume up, the bottom half volume down. */
class VolumeListener(private val fragment: MainVizioFragment) : EllipseButtonListener {
    override fun onStatusChanged(status: EllipseButton.Status) {
        when (status) {
            EllipseButton.Status.TOP -> fragment.sendKey(KeyCodeVizio.VOLUME_UP)
            EllipseButton.Status.BOTTOM -> fragment.sendKey(KeyCodeVizio.VOLUME_DOWN)
        }
    }
}

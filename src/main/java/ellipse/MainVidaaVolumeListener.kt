package ellipse

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.MainVidaaFragment

/** The Vidaa volume rocker: the top half sends volume up, the bottom half volume down, as the main screen's keys are sent. */
class MainVidaaVolumeListener(private val fragment: MainVidaaFragment) : EllipseButtonListener {
    override fun onStatusChanged(status: EllipseButton.Status) {
        when (status) {
            EllipseButton.Status.TOP -> fragment.sendKey(KeyCodeVidaa.KEY_VOLUMEUP, true, false)
            EllipseButton.Status.BOTTOM -> fragment.sendKey(KeyCodeVidaa.KEY_VOLUMEDOWN, true, false)
        }
    }
}

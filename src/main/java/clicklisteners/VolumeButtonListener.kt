/*
 * Turns status 0 and 1 of an ellipse button into volume up and volume down requests on the control
 * fragment, and ignores other statuses.
 */
package clicklisteners

import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgControlFragment

class VolumeButtonListener(private val fragment: LgControlFragment) : EllipseButtonListener {
        override fun onStatusChanged(status: EllipseButton.Status) {
            // first two states of the ellipse button: upper and lower half
            when (status.ordinal) {
                // Both requests pass subscribe = false and silent = true, unlike the channel keys,
                // which call with the defaults.
                0 -> fragment.sendKeySSapDefaults("ssap://audio/volumeUp", subscribe = false, silent = true)
                1 -> fragment.sendKeySSapDefaults("ssap://audio/volumeDown", subscribe = false, silent = true)
                else -> {}
            }
        }
    }

/*
 * Turns status changes of an ellipse button into channel up and channel down requests on the
 * control fragment.
 */
package clicklisteners

import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgControlFragment

class ChannelButtonListener(private val fragment: LgControlFragment) : EllipseButtonListener {
        /**
         * Only ordinals 0 and 1 act and any other status is ignored, so reordering Status would
         * swap or drop the channel keys.
         */
        override fun onStatusChanged(status: EllipseButton.Status) {
            // first two states of the ellipse button: upper and lower half
            when (status.ordinal) {
                0 -> fragment.sendKeySSapDefaults("ssap://tv/channelUp")
                1 -> fragment.sendKeySSapDefaults("ssap://tv/channelDown")
                else -> {}
            }
        }
    }

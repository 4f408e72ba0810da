package clicklisteners

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgTouchPadFragment

// index selects which button of the fragment this listener serves
class TouchPadClickListener(
    private val fragment: LgTouchPadFragment,
    private val index: Int
) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any index above 4, or negative, sends play. BACK here passes increaseClick = false.
            when (index) {
                0 -> fragment.sendButtonCommand("BACK", increaseClick = false, more = true)
                1 -> fragment.sendKeyButton("GUIDE")
                2 -> fragment.sendKeyButton("EXIT")
                3 -> fragment.sendKeySSap("ssap://media.controls/rewind")
                4 -> fragment.sendKeySSap("ssap://media.controls/fastForward")
                else -> fragment.sendKeySSap("ssap://media.controls/play")
            }
        }
    }

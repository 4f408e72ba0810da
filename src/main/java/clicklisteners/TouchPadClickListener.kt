package clicklisteners

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgTouchPadFragment

// index selects which button of the fragment this listener serves
class TouchPadClickListener(
    private val fragment: LgTouchPadFragment,
    private val index: Int
) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any index above 4, or negative, sends play. BACK here passes silent = false.
            when (index) {
                0 -> fragment.sendKeyButton("BACK", silent = false, dual = true)
                1 -> fragment.sendKeyButton("GUIDE")
                2 -> fragment.sendKeyButton("EXIT")
                3 -> fragment.sendKeySSapDefaults("ssap://media.controls/rewind")
                4 -> fragment.sendKeySSapDefaults("ssap://media.controls/fastForward")
                else -> fragment.sendKeySSapDefaults("ssap://media.controls/play")
            }
        }
    }

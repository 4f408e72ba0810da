/*
 * Maps a fixed button index to one action on the big-button fragment: a named key for most
 * indices, an SSAP request for the external input list, or a toggle of the view model's loading
 * flag.
 */
package clicklisteners

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment

// index selects which button of the fragment this listener serves
class BigButtonClickListener(
    private val fragment: LgBigButtonFragment,
    private val index: Int
) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Index 9 and any value outside 0..8, negatives included, fall to the else branch and
            // send YELLOW.
            when (index) {
                0 -> fragment.sendKeyButton("BACK", silent = true, dual = true)
                1 -> fragment.sendKeyButton("BLUE")
                2 -> fragment.sendKeyButton("GUIDE")
                3 -> fragment.sendKeyButton("EXIT")
                4 -> fragment.sendKeyButton("INFO")
                // A null isLoading counts as false, so the first press sets it true.
                5 -> fragment.lgViewModel.isLoading.set(!(fragment.lgViewModel.isLoading.get() ?: false))
                6 -> fragment.sendKeySSapDefaults("ssap://tv/getExternalInputList")
                7 -> fragment.sendKeyButton("RED")
                8 -> fragment.sendKeyButton("GREEN")
                else -> fragment.sendKeyButton("YELLOW")
            }
        }
    }

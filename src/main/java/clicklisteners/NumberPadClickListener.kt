/*
 * Maps a fixed index on the number fragment to a digit key, a channel-list request or the Q.VIEW
 * key.
 */
package clicklisteners

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.NumberKey
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgNumberFragment

// index selects which button of the fragment this listener serves
class NumberPadClickListener(
    private val fragment: LgNumberFragment,
    private val index: Int
) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Digits are not in index order: 1 to 4 give 6 to 9, 6 to 10 give 0 to 4, and 11 or
            // any out-of-range index gives 5. For example, index 8 sends KEY_2.
            when (index) {
                0 -> fragment.sendKeySSapDefaults("ssap://tv/getChannelList")
                1 -> fragment.handleNumberKey(NumberKey.KEY_6)
                2 -> fragment.handleNumberKey(NumberKey.KEY_7)
                3 -> fragment.handleNumberKey(NumberKey.KEY_8)
                4 -> fragment.handleNumberKey(NumberKey.KEY_9)
                5 -> fragment.sendKeyButton("Q.VIEW")
                6 -> fragment.handleNumberKey(NumberKey.KEY_0)
                7 -> fragment.handleNumberKey(NumberKey.KEY_1)
                8 -> fragment.handleNumberKey(NumberKey.KEY_2)
                9 -> fragment.handleNumberKey(NumberKey.KEY_3)
                10 -> fragment.handleNumberKey(NumberKey.KEY_4)
                else -> fragment.handleNumberKey(NumberKey.KEY_5)
            }
        }
    }

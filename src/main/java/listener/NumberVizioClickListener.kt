/*
 * Maps a mode number to one Vizio number-pad action. Modes 0 to 7 click digits 3 to 9 and then 0,
 * mode 12 clicks 1, and any unlisted mode clicks 2. Modes 8 to 11 send OK, delete, power toggle
 * and a long-press home through sendKey.
 */
package listener

import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.dialog.NumberKey
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.NumberVizioFragment

class NumberVizioClickListener(
    private val fragment: NumberVizioFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // The digit does not equal the mode: mode 0 gives KEY_3, mode 7 gives KEY_0, and only
            // mode 12 and the fallback give 1 and 2.
            0 -> fragment.onNumberKeyClick(NumberKey.KEY_3)
            1 -> fragment.onNumberKeyClick(NumberKey.KEY_4)
            2 -> fragment.onNumberKeyClick(NumberKey.KEY_5)
            3 -> fragment.onNumberKeyClick(NumberKey.KEY_6)
            4 -> fragment.onNumberKeyClick(NumberKey.KEY_7)
            5 -> fragment.onNumberKeyClick(NumberKey.KEY_8)
            6 -> fragment.onNumberKeyClick(NumberKey.KEY_9)
            7 -> fragment.onNumberKeyClick(NumberKey.KEY_0)
            8 -> fragment.sendKey(KeyCodeVizio.OK)
            9 -> fragment.sendKey(KeyCodeVizio.DEL)
            // Passes the locale_tier1 preference (default false) as the second argument and false
            // as the third.
            10 -> fragment.sendKey(KeyCodeVizio.POWER_TOGGLE, AppPreferences.get(false, "locale_tier1"), false)
            11 -> fragment.sendKey(KeyCodeVizio.HOME, false, isLongPress = true)
            12 -> fragment.onNumberKeyClick(NumberKey.KEY_1)
            else -> fragment.onNumberKeyClick(NumberKey.KEY_2)
        }
    }

}

/*
 * Sends a key when a touch-pad screen control is clicked. Mode 0 sends power toggle with the
 * locale_tier1 preference (default false) as its flag, and every other mode sends a long-press
 * home.
 */
package listener

import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.TouchPadVizioFragment

class TouchPadVizioClickListener(
    private val fragment: TouchPadVizioFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.sendKey(KeyCodeVizio.POWER_TOGGLE, AppPreferences.get(false, "locale_tier1"), false)
            else -> fragment.sendKey(KeyCodeVizio.HOME, false, isLongPress = true)
        }
    }
}

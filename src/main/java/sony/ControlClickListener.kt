package sony

import android.view.View
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import prefs.AppPreferences

/**
 * Buttons of the Sony control page (an Android TV remote): index 0 opens the keyboard, 1 sends
 * power (as on the Android control page), 2 to 5 the red, green, yellow and blue keys of the
 * four-button row.
 */
class ControlClickListener(
    private val fragment: BaseControlAndroidFragment<*>,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.showKeyBoardAndroid()
            1 -> fragment.sendKey(RemoteKeyCode.KEYCODE_POWER, AppPreferences.get(false, "locale_tier1"), true)
            2 -> fragment.sendKey(RemoteKeyCode.KEYCODE_PROG_RED, repeat = false, longPress = true)
            3 -> fragment.sendKey(RemoteKeyCode.KEYCODE_PROG_GREEN, repeat = false, longPress = true)
            4 -> fragment.sendKey(RemoteKeyCode.KEYCODE_PROG_YELLOW, repeat = false, longPress = true)
            else -> fragment.sendKey(RemoteKeyCode.KEYCODE_PROG_BLUE, repeat = false, longPress = true)
        }
    }
}

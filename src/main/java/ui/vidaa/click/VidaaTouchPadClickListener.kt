/*
 * Sends a Vidaa key from the touch-pad fragment, choosing the key by the action code.
 */
package ui.vidaa.click

import android.view.View
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.TouchPadVidaaFragment
import prefs.AppPreferences

class VidaaTouchPadClickListener(
    val fragment: TouchPadVidaaFragment,
    val action: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // For power, the second argument comes from the locale_tier1 preference, while home
            // always passes false.
            0 -> fragment.sendKey(
                KeyCodeVidaa.KEY_POWER,
                AppPreferences.get(false, "locale_tier1") as Boolean,
                true
            )
            else -> fragment.sendKey(KeyCodeVidaa.KEY_HOME, false, true)
        }
    }
}

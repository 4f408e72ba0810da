/*
 * Maps a fixed button index to setting observedNumber to 0, 1 or 2, powering off, HOME, MENU, or a
 * mute toggle.
 */
package clicklisteners

import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgControlFragment

// index selects which button of the fragment this listener serves
class ControlClickListener(
    private val fragment: LgControlFragment,
    private val index: Int
) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    fragment.lgViewModel.observedNumber.set(0)
                    // Unless locale_tier1 is true (false by default), index 0 also moves the
                    // device view to status page 1, and index 1 to page 2.
                    if (!AppPreferences.get(false, "locale_tier1")) {
                        fragment.deviceViewModel.setStatusPage(1)
                    }
                }
                1 -> {
                    fragment.lgViewModel.observedNumber.set(1)
                    if (!AppPreferences.get(false, "locale_tier1")) {
                        fragment.deviceViewModel.setStatusPage(2)
                    }
                }
                2 -> fragment.lgViewModel.observedNumber.set(2)
                // Subscribe follows the same locale_tier1 preference.
                3 -> fragment.sendKeySSapDefaults("ssap://system/turnOff", subscribe = AppPreferences.get(false, "locale_tier1"), silent = true)
                4 -> fragment.sendKeyButton("HOME", silent = false, dual = true)
                5 -> fragment.sendKeyButton("MENU", silent = true, dual = true)
                else -> {
                    // Toggled before sending so the payload carries the new state: false becomes
                    // true and sends "mute": true. Indices 6 and up, and negatives, land here.
                    fragment.voiceActive = !fragment.voiceActive
                    fragment.sendKeySSapDefaults("ssap://audio/setMute", "\"mute\": ${fragment.voiceActive}", subscribe = false, silent = true)
                }
            }
        }
    }

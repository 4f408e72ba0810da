/*
 * Handles the touch pad screen's three buttons. Code 0 sends home, 1 alternates sleep and home
 * using the fragment's nextIsSleep flag, and any other code sends menu. Each send is wrapped in a
 * block passed to checkCurrentDeviceNull.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import prefs.AppPreferences
import android.view.View
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire

class TouchPadClickListener(
    private val fragment: TouchPadFireFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.checkCurrentDeviceNull {
                    fragment.sendKey(KeyCodeFire.home, false, true)
                }
            }

            1 -> {
                fragment.checkCurrentDeviceNull {
                    // Alternates between sending sleep and home on each press
                    if (fragment.nextIsSleep) {
                        fragment.sendKey(
                            KeyCodeFire.sleep,
                            AppPreferences[false, "locale_tier1"],
                            true
                        )
                        fragment.nextIsSleep = false
                    } else {
                        fragment.sendKey(
                            KeyCodeFire.home,
                            AppPreferences[false, "locale_tier1"],
                            true
                        )
                        fragment.nextIsSleep = true
                    }
                }
            }
            else -> {
                fragment.checkCurrentDeviceNull {
                    fragment.sendKey(KeyCodeFire.menu, true, false)
                }
            }
        }
    }

}

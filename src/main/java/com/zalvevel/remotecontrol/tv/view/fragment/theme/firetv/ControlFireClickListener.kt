/*
 * Routes remote button clicks by action code. Codes 0 to 2 send Fire key codes through a
 * NavControlFireFragment, and any other code hands the click to a ClickDispatcher on an
 * AppFireFragment. Each branch casts the fragment first, so it must be the matching type or the
 * cast throws ClassCastException.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import prefs.AppPreferences
import app.ui.click.ClickDispatcher
import android.view.View
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlFireFragment

class ControlFireClickListener(private val fragment: BaseControlFireFragment<*>, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (fragment as NavControlFireFragment).checkCurrentDeviceNull {
                    fragment.sendKey(KeyCodeFire.home, false, true)
                }
            }

            1 -> {
                (fragment as NavControlFireFragment).checkCurrentDeviceNull {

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
            2 -> {
                (fragment as NavControlFireFragment).checkCurrentDeviceNull {
                    fragment.sendKey(KeyCodeFire.menu, true, false)
                }
            }
            else -> {
                (fragment as AppFireFragment).checkCurrentDeviceNull { ClickDispatcher(fragment, 2).onClick(v) }
            }
        }
    }

}

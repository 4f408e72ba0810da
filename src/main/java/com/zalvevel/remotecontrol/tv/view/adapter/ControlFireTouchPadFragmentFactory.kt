/*
 * Creates a new TouchPadFireFragment on each call, usable wherever a () -> TouchPadFireFragment is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.TouchPadFireFragment

object ControlFireTouchPadFragmentFactory : Function0<TouchPadFireFragment> {
    override fun invoke(): TouchPadFireFragment {
        return TouchPadFireFragment()
    }
}

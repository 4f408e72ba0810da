/*
 * Creates a new TouchPadFragment on each call, usable wherever a () -> TouchPadFragment is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.TouchPadFragment

object ControlRokuTouchPadFragmentFactory : Function0<TouchPadFragment> {
    override fun invoke(): TouchPadFragment {
        return TouchPadFragment()
    }
}

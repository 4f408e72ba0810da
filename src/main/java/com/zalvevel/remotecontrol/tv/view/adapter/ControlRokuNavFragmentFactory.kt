/*
 * Creates a new NavControlFragment on each call, usable wherever a () -> NavControlFragment is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment

object ControlRokuNavFragmentFactory : Function0<NavControlFragment> {
    override fun invoke(): NavControlFragment {
        return NavControlFragment()
    }
}

/*
 * Creates a new NavControlFireFragment on each call, usable wherever a () ->
 * NavControlFireFragment is expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.NavControlFireFragment

object ControlFireNavFragmentFactory : Function0<NavControlFireFragment> {
    override fun invoke(): NavControlFireFragment {
        return NavControlFireFragment()
    }
}

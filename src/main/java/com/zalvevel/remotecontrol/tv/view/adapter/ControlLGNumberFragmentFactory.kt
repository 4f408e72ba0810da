/*
 * Creates a new LgNumberFragment on each call, usable wherever a () -> LgNumberFragment is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgNumberFragment

object ControlLGNumberFragmentFactory : Function0<LgNumberFragment> {
    override fun invoke(): LgNumberFragment {
        return LgNumberFragment()
    }
}

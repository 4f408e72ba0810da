/*
 * Creates a new LgBigButtonFragment on each call, usable wherever a () -> LgBigButtonFragment is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment

object ControlLGBigButtonFragmentFactory : Function0<LgBigButtonFragment> {
    override fun invoke(): LgBigButtonFragment {
        return LgBigButtonFragment()
    }
}

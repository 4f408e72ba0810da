/*
 * Creates a new CastFragment on each call; MainPagerAdapter may show it at position 2.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.main.CastFragment

object MainCastFragmentFactory : Function0<CastFragment> {
    override fun invoke(): CastFragment {
        return CastFragment()
    }
}

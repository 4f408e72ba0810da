/*
 * Creates a new CastTier3Fragment on each call; HomePagerAdapter lazily builds its position 1 page
 * from it.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.tier3.CastTier3Fragment

// Tier 3
object HomeCastTier3FragmentFactory : Function0<CastTier3Fragment> {
    override fun invoke(): CastTier3Fragment {
        return CastTier3Fragment()
    }
}

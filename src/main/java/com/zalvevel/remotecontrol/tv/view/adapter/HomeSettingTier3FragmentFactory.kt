/*
 * Creates a new SettingTier3Fragment on each call; HomePagerAdapter lazily builds its position 2
 * page from it.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SettingTier3Fragment

object HomeSettingTier3FragmentFactory : Function0<SettingTier3Fragment> {
    override fun invoke(): SettingTier3Fragment {
        return SettingTier3Fragment()
    }
}

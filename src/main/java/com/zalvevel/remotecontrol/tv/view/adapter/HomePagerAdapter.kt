/*
 * Backs a three-page ViewPager2 with fragments held in lazy fields, each built on first request by
 * its factory object. Because the fields cache their fragment, one adapter instance hands back the
 * same fragment object whenever a position is asked for again.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {
    override fun getItemCount(): Int {
        // There are three pages, and createFragment maps positions 0, 1 and 2 below.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0 to 2 falls back to the cast fragment, the same object as position
        // 1.
        return when (position) {
            // 3-3 is 0, 3-2 is 1 and 3-1 is 2, so the pages are remote, cast, then settings.
            3-3 -> remoteTier3Fragment
            3-2 -> castTier3Fragment
            3-1 -> settingTier3Fragment
            else -> castTier3Fragment
        }
    }

    private val castTier3Fragment by lazy(HomeCastTier3FragmentFactory)

    private val remoteTier3Fragment by lazy(HomeRemoteTier3FragmentFactory)

    private val settingTier3Fragment by lazy(HomeSettingTier3FragmentFactory)

}

/*
 * Supplies three ViewPager2 pages from lazily built, cached fragments: channel at 0, remote at 1,
 * and at 2 either cast or touch pad, chosen by a stored boolean preference.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.main.RemoteFragment
import prefs.AppPreferences

class MainPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any other position gets a brand-new RemoteFragment, not the cached remoteFragment.
        return when (position) {
            0 -> channelFragment
            1 -> remoteFragment
            // Read each time position 2 is created, with false as the default; false selects
            // touchPadFragment, so a changed preference only affects later createFragment calls.
            2 -> if (AppPreferences.get(false, "locale_tier1")){
                castFragment
            } else {
                touchPadFragment
            }
            else -> RemoteFragment()
        }
    }

    private val castFragment by lazy(MainCastFragmentFactory)
    private val remoteFragment by lazy(MainRemoteFragmentFactory)
    private val channelFragment by lazy(MainChannelFragmentFactory)
    /**
     * MainTouchPadFragmentFactory also returns a RemoteFragment, so this page is a second
     * RemoteFragment separate from remoteFragment.
     */
    private val touchPadFragment by lazy(
        MainTouchPadFragmentFactory
    )

}

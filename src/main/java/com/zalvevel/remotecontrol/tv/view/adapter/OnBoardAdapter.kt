/*
 * Supplies the onboarding pager's pages. ViewPager2 reads getItemCount for the page total fixed at
 * construction, then calls createFragment for each position. Positions 0 and 1 always map to the
 * first two screens, and the screen at position 2 depends on pageCount.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard1Fragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard2Fragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard3Fragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard4Fragment

class OnBoardAdapter(private val pageCount: Int, fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity.supportFragmentManager,fragmentActivity.lifecycle) {


    /**
     * Built on first use and then kept by the adapter, so every position-2 request made while
     * pageCount is not 4 returns this same instance.
     */
    private val onBoard4Fragment by lazy { OnBoard4Fragment() }
    override fun getItemCount(): Int =pageCount

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OnBoard1Fragment()
            1 -> OnBoard2Fragment()
            2 -> {
                // With pageCount 4 the pages are 1, 2, 3, 4. With pageCount 3 they are 1, 2 and
                // the held OnBoard4Fragment.
                if (pageCount == 4) OnBoard3Fragment() else onBoard4Fragment
            }
            else -> OnBoard4Fragment()
        }
    }
}

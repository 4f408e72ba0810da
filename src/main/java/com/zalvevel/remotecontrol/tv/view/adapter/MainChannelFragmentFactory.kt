/*
 * Creates a new ChannelFragment on each call; MainPagerAdapter lazily builds its position 0 page
 * from it.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.main.ChannelFragment

object MainChannelFragmentFactory : Function0<ChannelFragment> {
    override fun invoke(): ChannelFragment {
        return ChannelFragment()
    }
}

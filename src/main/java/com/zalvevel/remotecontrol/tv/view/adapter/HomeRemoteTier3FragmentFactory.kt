/*
 * Creates a new ListDeviceSaveFragment on each call; HomePagerAdapter lazily builds its position 0
 * page from it.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.tier3.ListDeviceSaveFragment

object HomeRemoteTier3FragmentFactory : Function0<ListDeviceSaveFragment> {
    override fun invoke(): ListDeviceSaveFragment {
        return ListDeviceSaveFragment()
    }
}

/*
 * Creates a new RemoteFragment on each call; MainPagerAdapter lazily builds its position 1 page
 * from it.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.main.RemoteFragment

object MainRemoteFragmentFactory : Function0<RemoteFragment> {
    override fun invoke(): RemoteFragment {
        return RemoteFragment()
    }
}

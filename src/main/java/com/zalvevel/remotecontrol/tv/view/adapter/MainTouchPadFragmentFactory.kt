/*
 * Creates a new RemoteFragment on each call, which MainPagerAdapter caches as its touch-pad page.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.main.RemoteFragment

object MainTouchPadFragmentFactory : Function0<RemoteFragment> {
    override fun invoke(): RemoteFragment {
        return RemoteFragment()
    }
}

/*
 * Creates a new OnBoard4Fragment on each call, usable wherever a () -> OnBoard4Fragment is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard4Fragment

object OnBoard4FragmentFactory : Function0<OnBoard4Fragment> {
    override fun invoke(): OnBoard4Fragment {
        return OnBoard4Fragment()
    }
}

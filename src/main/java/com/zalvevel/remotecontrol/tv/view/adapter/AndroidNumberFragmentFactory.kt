/*
 * Creates a new NumberAndroidFragment on each call, usable wherever a () -> NumberAndroidFragment
 * is expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.NumberAndroidFragment

object AndroidNumberFragmentFactory : Function0<NumberAndroidFragment> {
    override fun invoke(): NumberAndroidFragment {
        return NumberAndroidFragment()
    }
}

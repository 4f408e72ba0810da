/*
 * Creates a new TouchPadAndroidFragment on each call, usable wherever a () ->
 * TouchPadAndroidFragment is expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.TouchPadAndroidFragment

object AndroidTouchFragmentFactory : Function0<TouchPadAndroidFragment> {
    override fun invoke(): TouchPadAndroidFragment {
        return TouchPadAndroidFragment()
    }
}

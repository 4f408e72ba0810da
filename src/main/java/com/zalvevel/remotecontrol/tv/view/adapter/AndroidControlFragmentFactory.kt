/*
 * Creates a new ControlAndroidFragment on each call, usable wherever a () ->
 * ControlAndroidFragment is expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ControlAndroidFragment

object AndroidControlFragmentFactory : Function0<ControlAndroidFragment> {
    override fun invoke(): ControlAndroidFragment {
        return ControlAndroidFragment()
    }
}

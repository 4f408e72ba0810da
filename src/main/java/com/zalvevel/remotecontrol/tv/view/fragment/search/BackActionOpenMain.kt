/*
 * Back action that opens MainActivity through the fragment's openActivity, with false as the
 * second argument.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.view.activity.MainActivity

class BackActionOpenMain(private val fragment: ListDeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.openActivity(MainActivity::class.java, false)
    }
}

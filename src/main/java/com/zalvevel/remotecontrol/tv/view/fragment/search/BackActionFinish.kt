/*
 * Back action that finishes the activity hosting the given fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

class BackActionFinish(private val fragment: ListDeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}

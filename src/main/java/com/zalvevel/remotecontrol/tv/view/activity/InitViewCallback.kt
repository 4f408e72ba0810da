/*
 * Selects the device tab on the main activity once the view is ready.
 */
package com.zalvevel.remotecontrol.tv.view.activity

class InitViewCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            selectDeviceTab()
        }
    }
}

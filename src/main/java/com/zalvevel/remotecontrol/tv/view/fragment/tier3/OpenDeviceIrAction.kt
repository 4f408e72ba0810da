/*
 * An action that opens the IR device screen from a fragment and can be called like a function.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

/** Mở DeviceIRActivity nếu fragment vẫn còn gắn vào activity. */
class OpenDeviceIrAction(private val fragment: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        // Skipped when the fragment is detached.
        if (fragment.isAdded) {
            fragment.openActivity(DeviceIRActivity::class.java, false)
        }
    }
}

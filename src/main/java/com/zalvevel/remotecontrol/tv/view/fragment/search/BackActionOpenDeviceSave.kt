/*
 * Back action that opens DeviceSaveActivity through the fragment's openActivity, passing true
 * where BackActionOpenMain passes false.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity

class BackActionOpenDeviceSave(private val fragment: ListDeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.openActivity(DeviceSaveActivity::class.java, true)
    }
}

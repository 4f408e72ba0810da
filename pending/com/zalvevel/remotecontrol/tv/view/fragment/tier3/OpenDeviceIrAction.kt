package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity

/** Mở DeviceIRActivity nếu fragment vẫn còn gắn vào activity. */
class OpenDeviceIrAction(private val fragment: CastTier3Fragment) : () -> Unit {
    /**
     * The click may land after the fragment is detached, and then nothing is opened.
     */
    override fun invoke() {
        if (fragment.isAdded) {
            fragment.openActivity(DeviceIRActivity::class.java, false)
        }
    }
}

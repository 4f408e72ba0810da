package com.zalvevel.remotecontrol.tv.view.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity

/**
 * Opens DeviceIRActivity, flagging through CHECK_FROM_MAIN that the main screen launched it.
 */
class OpenDeviceIrAction(private val activity: MainNewActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, DeviceIRActivity::class.java)
        intent.putExtras(bundleOf("CHECK_FROM_MAIN" to true))
        activity.startActivity(intent)
    }
}

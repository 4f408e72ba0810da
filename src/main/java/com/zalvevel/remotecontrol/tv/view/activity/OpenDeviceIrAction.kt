/*
 * Calling it starts DeviceIRActivity from the fragment with CHECK_FROM_MAIN set to true;
 * requireContext throws if the fragment is detached.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity

class OpenDeviceIrAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), DeviceIRActivity::class.java)
        intent.putExtras(bundleOf("CHECK_FROM_MAIN" to true))
        fragment.startActivity(intent)
    }
}

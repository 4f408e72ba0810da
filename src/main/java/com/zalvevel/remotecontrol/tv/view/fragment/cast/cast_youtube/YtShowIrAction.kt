/*
 * Opens DeviceIRActivity if the fragment is still added, then stores true under "check_cast". The
 * flag is written even when the activity was not opened.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import prefs.AppPreferences

class YtShowIrAction(private val fragment: WebSearchYtFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) fragment.openActivity(DeviceIRActivity::class.java, false)
        AppPreferences.put(true, "check_cast")
    }
}

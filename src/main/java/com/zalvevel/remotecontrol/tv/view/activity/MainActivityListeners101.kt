/*
 * Starts DeviceIRActivity from the main activity with an extras bundle holding one boolean flag.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.content.Intent
import android.os.Bundle
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import kotlin.jvm.internal.Lambda

internal class MainActivityListeners101(private val activity: MainActivity) : Lambda<Unit>(0), () -> Unit {
    public override operator fun invoke() {
        val intent = Intent(activity, DeviceIRActivity::class.java)
        val bundle = Bundle()
        // The receiving activity can read this key to tell that it was opened from here, so the
        // key string must match on both sides.
        bundle.putBoolean("CHECK_FROM_MAIN", true)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}

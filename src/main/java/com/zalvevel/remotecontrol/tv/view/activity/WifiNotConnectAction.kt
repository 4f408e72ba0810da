/*
 * Called as a plain function, this opens the system Wi-Fi settings screen from MainActivity.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.content.Intent
import android.provider.Settings

class WifiNotConnectAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        activity.startActivity(intent)
    }
}

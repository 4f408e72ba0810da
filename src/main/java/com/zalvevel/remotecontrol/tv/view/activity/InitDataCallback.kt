/*
 * Handles the answer to the update prompt by opening the app's Play Store page on yes, then clears
 * the update dialog flag.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import prefs.AppPreferences

class InitDataCallback(
    private val activity: MainActivity,
) : (Boolean) -> Unit {
    override fun invoke(yes: Boolean) {
        if (yes) {
            val context: Context = activity
            try {
                // Any exception from starting the activity is swallowed, so a device with no
                // handler simply stays put.
                context
                    .startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                        )
                    )
            } catch (ignored: Exception) {
            }
        }
        // Runs for both answers, so the flag ends up false whether the user accepted or declined.
        AppPreferences.put(false, "show_dialog_update")
    }
}

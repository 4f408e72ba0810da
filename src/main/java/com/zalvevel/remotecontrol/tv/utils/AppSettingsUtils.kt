/*
 * Opens the system details screen for this app's own package. It also wraps that action in a
 * permission dialog from DialogFactory, so the user can be sent there to grant a permission.
 * Failures end in a toast instead of an exception.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.dialog.DialogFactory

object AppSettingsUtils {
    fun openAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // With NEW_TASK the start also works when the context is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.setData(uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Both catch branches show the same localized text followed by the exception message;
            // a null message appends the text "null".
            val message =
                context.getString(R.string.can_not_open_app_setting) + " ${e.message}"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            val message =
                context.getString(R.string.can_not_open_app_setting) + " ${e.message}"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showPermissionDialog(
        context: Context,
        permissionResId: Int,
    ) {
        DialogFactory.createPermissionSettingDialog(
            permissionResId,
            { openAppSettings(context) },
            context,
        ).show()
    }
}

/*
 * Zero-argument action that calls AppPermissionManager.openAppSettings with the stored context.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.Context

internal class ShowDialogSettingAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        AppPermissionManager.openAppSettings(context)
    }
}

/*
 * Starts an immediate in-app update through the Play Core update manager when an update check
 * reports one available and the immediate type is allowed. It reads the manager, the install state
 * listener and the result launcher from the activity, and registers the listener before the flow
 * starts so install progress is reported. If the activity's manager is null, nothing beyond the
 * log happens.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class CheckUpdateCallback(
    private val activity: MainActivity,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        val tag = activity.javaClass.simpleName
        Log.d(
            tag,
            "checkUpdate: updateAvailability=> " +
                    info.updateAvailability() +
                    " :::==> " +
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        )
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Registration comes before starting the flow so no install state change is
                // missed; a null manager skips both calls.
                activity.appUpdateManager?.registerListener(activity.installStateListener)
                val manager = activity.appUpdateManager
                manager?.startUpdateFlowForResult(
                    info,
                    activity.permissionLauncher,
                    AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(true).build()
                )
            }
        }
    }
}

/*
 * Builds the callback that receives the storage-permission answer and routes to the next screen.
 * When permission is granted, it launches one of three suspend routes in viewModelScope. When it
 * is denied, it shows the settings permission dialog.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.utils.AppSettingsUtils
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * Handles the storage permission result before casting.
 */
fun CastViewModel.permissionStorage(
    fragment: FragmentActivity,
    isSecond: Boolean,
    typeCast: TypeCast,
): (Boolean) -> Unit = { isGranted ->
    if (isGranted) {
        val isLocaleTiner1 =
            AppPreferences.get(false, "locale_tier1") == true
        // The direct-cast route runs only when locale_tier1 is not true and the saved device is
        // marked IR. A missing saved device counts as not IR.
        if (!isLocaleTiner1 &&
            AppPreferences.get<DeviceSave>("device_save")?.isIR == true
        ) {
            viewModelScope.launch {
                permissionStorageCast(fragment, typeCast)
            }
        } else {
            if (isSecond) {
                viewModelScope.launch {
                    permissionStorageCastSecond(fragment, typeCast)
                }
            } else {
                viewModelScope.launch {
                    permissionStorageSearch(fragment, typeCast)
                }
            }
        }
    } else {
        // Audio passes a different dialog argument from every other cast type.
        if (typeCast == TypeCast.AUDIO) {
            AppSettingsUtils.showPermissionDialog(fragment, 3)
        } else {
            AppSettingsUtils.showPermissionDialog(fragment, 0)
        }
    }
}

/*
 * Opens the cast screen for the given type on the supplied activity, with no device check.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.fragment.app.FragmentActivity
import com.zalvevel.remotecontrol.tv.utils.CommonUtils

internal suspend fun CastViewModel.permissionStorageCast(
    fragment: FragmentActivity,
    typeCast: TypeCast,
) {
    CommonUtils.startCastActivityByType(fragment, typeCast)
}

package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.fragment.app.H_2
import com.zalvevel.remotecontrol.tv.utils.CommonUtils

internal suspend fun CastViewModel.permissionStorageCast(
    fragment: H_2,
    typeCast: TypeCast,
) {
    // Opens the cast screen for typeCast without checking device connection.
    CommonUtils.startCastActivityByType(fragment, typeCast)
}
